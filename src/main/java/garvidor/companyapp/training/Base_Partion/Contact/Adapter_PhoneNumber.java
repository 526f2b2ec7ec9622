/*
 * Shows a list of phone strings and makes each row a dial shortcut. setData swaps the list and
 * redraws every row. onBindViewHolder trims the number, shows it, and sets a click listener that
 * holds that row's number.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;

/**
 * The contact screen's phone numbers, one row each; a tap opens the dialer with that number.
 */
public class Adapter_PhoneNumber extends RecyclerView.Adapter<Adapter_PhoneNumber.ViewHolder> {

    private final Context continst;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData.
     */
    private List<String> listinfo = new ArrayList<>();

    public Adapter_PhoneNumber(Context continst) {
        this.continst = continst;
    }

    public void setData(List<String> listinfo) {
        // The caller's list itself is kept. Changing it later needs another setData or notify
        // call.
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Trimming drops spaces around the number, so " 021 555 " is shown and dialled as "021
        // 555".
        final String phone = listinfo.get(position).trim();
        holder.phoneText.setText(phone);
        holder.itemView.setOnClickListener(v -> {
            // ACTION_DIAL only fills in the dialer. The user still places the call, and no call
            // permission is needed.
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + phone));
            continst.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView phoneText;

        ViewHolder(View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.tv_phone);
        }
    }
}
