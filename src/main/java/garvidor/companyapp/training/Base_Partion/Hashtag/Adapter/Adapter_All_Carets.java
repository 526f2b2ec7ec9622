/*
 * Binds each Obj_Carets name into an item_carets row and, on tap, starts Act_List_hashtag with
 * that name as the "caret" extra. The list comes from setData and is read on every bind and count.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.R;

/**
 * Every tag as a chip (the list of all tags); a chip opens the tag's page.
 */
public class Adapter_All_Carets extends RecyclerView.Adapter<Adapter_All_Carets.ViewHolder> {
    private final Context continst;
    private List<Obj_Carets> listinfo;

    public Adapter_All_Carets(Context context) {
        this.continst = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. After changing the list or passing a new one,
     * the caller must notify the adapter.
     */
    public void setData(List<Obj_Carets> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_carets, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.nameView.setText(listinfo.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_List_hashtag.class);
            // The name is read again at tap time, using the position captured at bind. It becomes
            // both the page title and the search key of the tag page.
            intent.putExtra("caret", listinfo.get(position).getName());
            continst.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // setData must have run before the adapter is attached, since a null list throws here.
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
