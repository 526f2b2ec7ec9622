/*
 * Lists saved addresses in a RecyclerView and lets the user pick one, acting like a radio group
 * spread across recycled rows. Each row's checked flag lives in the Obj_Address list given to
 * setData, and onBindViewHolder redraws the radio, icon and title colour from that flag. A
 * RadioButton reference and its position, kept across binds, let a new pick uncheck the previous
 * one. selectedPos records the row that changed last, which is what return_address_uuid reports.
 * The edit icon, or a click routed through editAddressClick, opens the address form prefilled for
 * that row.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Address_List extends RecyclerView.Adapter<Adapter_Address_List.ItemViewHolder> {

    /**
     * Position of the row whose radio changed state most recently; it stays -1 until the first
     * change, which return_address_uuid treats as no choice.
     */
    public int selectedPos = -1;
    /**
     * Stays null until setData is called, so getItemCount and binding both need setData first.
     */
    private List<Obj_Address> listinfo;
    private Context continst;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * RadioButton of the row checked last, or null after it is unchecked; because holders are
     * recycled, it may by now be showing another row.
     */
    private RadioButton lastChecked = null;
    private String address_id;
    /**
     * The row index lastChecked was showing when it was recorded; it is compared with the button's
     * tag to see whether that holder still shows the same row.
     */
    private int lastCheckedPos = 0;

    public Adapter_Address_List(Context ctx) {
        continst = ctx;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkIcon, editIcon, deleteIcon;
        public RadioButton radioCheck;
        public AVLoadingIndicatorView deleteProgress;
        public TextView divider;
        public TextView titleText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // An exception during view lookup is only printed, which leaves the later view fields
            // null.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            checkIcon = view.findViewById(R.id.iv_check);
            editIcon = view.findViewById(R.id.iv_edit);
            deleteIcon = view.findViewById(R.id.iv_delete);
            titleText = view.findViewById(R.id.tv_title);
            divider = view.findViewById(R.id.horizentalLine);
            radioCheck = view.findViewById(R.id.rb_check);
            deleteProgress = view.findViewById(R.id.progress_delete);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int pos) {
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.deleteProgress.setVisibility(View.VISIBLE);
            }
        });

        // Hidden on the last row only.
        holder.divider.setVisibility(pos == listinfo.size() - 1 ? View.GONE : View.VISIBLE);

        holder.titleText.setText(listinfo.get(pos).getAddress());
        // Tapping the title or the check icon only ever checks the radio; neither one unchecks a
        // selected row.
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRadioOnTitle(holder, v);
            }
        });
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkRadioOnCheck(holder, v);
            }
        });

        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEditAddress(pos, v);
            }
        });

        // The listener left from the holder's earlier binding is removed before restoring the state.
        holder.radioCheck.setOnCheckedChangeListener(null);
        holder.radioCheck.setChecked(listinfo.get(pos).isChecked());
        holder.radioCheck.setTag(new Integer(pos));
        // The icon and title colour follow the row's state, not the row the holder showed before.
        holder.checkIcon.setImageResource(listinfo.get(pos).isChecked() ? R.drawable.ic_fill_selected : R.drawable.ic_empty_selected);
        holder.titleText.setTextColor(continst.getResources().getColor(listinfo.get(pos).isChecked() ? R.color.red_fd5759 : R.color.gray_444242));


        // Seeds lastChecked whenever a checked row is bound, so the next user pick unchecks the
        // holder that shows it now.
        if (listinfo.get(pos).isChecked() && holder.radioCheck.isChecked()) {
            lastChecked = holder.radioCheck;
            lastCheckedPos = pos;
        }

        // Example, row 1 checked and row 2 picked: the listener finds lastChecked with tag 1,
        // equal to lastCheckedPos 1, so row 1 is unchecked and its flag cleared. Then lastChecked
        // moves to row 2, selectedPos ends at 2 and row 2's flag is set.
        holder.radioCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioButton cb = (RadioButton) buttonView;
            int radPos = ((Integer) cb.getTag()).intValue();
            address_id = listinfo.get(pos).getUuid();

            if (cb.isChecked()) {

                holder.checkIcon.setImageResource(R.drawable.ic_fill_selected);
                holder.titleText.setTextColor(continst.getResources().getColor(R.color.red_fd5759));


                // lastChecked.setChecked(false) re-enters this listener for the old row, which
                // runs its else branch and clears lastChecked before lastChecked and
                // lastCheckedPos are reassigned below. It is skipped when that holder has since
                // been rebound to another row.
                if (lastChecked != null) {
                    if (((Integer) lastChecked.getTag()).intValue() == lastCheckedPos) {
                        lastChecked.setChecked(false);
                    }
                    listinfo.get(lastCheckedPos).setChecked(false);
                }

                lastChecked = cb;
                lastCheckedPos = radPos;

            } else {

                holder.checkIcon.setImageResource(R.drawable.ic_empty_selected);
                holder.titleText.setTextColor(continst.getResources().getColor(R.color.gray_444242));

                lastChecked = null;
            }
            selectedPos = pos;

            // The model flag is written last, so the next bind of this row restores what the user
            // chose.
            listinfo.get(radPos).setChecked(cb.isChecked());
        });
    }

    /**
     * Only turns the radio on; the checked-change listener set in onBindViewHolder then does the
     * selection work.
     */
    private static void checkRadioOnTitle(ItemViewHolder holder, View v) {
        if (!holder.radioCheck.isChecked()) {
            holder.radioCheck.setChecked(true);
        }
    }

    private static void checkRadioOnCheck(ItemViewHolder holder, View v) {
        if (!holder.radioCheck.isChecked()) {
            holder.radioCheck.setChecked(true);
        }
    }

    // Entry point used by the shared AdapterClickListener.
    public static void editAddressClick(Adapter_Address_List adapter, int pos, View v) {
        adapter.startEditAddress(pos, v);
    }

    /**
     * Each extra is read from the row at pos, so pos must be a current index into listinfo; the
     * receiving screen gets the keys as written here, with type set to edit.
     */
    private void startEditAddress(int pos, View v) {
        Intent intent = new Intent(continst, Act_add_new_address.class);
        intent.putExtra("type", "edit");
        intent.putExtra("postal_code", listinfo.get(pos).getPostalCode());
        intent.putExtra("address", listinfo.get(pos).getAddress());
        intent.putExtra("city_id", listinfo.get(pos).getCityId());
        intent.putExtra("provinceId", listinfo.get(pos).getProvinceId());
        intent.putExtra("communication_uuid", listinfo.get(pos).getUuid());

        continst.startActivity(intent);
    }

    /**
     * Empties the caller's own list, since setData keeps that list rather than a copy.
     */
    public void clear() {
        listinfo.clear();
    }


    public List<Obj_Address> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    /**
     * Example: after the pick traced in the listener, selectedPos is 2 and row 2's uuid comes
     * back; before any change an empty string is returned.
     */
    public String return_address_uuid() {
        if (selectedPos == -1) return "";
        else {
            return listinfo.get(selectedPos).getUuid();
        }
    }


    /**
     * Keeps the reference, so later changes the caller makes to the list show up here and in
     * getData.
     */
    public void setData(List<Obj_Address> lst) {
        listinfo = lst;
    }

    /**
     * Makes the row square, each side one ninth of the value Global.getSizeScreen returns; the
     * holder's view must already have layout params.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(continst) / 9;
        layoutParams.height = Global.getSizeScreen(continst) / 9;
        holder.itemView.setLayoutParams(layoutParams);
    }

}
