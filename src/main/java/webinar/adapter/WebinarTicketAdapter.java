/*
 * Lists a webinar's ticket options with title, price and description, and marks exactly one of
 * them with its radio button. The selection is kept in the adapter's selected index, not in the
 * views, and every bind re-checks recycled rows from that index. A tap stores the new index and
 * redraws all rows. Callers read the choice by combining getData and getSelected.
 */
package webinar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.R;

import webinar.model.Obj_WebinarTicket;

/**
 * The tickets (price options) of a webinar; a tap selects one, whose uuid is paid for.
 */
public class WebinarTicketAdapter extends RecyclerView.Adapter<WebinarTicketAdapter.ViewHolder> {

    private final Context continst;
    private List<Obj_WebinarTicket> listinfo = new ArrayList<>();
    /**
     * Position of the chosen ticket; the first one is chosen until the user picks another.
     */
    private int selected = 0;

    public WebinarTicketAdapter(Context continst) {
        this.continst = continst;
    }

    /**
     * A new list always resets the choice to its first entry, so an index left over from a longer
     * earlier list cannot point past the new one.
     */
    public void setData(List<Obj_WebinarTicket> listinfo) {
        this.listinfo = listinfo;
        selected = 0;
    }

    /**
     * Returns 0 even when the list is empty, so check getData().size() before indexing with it.
     */
    public int getSelected() {
        return selected;
    }

    public List<Obj_WebinarTicket> getData() {
        return listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webinar_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_WebinarTicket item = listinfo.get(position);
        holder.titleText.setText(item.getTitle());
        holder.priceText.setText(item.getPrice());
        holder.descriptionText.setText(item.getDescription());
        // Written on every bind, checked or not, so a recycled row never keeps the previous row's
        // check.
        holder.radioButton.setChecked(position == selected);
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 24, this));
        // The radio button gets the same listener as the row because a tap on it is handled by the
        // button and never reaches the row.
        holder.radioButton.setOnClickListener(new AdapterClickListener(position, 24, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static void onTicketClick(WebinarTicketAdapter adapter, int position, View v) {
        adapter.selected = position;
        // Rebinds every row, so the old check clears and only the new position is checked. Tapping
        // the chosen row again just redraws the same state.
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView priceText;
        TextView descriptionText;
        RadioButton radioButton;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
            descriptionText = itemView.findViewById(R.id.tv_description);
            radioButton = itemView.findViewById(R.id.rb_select);
        }
    }
}
