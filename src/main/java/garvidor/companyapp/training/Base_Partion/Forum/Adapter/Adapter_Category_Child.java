/*
 * Lists forum categories by title and forwards a tapped category to its Dialog_SelectCategory.
 * Each row's click listener is an AdapterClickListener of type 3 that carries the bind-time
 * position. That position comes back through onCategoryChildClick and is looked up in the current
 * list.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * The forum categories of Dialog_SelectCategory; a click hands the category to the dialog, which
 * returns it to the screen that opened it.
 */
public class Adapter_Category_Child extends RecyclerView.Adapter<Adapter_Category_Child.ItemViewHolder> {

    private final Dialog_SelectCategory dialog;
    /**
     * setData swaps in the caller's list without notifying, so the caller must call
     * notifyDataSetChanged afterwards, as the dialog does.
     */
    private List<Obj_Category> listinfo = new ArrayList<>();

    public Adapter_Category_Child(Dialog_SelectCategory dialog) {
        this.dialog = dialog;
    }

    // Click entry point used by AdapterClickListener (type 3).
    public static void onCategoryChildClick(Adapter_Category_Child adapter, int position, View view) {
        // selectCategory puts the chosen category's uuid and title into the result and finishes
        // the dialog.
        adapter.dialog.selectCategory(adapter.listinfo.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.titleText.setText(listinfo.get(position).getTitle());
        // A new listener is made on every bind so the position it carries matches the row now
        // shown.
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 3, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
