/*
 * Keeps an editable list of Obj_Hashtags in step with the RecyclerView rows. Binding writes each
 * item's number into its row's EditText, and the row's TextWatcher writes typing back into the
 * bound item, so getData returns what the user typed. Icon clicks arrive through
 * AdapterClickListener or ClickDispatcher and both end in iconClicked, which either grows or
 * shrinks the list and then refreshes the rows whose icons or positions changed.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Hashtags;
import garvidor.companyapp.training.R;

/**
 * The hashtag inputs of the forum create screen: one row per hashtag, each with its text field. The
 * add icon of the last row adds an empty row; the icon of any other row removes that row.
 */
public class Adapter_Add_Hashtag extends RecyclerView.Adapter<Adapter_Add_Hashtag.ItemViewHolder> {

    private final Context continst;
    /**
     * setData replaces this reference and getData hands out the same object, so the caller and the
     * adapter share one list and see each other's edits.
     */
    private List<Obj_Hashtags> listinfo = new ArrayList<>();

    public Adapter_Add_Hashtag(Context continst) {
        this.continst = continst;
    }

    // Click entry point used by AdapterClickListener (type 2).
    public static void onHashtagClick(Adapter_Add_Hashtag adapter, int position, View view) {
        adapter.iconClicked(position);
    }

    // Click entry point used by ClickDispatcher (case 11).
    public static void onHashtagClick(Adapter_Add_Hashtag adapter, ItemViewHolder holder, View view) {
        // Reads the holder's live adapter position. That is NO_POSITION while the row is between
        // layouts after a change, and iconClicked ignores that value.
        adapter.iconClicked(holder.getAdapterPosition());
    }

    private void iconClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: with 3 rows, a click on row 2 appends an empty row 3 and rebinds row 2 so its
        // icon turns from add to remove. A click on row 0 or 1 takes the other branch and removes
        // that row.
        if (position == listinfo.size() - 1) {
            Obj_Hashtags hashtag = new Obj_Hashtags();
            hashtag.setNumber("");
            listinfo.add(hashtag);
            notifyItemInserted(listinfo.size() - 1);
            notifyItemChanged(position);
        } else {
            listinfo.remove(position);
            // A full refresh rebinds every row, so rows after the removed one get new bind-time
            // positions in their click listeners, and the new last row gets the add icon.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_add_hashtag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // bound is cleared first because setText fires the TextWatcher. Without this, a recycled
        // holder would copy the new row's text into the item it showed before.
        holder.bound = null;
        holder.hashtagEdit.setText(listinfo.get(position).getNumber());
        holder.bound = listinfo.get(position);
        // Only the last row gets the add icon; every other row shows remove, which matches the two
        // branches of iconClicked.
        holder.actionIcon.setImageResource(position == listinfo.size() - 1 ? android.R.drawable.ic_input_add : android.R.drawable.ic_menu_close_clear_cancel);
        holder.actionIcon.setOnClickListener(new AdapterClickListener(position, 2, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public List<Obj_Hashtags> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Hashtags> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public EditText hashtagEdit;
        public ImageView actionIcon;
        /**
         * The item whose number this row edits. It is null during binding so that text set by code
         * is not copied back.
         */
        private Obj_Hashtags bound;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            hashtagEdit = (EditText) itemView.findViewById(R.id.et_hashtag);
            actionIcon = (ImageView) itemView.findViewById(R.id.iv_action);
            hashtagEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setNumber(s.toString());
                    }
                }
            });
        }
    }
}
