/*
 * Shows one row per push-notification setting, each a text and a switch, and reports switch clicks
 * to an OnclickListener. setData stores the list and setListener stores the callback. Both must be
 * set before RecyclerView binds or clicks a row, because getItemCount and handleSwitchClick use
 * them directly. onBindViewHolder draws a row from its item's status, and handleSwitchClick writes
 * the switch's new state back into that same list before it notifies the listener. switchState and
 * pushType are public fields shared by all rows and hold the values of the latest bind or click.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_PushChildern extends RecyclerView.Adapter<Adapter_PushChildern.ItemViewHolder> {
    private Context continst;
    private ClsSharedPreference sharedPreference;

    private List<Obj_Push.obj_data> listinfo;
    /**
     * Holds the last value a click wrote into an item's status: 1 for on, 0 for off.
     */
    public int switchState;
    private Adapter_PushChildern.OnclickListener listener;
    public int pushType;

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        holder.titleText.setText(listinfo.get(position).getText() + "");
        // pushType is a single adapter-wide field; it is set here on bind and set again to the
        // clicked row's type when a switch is clicked.
        pushType = listinfo.get(position).getType();


        // Only status 1 shows as on; 0 or any other value shows as off.
        if (listinfo.get(position).getStatus() == 1) {
            holder.switchView.setChecked(true);
        } else {
            holder.switchView.setChecked(false);
        }

        // The track tint is applied again on every bind because holders are reused, so a row
        // recycled from an on item would otherwise keep its green track.
        if (holder.switchView.isChecked()) {
            holder.switchView.getTrackDrawable().setColorFilter(continst.getResources().getColor(R.color.green_005001), PorterDuff.Mode.SRC_IN);

        } else {
            holder.switchView.getTrackDrawable().setColorFilter(continst.getResources().getColor(R.color.gray_818181), PorterDuff.Mode.SRC_IN);

        }


        // The lambda captures this holder and the position it was bound at; a later rebind
        // replaces it with one for the new position.
        holder.switchView.setOnClickListener(view -> handleSwitchClick(holder, position, view));

    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_seeting_push, parent, false);
        // The holder keeps the listener that was set when it was created, but clicks are reported
        // through the adapter's own listener field, so a later setListener still takes effect.
        return new ItemViewHolder(itemView, listener);
    }

    public Adapter_PushChildern(Context mContext) {
        this.continst = mContext;
        sharedPreference = new ClsSharedPreference(continst);
    }



    public List<Obj_Push.obj_data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Only the reference is stored, so the caller and the adapter share the same items, and
     * handleSwitchClick changes their status in place.
     */
    public void setData(List<Obj_Push.obj_data> list_info) {
        listinfo = list_info;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public Switch switchView;
        public Adapter_PushChildern.OnclickListener clickListener;

        public ItemViewHolder(View view, Adapter_PushChildern.OnclickListener clickListener) {
            super(view);
            try {
                this._bindViews(view);
                this.clickListener = clickListener;
            } catch (Exception e) {
                // If a view lookup or cast throws, the error is only printed and the holder is
                // still built, with any unbound field left null.
                e.printStackTrace();
            }
        }

        private void _bindViews(View mView) {
            titleText = (TextView) mView.findViewById(R.id.tv_titlepush);
            switchView = (Switch) mView.findViewById(R.id.s_switch);
        }

    }

    public void setListener(Adapter_PushChildern.OnclickListener mListener) {
        this.listener = mListener;
    }



    public interface OnclickListener {
        void Onclick(int pos, List<Obj_Push.obj_data> adapter_pushChildern_files, Switch simpleSwitch, int type_resource, int Status);
    }

    public static void onSwitchClick(Adapter_PushChildern adapter, ItemViewHolder holder, int position, View view) {
        adapter.handleSwitchClick(holder, position, view);
    }

    /**
     * The clicked item's status is written into the list before the listener runs, so the listener
     * receives the list with the new value. The listener is then called once in the if/else.
     * Without a connection a toast is also shown. listener must be set via setListener before any click.
     */
    private void handleSwitchClick(ItemViewHolder holder, int position, View view) {
        pushType = listinfo.get(position).getType();
        // Android toggles a Switch before its click listener runs, so isChecked already gives the
        // new state. Example: turning a row from off to on gives isChecked true and status 1, and
        // the listener is called with switchState 1 and that row's type.
        if (holder.switchView.isChecked()) {
            switchState = 1;
            listinfo.get(position).setStatus(switchState);

            listener.Onclick(position, listinfo, holder.switchView, pushType, switchState);


        } else {
            switchState = 0;
            listinfo.get(position).setStatus(switchState);

            listener.Onclick(position, listinfo, holder.switchView, pushType, switchState);


        }

        if (Global.NetworkConnection()) {
            // The listener has already been notified above.


        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
