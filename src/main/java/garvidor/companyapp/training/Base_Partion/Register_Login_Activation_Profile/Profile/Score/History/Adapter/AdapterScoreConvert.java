/*
 * Shows a single-choice list of Obj_Score rows, each with a title and a radio button, and keeps
 * the choice in each item's own selected flag rather than in the adapter. The caller supplies the
 * list with setData before the adapter is attached. onBindViewHolder draws each row from its
 * item's flag and gives both the title and the radio button a ScoreConvertClickListener carrying
 * this adapter, the row position and an option number. The static onItemClick and onRadioClick
 * take the owning adapter and route into the private selection methods, which rewrite every flag
 * and redraw; getSelectedItem then reads the chosen id back.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import score_convert_click.ScoreConvertClickListener;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.R;

public class AdapterScoreConvert extends RecyclerView.Adapter<AdapterScoreConvert.ItemViewHolder> {
    /**
     * Set only through setData; getItemCount and binding read it directly, so it must be non-null
     * before the RecyclerView asks for rows.
     */
    private List<Obj_Score> listinfo;
    private Context continst;

    public AdapterScoreConvert(Context activity) {
        this.continst = activity;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RadioButton radioButton;


        public ItemViewHolder(View view) {
            super(view);
            // If a lookup throws, the error is only printed and the view fields stay null.
            try {
                _bindViews(view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            titleView = (TextView)view.findViewById(R.id.tvName);
            radioButton = (RadioButton)view.findViewById(R.id.radioButton);

        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_score_convert, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Obj_Score Objteam = listinfo.get(position);

        holder.titleView.setText(Objteam.getTitle());
        // Both branches set the radio button explicitly because a recycled holder keeps the
        // checked state of the row it last showed.
        if(listinfo.get(position).isSelected()){
            holder.radioButton.setChecked(true);
        }else {
            holder.radioButton.setChecked(false);
        }

        // The position is fixed when the row is bound, and the listener keeps it until the row is
        // bound again.
        holder.titleView.setOnClickListener(new ScoreConvertClickListener(this,position,0));
        holder.radioButton.setOnClickListener(new ScoreConvertClickListener(this,position,1));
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
     * Empties the shared list itself, so whoever holds it from getData sees it empty too, and no
     * notify is sent.
     */
    public void clear() {
        listinfo.clear();
    }

    public static void onItemClick(AdapterScoreConvert owner, int position, View view){
        owner.selectItemFromTitle(position,view);
    }
    private void selectItemFromTitle(int i, View vi) {
        // Clearing every flag first keeps at most one item selected. Because item i was just
        // cleared, the toggle on the next line always sets it to true: with row 2 selected, a
        // click on row 2 leaves row 2 selected.
        for (int j=0; j<listinfo.size(); j++){
            listinfo.get(j).setSelected(false);}
        listinfo.get(i).setSelected(!listinfo.get(i).isSelected());
        // A full redraw makes every visible radio button pick up its new flag.
        notifyDataSetChanged();
    }

    private void selectItemFromRadio(int i, View vi) {
        for (int j=0; j<listinfo.size(); j++){
            listinfo.get(j).setSelected(false);}
        listinfo.get(i).setSelected(!listinfo.get(i).isSelected());
        notifyDataSetChanged();
    }

    public static void onRadioClick(AdapterScoreConvert owner, int position, View view){
        owner.selectItemFromRadio(position,view);
    }

    /**
     * Returns the id of the first selected item, or -1 when none is selected or the list is empty.
     */
    public int getSelectedItem(){
        for (int i =0;i<listinfo.size();i++){
            if(listinfo.get(i).isSelected()){
                return listinfo.get(i).getId();
            }
        }
        return -1;
    }
}
