/*
 * Shows the tab titles of the search screen and keeps one of them highlighted. The adapter holds
 * the selected position. A tap goes through the view holder, which updates the adapter's selection
 * and then reports the position to the listener. Binding colors the selected title with
 * colorPrimary and the others gray.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * The tab strip of the search screen: one title per search page; a tap selects the tab and tells
 * the listener its position.
 */
public class Adapter_SearchTab extends RecyclerView.Adapter<Adapter_SearchTab.ViewHolder> {
    private final Context context;
    private final List<String> titles;
    private final OnTabSelected listener;
    /**
     * Starts at 0 to match ViewPager2's first page; calling setSelected on its own does not notify
     * the listener.
     */
    private int selected = 0;

    public interface OnTabSelected {
        void onTabSelected(int position);
    }

    public Adapter_SearchTab(Context context, List<String> titles, OnTabSelected listener) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds every tab, because both the old and the new selected title change color.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_tab, parent, false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(titles.get(position));
        holder.titleView.setTextColor(ContextCompat.getColor(context, position == selected ? R.color.colorPrimary : R.color.gray_777777));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        /**
         * Kept so that the static click handler can reach the selection and the listener of the
         * adapter this holder belongs to.
         */
        private final Adapter_SearchTab adapter;

        public ViewHolder(@NonNull View itemView, Adapter_SearchTab adapter) {
            super(itemView);
            this.adapter = adapter;
            _bindViews(itemView);
            itemView.setOnClickListener(view -> onItemClick(this, view));
        }

        private void _bindViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public static void onItemClick(ViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            // NO_POSITION is returned while the item is being removed or before a pending layout
            // has placed it; such taps are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            holder.adapter.setSelected(position);
            holder.adapter.listener.onTabSelected(position);
        }
    }
}
