/*
 * Shows each introduced person as one row, with the mobile number in tv_mobile and the creation
 * date in tv_date of item_introduce. The owner hands the list in through setData before attaching
 * the adapter. RecyclerView then asks getItemCount for the size and binds each row by its position
 * in that same list.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.R;

/**
 * Rows of the introduce list: the introduced mobile number and the date.
 */
public class Adapter_Introduce extends RecyclerView.Adapter<Adapter_Introduce.ViewHolder> {
    private final Context continst;
    /**
     * Stays null until setData is called. getItemCount and onBindViewHolder read it without a
     * check, so setData must come first.
     */
    private List<Ser_Introduce_List.Obj_Introduce> listinfo;

    public Adapter_Introduce(Context context) {
        this.continst = context;
    }

    /**
     * Keeps the caller's reference and does not notify. The caller must call notifyDataSetChanged
     * or attach the adapter again to refresh the rows.
     */
    public void setData(List<Ser_Introduce_List.Obj_Introduce> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_introduce, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mobileView.setText(listinfo.get(position).getMobile());
        holder.dateView.setText(listinfo.get(position).getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mobileView;
        public TextView dateView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
