/*
 * Keeps the full country list and a filtered list that backs every position; filter rebuilds the
 * filtered list and refreshes all rows. Rows are wired to AdapterClickListener with type 10, and
 * the static onCountryClick forwards a country to the listener given at construction.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Course.Adapter.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.R;

/**
 * The list inside SearchableSpinner's search dialog. filter narrows it by name or dialling code;
 * a tap (AdapterClickListener type 10) hands the country to the listener.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {

    public interface OnCountryClickListener {
        void onCountryClick(Country country);
    }

    /**
     * Only read, never changed here; shown starts as a copy of it.
     */
    private final List<Country> all;
    private final List<Country> shown = new ArrayList<>();
    private final OnCountryClickListener listener;

    public CountriesAdapter(List<Country> countries, OnCountryClickListener listener) {
        this.all = countries;
        this.shown.addAll(countries);
        this.listener = listener;
    }

    public static void onCountryClick(CountriesAdapter adapter, Country country, int position, View view) {
        adapter.listener.onCountryClick(country);
    }

    public void filter(String text) {
        shown.clear();
        String query = text.trim().toLowerCase();
        for (Country country : all) {
            // An empty query keeps everything. Names match anywhere in lower case; the value must
            // start with the query, so "4" matches a value "44" but "+4" does not unless the value
            // itself starts with a plus.
            if (query.isEmpty() || country.getName().toLowerCase().contains(query) || country.getValue().startsWith(query)) {
                shown.add(country);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Country country = shown.get(position);
        holder.tvName.setText(country.getName());
        // Only the part before the first comma is shown, so a value "7,76" displays +7 while
        // filter still matches the whole string.
        holder.tvCode.setText("+" + country.getValue().split(",")[0]);
        // A new listener is set on each bind, so a recycled row never keeps the previous country.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, country, position, 10));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCode;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }
}
