/*
 * Shows plans in a RecyclerView, one row each: a radio button holding the title, a description, a
 * price and an optional struck-through older price. Selection lives on the items themselves. Any
 * check change clears every item's flag, sets only the touched item, and redraws the whole list.
 * The name, price and id getters scan for the first selected item. setData must run before the
 * list is shown, since every method reads the stored list.
 */
package garvidor.companyapp.training.Base_Partion.Shared.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Shared.model.ObjSharedTrain;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class AdapterSharedTrain extends RecyclerView.Adapter<AdapterSharedTrain.ItemViewHolder> {
    /**
     * This is held by reference, so selection changes and clear() act on the caller's list.
     */
    private List<ObjSharedTrain> listinfo;
    private Context continst;
    private Number_Formater_Aln number_formater_aln;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView price;
        public TextView description;
        public TextView displayPrice;
        public RadioButton radioButton;

        public ItemViewHolder(View view) {
            super(view);
            // Lookup errors are printed and not rethrown, so a holder can exist with null view
            // fields.
            try {
                _bindViews(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            radioButton = view.findViewById(R.id.radioItem);
            description = view.findViewById(R.id.tvDes);
            displayPrice = view.findViewById(R.id.tv_display_price);
            price = view.findViewById(R.id.tvPrice);
        }
    }


    public AdapterSharedTrain(Context continst) {
        this.continst = continst;

        number_formater_aln = new Number_Formater_Aln();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shared_train, parent, false);
        return new ItemViewHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The listener is removed before setChecked. Otherwise, restoring a recycled row's state
        // would fire the old row's listener, which would clear all selections and refresh again.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(listinfo.get(position).isSelected());
        holder.radioButton.setOnCheckedChangeListener(setCheckListener(position));

        holder.radioButton.setText(listinfo.get(position).getTitle());
        holder.description.setText(listinfo.get(position).getDescription());
        // The price string goes through GetMoneyFormat and then replaceEngToArb, and a currency
        // word is appended.
        holder.price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
        // The older price shows only when it is non-null and longer than one character. An empty
        // or one-character value such as "0" hides the view.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
            holder.displayPrice.setVisibility(View.VISIBLE);
            // This sets the paint flags to strike-through alone instead of adding it to the
            // existing flags.
            holder.displayPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.displayPrice.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
        } else
            holder.displayPrice.setVisibility(View.GONE);
    }

    /**
     * Each row gets a listener bound to the position it had at bind time.
     */
    private CompoundButton.OnCheckedChangeListener setCheckListener(final int pos) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clearing every flag first keeps the selection single. Checking row 2 after row 0
                // unsets row 0, then gives row 2 the new checked state.
                for (int i = 0; i < listinfo.size(); i++) {
                    listinfo.get(i).setSelected(false);
                }
                listinfo.get(pos).setSelected(b);
                // The full refresh updates the other rows' radio buttons. Binding removes each
                // listener before setChecked, so this does not call itself again.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * This empties the shared list but does not notify the adapter, so the caller must call
     * notifyDataSetChanged for the rows to update.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<ObjSharedTrain> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Returns the first selected title, or an empty string when nothing is selected.
     */
    public String getNameSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getTitle();
            }
        }
        return "";
    }

    public String getPriceSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getPrice();
            }
        }
        return "";
    }

    /**
     * Returns the numeric id as text unless it is 0, in which case it returns the uuid. For
     * example, id 15 gives "15", and id 0 gives the uuid string. "0" means nothing is selected,
     * which doIntent in the plan fragment checks for.
     */
    public String getUuidSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getId() == 0
                        ? listinfo.get(i).getUuid()
                        : String.valueOf(listinfo.get(i).getId());
            }
        }
        return "0";
    }

    /**
     * Stores the reference only; callers notify the adapter themselves.
     */
    public void setData(List<ObjSharedTrain> listinfo) {
        this.listinfo = listinfo;
    }
}
