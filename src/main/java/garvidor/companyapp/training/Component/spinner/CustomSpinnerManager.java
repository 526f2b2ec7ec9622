/*
 * Connects any number of spinners to one selection listener. addSpinner gives each spinner an
 * Adapter_Spinner over its own item list and forwards each selection tagged with the group id
 * supplied at registration. The listener is read on every event, so setListener can swap it or
 * null it after spinners are added.
 */
package garvidor.companyapp.training.Component.spinner;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;

public class CustomSpinnerManager {

    private List<Spinner> spinners = new ArrayList<>();
    private Context context;
    private OnSpinnerItemSelectedListener listener;
    private boolean isViolet;

    public static OnSpinnerItemSelectedListener getListener(CustomSpinnerManager manager) {
        return manager.listener;
    }


    public CustomSpinnerManager(Context context, OnSpinnerItemSelectedListener listener, boolean isViolet) {
        this.context = context;
        this.listener = listener;
        this.isViolet = isViolet;

    }

    /**
     * Every spinner shares this manager's layout and violet flag. The callback captures the item
     * list, so the listener receives the string at the selected position. Spinners stay in the
     * list for the manager's lifetime.
     */
    public void addSpinner(final Spinner spinner, final List<String> items, final int groupId) {
        Adapter_Spinner adapterSpinner = new Adapter_Spinner(context, R.layout.spinner_cities_provinces, items, isViolet);
        spinner.setAdapter(adapterSpinner);
        spinners.add(spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a null listener, events are simply dropped. Android also fires
                // onItemSelected for the initial selection, so the listener receives position 0 on
                // first layout.
                if (CustomSpinnerManager.getListener(CustomSpinnerManager.this) != null) {
                    CustomSpinnerManager.getListener(CustomSpinnerManager.this).onSpinnerItemSelected(items.get(position), position, groupId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

}
