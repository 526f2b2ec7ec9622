/*
 * Keeps one selected index for the chip row and redraws the whole row whenever it changes. setData
 * sets both the chips and the initial selection, and a tap moves the selection and then tells the
 * listener. The highlight is applied in onBindViewHolder, so any full refresh repaints it from the
 * selected field.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * The row of category chips over a product list (trainings, shop products, free files). The
 * selected chip is highlighted; a tap selects it and tells the listener its position.
 */
public class Adapter_ProductTrains_Category extends RecyclerView.Adapter<Adapter_ProductTrains_Category.ItemViewHolder> {

    /**
     * Told which category was tapped; action is the category's uuid.
     */
    public interface onClickListener {
        void onItemClick(String action, int position);
    }

    private final Context context;
    private List<Obj_Category> listinfo = new ArrayList<>();
    /**
     * Position of the highlighted chip; a value outside the list range highlights no chip.
     */
    private int selected;
    private onClickListener listener;

    public Adapter_ProductTrains_Category(Context context) {
        this.context = context;
    }

    /**
     * Sets only the fields; the caller has to refresh the view for the new chips and selection to
     * appear.
     */
    public void setData(List<Obj_Category> listinfo, int selected) {
        this.listinfo = listinfo;
        this.selected = selected;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText(listinfo.get(position).getTitle());
        // Selection state, text color and background are all reset on every bind, so recycled
        // chips never keep an old highlight.
        holder.root.setSelected(position == selected);
        holder.title.setTextColor(context.getResources().getColor(position == selected ? R.color.white : R.color.black));
        holder.root.setBackgroundColor(context.getResources().getColor(position == selected ? R.color.colorPrimary : R.color.white));
        holder.root.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // For example, tapping chip 2 while chip 0 is selected sets selected to 2; the full
            // refresh then rebinds chip 0 without the highlight and chip 2 with it.
            selected = pos;
            notifyDataSetChanged();
            // The listener is optional; with none set, a tap only moves the highlight.
            if (listener != null)
                listener.onItemClick(listinfo.get(pos).getUuid(), pos);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_Item);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
