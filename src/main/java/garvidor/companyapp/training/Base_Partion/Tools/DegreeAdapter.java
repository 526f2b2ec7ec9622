/*
 * Spinner adapter for choosing a university degree. The closed view and each dropdown row are
 * built by the same method: it inflates the given layout, shows the item's title and sets a
 * Persian hint. It hides the view1 divider on the first row only.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import garvidor.companyapp.training.R;

public class DegreeAdapter extends ArrayAdapter<DegreeModel> {

    private final LayoutInflater mInflater;
    private final List<DegreeModel> items;
    private final int mResource;

    /**
     * The list is raw, so every element must be a DegreeModel or the cast in createItemView fails.
     */
    public DegreeAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List objects) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
        this.items = objects;
        this.mResource = resource;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call.
        final View view = mInflater.inflate(mResource, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.txtCitiesProvinces);

        //handle first item
        View v = view.findViewById(R.id.view1);
        if (position == 0) {
            v.setVisibility(View.GONE);
        }
        textView.setText(items.get(position).getTitle());
        // The hint shows only when the title is null or empty.
        textView.setHint("انتخاب مدرک دانشگاهی");
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

}
