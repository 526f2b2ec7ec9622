/*
 * Binds Obj_Message rows into item_message views and opens the matching conversation screen on a
 * click. Each bind attaches an AdapterClickListener carrying the row position and type 15, which
 * routes back through onMessageClick to openMessage. The support flag picks the target screen and
 * the extra key. setData and setSupport should be called before rows are shown, and the caller
 * triggers the refresh itself.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Rows of a message title list (the inbox, and the support questions with setSupport): title,
 * summary, date and status. A row opens the conversation (Act_Message_Single, or Act_Support_Single
 * for a support question).
 */
public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ItemViewHolder> {

    /**
     * Used both to inflate rows and to start the conversation screens.
     */
    private final FragmentActivity continst;
    /**
     * After setData this is the caller's own list, not a copy, so the caller's later changes
     * appear once it notifies the adapter.
     */
    private List<Obj_Message> listinfo = new ArrayList<>();
    /**
     * False by default, so rows open Act_Message_Single until setSupport(true).
     */
    private boolean support;

    public Adapter_Message(FragmentActivity continst) {
        this.continst = continst;
    }

    // Click entry point used by AdapterClickListener (type 15).
    public static void onMessageClick(Adapter_Message adapter, int position, View view) {
        // The view argument is ignored; only the position selects the row.
        adapter.openMessage(position);
    }

    /**
     * The position must still be inside listinfo when the click arrives, since it was captured at
     * bind time.
     */
    private void openMessage(int position) {
        Intent intent;
        if (support) {
            intent = new Intent(continst, Act_Support_Single.class);
            intent.putExtra("question_uuid", listinfo.get(position).getUuid());
        } else {
            intent = new Intent(continst, Act_Message_Single.class);
            intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
        }
        continst.startActivity(intent);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Message item = listinfo.get(position);
        holder.titleText.setText(item.getTitle());
        // Falls back to the description when the summary is null; if both are null, TextView shows
        // empty text.
        holder.summaryText.setText(item.getSummary() != null ? item.getSummary() : item.getDescription());
        holder.dateText.setText(item.getDate());
        holder.statusText.setText(item.getStatus_message());
        // A new listener per bind captures that row's position. Recycled holders are rebound, so
        // each one points at its current row.
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 15, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Does not notify the adapter; the caller must call notifyDataSetChanged after setting the
     * data.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, summaryText, dateText, statusText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            summaryText = (TextView) itemView.findViewById(R.id.tv_summary);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
