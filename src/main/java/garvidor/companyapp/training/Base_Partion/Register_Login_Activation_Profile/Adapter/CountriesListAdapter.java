/*
 * A spinner adapter over a fixed list of Country entries. getView shows each name with "+" and its
 * dialling code. getPositionForDeviceCountry picks the entry that matches the device's country so
 * a screen can preselect it. Each entry's value is split on every call; nothing is cached.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Locale;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.R;

/**
 * Spinner adapter of the login country picker. Each Country value is a "code,ISO" entry of
 * R.array.CountryCodes, for example "98,IR".
 */
public class CountriesListAdapter extends BaseAdapter {
    private final FragmentActivity activity;
    private final List<Country> countries;

    public CountriesListAdapter(FragmentActivity activity, List<Country> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * The dialling code of the entry at position, the part before the comma ("98").
     */
    public String getCountryCode(int position) {
        // For "98,IR" this gives "98". A value without a comma returns the whole trimmed value. An
        // out-of-range position throws IndexOutOfBoundsException.
        return countries.get(position).getValue().split(",")[0].trim();
    }

    /**
     * The position of the device's country (SIM country, else the default locale's), or -1 when
     * that country is not in the list.
     */
    public int getPositionForDeviceCountry() {
        String iso = "";
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso answers in lower case, such as "ir", and answers an empty string when
        // there is no SIM. That is why the comparison ignores case and why the empty check
        // follows.
        if (telephonyManager != null && telephonyManager.getSimCountryIso() != null) {
            iso = telephonyManager.getSimCountryIso();
        }
        // The locale country is upper case, such as "IR". It can also be empty, and then normally
        // no entry matches.
        if (iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        // The first match wins, so if an ISO code is listed twice, the earlier position is
        // returned.
        for (int i = 0; i < countries.size(); i++) {
            String[] split = countries.get(i).getValue().split(",");
            if (split.length > 1 && split[1].trim().equalsIgnoreCase(iso)) {
                return i;
            }
        }
        // Callers must test for -1 before using the result as a position.
        return -1;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused and both text views are rewritten, so no stale text stays from
        // another position.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(countries.get(position).getName());
        ((TextView) view.findViewById(R.id.tv_code)).setText("+" + getCountryCode(position));
        return view;
    }
}
