/*
 * Shows the sub-entries of one drawer entry as rows holding a title and an optional content line,
 * and reports taps to a single listener. The caller must call setData before the list is laid out
 * and setListener before any row is tapped, since binding and clicks read both fields without
 * checks. The listener gets only the title string, so two sub-entries with the same title look the
 * same to it.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The sub-entries of one drawer entry; a click passes the sub-entry's title to the listener,
 * which routes by title.
 */
public class Adapter_Navigation_Drawer_Sub_Item extends RecyclerView.Adapter<Adapter_Navigation_Drawer_Sub_Item.ViewHolder> {
    private final Context context;
    private List<Obj_SubItem_NavigationDrawer> items;
    /**
     * There is one receiver only; a later setListener call replaces the earlier one.
     */
    private OnclickListener listener;

    public interface OnclickListener {
        void OnclickListener(String name);
    }

    public Adapter_Navigation_Drawer_Sub_Item(Context context) {
        this.context = context;
    }

    public void setData(List<Obj_SubItem_NavigationDrawer> items) {
        this.items = items;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer_sub_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        // Rows are recycled, so both branches set visibility. A null content uses GONE, so the
        // line takes no space; any non-null content shows the line.
        if (items.get(position).getContent() != null) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(items.get(position).getContent());
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
        // The title is read when the row is tapped, at the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener(v -> listener.OnclickListener(items.get(position).getTitle()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
