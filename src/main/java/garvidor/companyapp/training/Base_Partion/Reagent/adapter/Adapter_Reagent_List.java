/*
 * Binds a list of three-string arrays to item_reagent_list rows, with one RecyclerView item per
 * array. The caller owns the list and the adapter reads it live, so after changing the list the
 * caller must call notifyDataSetChanged.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * Rows of the reagent lists (subsets, their purchases, withdrawal requests): each row is a title,
 * a description and a date.
 */
public class Adapter_Reagent_List extends RecyclerView.Adapter<Adapter_Reagent_List.ViewHolder> {
    /**
     * This is the caller's list, not a copy. Each array needs at least three elements in the order
     * title, description, date, or binding throws ArrayIndexOutOfBoundsException.
     */
    private final List<String[]> rows;

    public Adapter_Reagent_List(List<String[]> rows) {
        this.rows = rows;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reagent_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String[] row = rows.get(position);
        holder.titleView.setText(row[0]);
        holder.descriptionView.setText(row[1]);
        holder.dateView.setText(row[2]);
    }

    @Override
    public int getItemCount() {
        // Read on every layout pass, so it always matches the current size of the shared list.
        return rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;
        TextView dateView;

        ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder rather than on every bind.
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}
