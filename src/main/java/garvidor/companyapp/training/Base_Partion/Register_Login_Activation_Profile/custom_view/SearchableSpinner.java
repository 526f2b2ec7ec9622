/*
 * Every touch is consumed; on finger lift a fresh dialog is built around a CountriesAdapter over
 * the countries of the remembered CountriesListAdapter. Typing re-filters that list, and a pick
 * selects the country's index in the full list and closes the dialog. Without a prior
 * setAdapter(CountriesListAdapter) call, touches do nothing.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.R;

/**
 * A spinner whose touch opens a dialog with a search field over the countries instead of the
 * plain drop-down; the chosen country becomes the spinner's selection.
 */
public class SearchableSpinner extends AppCompatSpinner {
    private CountriesListAdapter countriesListAdapter;
    private AlertDialog dialog;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An overload, not an override: only an adapter passed through this method is remembered, so
     * one set through the base setAdapter leaves the search dialog off.
     */
    public void setAdapter(CountriesListAdapter adapter) {
        countriesListAdapter = adapter;
        super.setAdapter(adapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && countriesListAdapter != null) {
            showSearchDialog();
            return true;
        }
        // True for every event, so the base spinner never opens its own drop-down.
        return true;
    }

    private void showSearchDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_searchable_spinner, null);
        EditText search = view.findViewById(R.id.et_search);
        RecyclerView list = view.findViewById(R.id.rv_countries);
        // Adapter and dialog are rebuilt on each open, so the search starts empty every time.
        final CountriesAdapter adapter = new CountriesAdapter(countriesListAdapter.getCountries(), this::onCountryChosen);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // dialog is overwritten per open; onCountryChosen dismisses only the latest one.
        dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        dialog.show();
    }

    private void onCountryChosen(Country country) {
        // The index comes from the full list, not the filtered one, so a pick from a narrowed list
        // still selects its full-list position.
        setSelection(countriesListAdapter.getCountries().indexOf(country));
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
