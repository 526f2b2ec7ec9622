/*
 * Shows delivery options with their prices and lets the user pick one, keeping each pick in the
 * Obj_DeliveryWay list passed to setData. Binding restores each radio from the model, and a
 * checked-change listener unchecks the previously picked row when a new one is turned on.
 * selectedPos and return_address_id report the row that changed last. The info icon opens a dialog
 * with the option's title and description.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    /**
     * Starts at -1, which return_address_id reports as no choice.
     */
    public int selectedPos = -1;
    private List<Obj_DeliveryWay> listinfo;
    private Number_Formater_Aln number_aln;
    private Context continst;
    private Dialog_Custom Dialog_CustomeInst;
    private RadioButton lastChecked = null;
    /**
     * lastCheckedPos is the index lastChecked was showing, and it only matters while lastChecked
     * is not null.
     */
    private int address_id, row_index, lastCheckedPos;

    public Adapter_SendType(Context ctx) {
        continst = ctx;
        number_aln = new Number_Formater_Aln();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioCheck;
        public ImageView infoIcon;
        public CustomTextView priceText;
        public CustomTextView titleText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            radioCheck = view.findViewById(R.id.rb_check);
            titleText = view.findViewById(R.id.tv_title);
            priceText = view.findViewById(R.id.tv_price);
            infoIcon = view.findViewById(R.id.iv_info);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_type, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int pos) {
        holder.titleText.setText(listinfo.get(pos).getTitle());
        // A price string of exactly "0" shows a fixed free label; any other value, "0.0" included,
        // goes through GetMoneyFormat and gets a unit suffix.
        if (listinfo.get(pos).getPrice().equals("0")) {
            holder.priceText.setText("رایگان");
        } else {
            holder.priceText.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(pos).getPrice())+" تومان");
        }
        // Whole-row taps go through the shared DispatchClickListener with code 5 and this holder.
        holder.itemView.setOnClickListener(new DispatchClickListener(5, holder));
        // The listener left from the holder's earlier binding is removed before restoring the state.
        holder.radioCheck.setOnCheckedChangeListener(null);
        holder.radioCheck.setChecked(listinfo.get(pos).isChecked());
        holder.radioCheck.setTag(pos);


        // Only a checked row 0 seeds lastChecked here; otherwise lastChecked stays null until the
        // first user pick.
        if (pos == 0 && listinfo.get(0).isChecked() && holder.radioCheck.isChecked()) {
            lastChecked = holder.radioCheck;
            lastCheckedPos = 0;
        }

        // Example, row 0 seeded and row 2 tapped: row 2 turns on and lastChecked (row 0) is set
        // off, and that nested call clears lastChecked and row 0's flag. Then lastChecked becomes
        // row 2, lastCheckedPos 2, selectedPos 2, and row 2's flag true.
        holder.radioCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {

            RadioButton cb = (RadioButton) buttonView;
            int radPos = (Integer) cb.getTag();
            address_id = listinfo.get(pos).getId();

            if (cb.isChecked()) {


                // Unlike the address list there is no tag check, so the saved button is unchecked
                // even if its holder now shows another row.
                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    listinfo.get(lastCheckedPos).setChecked(false);
                }

                lastChecked = cb;
                lastCheckedPos = radPos;

            } else {

                lastChecked = null;
            }
            selectedPos = pos;

            listinfo.get(radPos).setChecked(cb.isChecked());
        });

        holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialogSingle(listinfo.get(pos).getTitle(), listinfo.get(pos).getDescription());

            }
        });
    }

    // Entry point used by the shared item click listener.
    public static void onItemViewClick(ItemViewHolder holder, View view) {
        checkRadioIfUnchecked(holder, view);
    }

    /**
     * Only ever turns the radio on; the listener then handles unchecking the old row.
     */
    private static void checkRadioIfUnchecked(ItemViewHolder holder, View view) {
        if (!holder.radioCheck.isChecked()) {
            holder.radioCheck.setChecked(true);
        }
    }

    /**
     * Each call replaces the field with a new dialog, and the OK listener dismisses whatever the
     * field holds when pressed, which is the newest dialog.
     */
    private void showdialogSingle(String title, String content) {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

            }
        }, 2);
        Dialog_CustomeInst.setMessag(content);
        Dialog_CustomeInst.setOkText("باشه");
        Dialog_CustomeInst.setTitle(title);
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }


    public void clear() {
        listinfo.clear();
    }


    public List<Obj_DeliveryWay> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Example: after the pick traced above it returns row 2's id; before any change it returns -1.
     */
    public int return_address_id() {
        if (selectedPos == -1) return -1;
        else {
            return listinfo.get(selectedPos).getId();
        }
    }


    /**
     * Keeps the caller's list, so clear() and the checked flags written by the listener change
     * that same list.
     */
    public void setData(List<Obj_DeliveryWay> lst) {
        listinfo = lst;
    }
}
