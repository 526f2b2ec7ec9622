/*
 * Lists Obj_Score items as read-only rows that show each item's title and date, with no click
 * handling. The list is handed in with setData and used as is. Because getItemCount and binding
 * read it directly, setData must run before the RecyclerView asks for rows, and callers that
 * change the list must notify the adapter themselves.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.R;

public class AdapterScoreHistory extends RecyclerView.Adapter<AdapterScoreHistory.ItemViewHolder> {
    private List<Obj_Score> listinfo;
    private Context continst;

    public AdapterScoreHistory(Context activity) {
        this.continst = activity;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dateView;


        public ItemViewHolder(View view) {
            super(view);
            // A failed lookup is only printed, leaving titleView or dateView null when rows are
            // bound.
            try {
                _bindViews(view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            titleView = (TextView)view.findViewById(R.id.tvName);
            dateView = (TextView)view.findViewById(R.id.tvDate);
            view.findViewById(R.id.view);

        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_score_history, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Obj_Score Objteam = listinfo.get(position);

        holder.titleView.setText(Objteam.getTitle());
        holder.dateView.setText(Objteam.getDate());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public List<Obj_Score> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Score> changedPartList) {
        this.listinfo = changedPartList;
    }

    /**
     * Empties the caller's list object in place without notifying, so the caller has to trigger
     * the redraw.
     */
    public void clear() {
        listinfo.clear();
    }

}
