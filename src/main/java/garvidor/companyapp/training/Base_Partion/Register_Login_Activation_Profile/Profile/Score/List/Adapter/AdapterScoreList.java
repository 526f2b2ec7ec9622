/*
 * Shows score entries as RecyclerView rows. setData hands over the list, each holder inflates
 * item_score_list, and onBindViewHolder copies the score, title and description of the entry at
 * that position into the holder's views. The list is held by reference, so setData, clear and any
 * outside change all act on the caller's list. None of them notifies the RecyclerView. setData
 * must be called before the RecyclerView asks for a count, because getItemCount reads
 * listinfo.size() and listinfo starts as null.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class AdapterScoreList extends RecyclerView.Adapter<AdapterScoreList.ItemViewHolder> {
    private List<Obj_Score> listinfo;

    public AdapterScoreList(Context context) {
        this.context = context;
    }

    private Context context;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        // The score number becomes text with a fixed label appended after it.
        viewHolder.scoreView.setText(listinfo.get(position).getScore() + " امتیاز");
        viewHolder.titleView.setText(listinfo.get(position).getTitle());
        viewHolder.descriptionView.setRichText(listinfo.get(position).getDescription(),context);
        // Rows with an empty description hide the rich-text view as GONE, so it takes no space.
        // getDescription must not return null here.
        viewHolder.descriptionView.setVisibility(listinfo.get(position).getDescription().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    public void setData(List<Obj_Score> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Score> getData() {
        return listinfo;
    }

    /**
     * Empties the very list passed to setData, so the caller's copy is emptied too.
     */
    public void clear() {
        this.listinfo.clear();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView scoreView;

        public RichText descriptionView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A failure while finding or casting views is printed and not rethrown. Any field not
            // yet assigned stays null.
            try {
                _bindViews(itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tvName);
            scoreView = (TextView) itemView.findViewById(R.id.tvScore);
            descriptionView = (RichText) itemView.findViewById(R.id.rtDescription);
            itemView.findViewById(R.id.view);
        }
    }
}
