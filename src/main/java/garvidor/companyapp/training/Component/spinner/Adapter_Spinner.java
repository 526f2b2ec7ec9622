/*
 * Array adapter that renders each string through a caller-supplied layout, for both the closed
 * spinner and its drop-down list. The layout must contain txtCitiesProvinces and view1. The row at
 * position 0 hides view1, and when the violet flag is set every row's text takes the violet
 * colour.
 */
package garvidor.companyapp.training.Component.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import garvidor.companyapp.training.R;

public class Adapter_Spinner extends ArrayAdapter<String> {
    private final Context mContext;
    private final int mResource;
    private final LayoutInflater mInflater;
    private final List<String> items;
    private final boolean isViolet;

    public Adapter_Spinner(@NonNull Context context, int resource, @NonNull List objects, boolean isViolet) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        items = objects;
        mResource = resource;
        this.isViolet = isViolet;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Inflates a fresh view on every call and ignores convertView, so nothing carries over from a
     * recycled row. That is why view1 only needs hiding at position 0 and never needs resetting to
     * visible.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(mResource, parent, false);
        TextView txtCitiesProvinces = view.findViewById(R.id.txtCitiesProvinces);
        View view1 = view.findViewById(R.id.view1);
        if (position == 0) {
            view1.setVisibility(View.GONE);
        }
        if (isViolet) {
            txtCitiesProvinces.setTextColor(mContext.getResources().getColor(R.color.violet_ff9f00));
        }

        txtCitiesProvinces.setText(items.get(position));
        return view;
    }
}
