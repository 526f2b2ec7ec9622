/*
 * Binds a homework's answer messages into cards. Each card shows the creation time, a coloured
 * status, a rich-text description and, when the answer has attachments, a nested list of files.
 * Admin answers show the right-side marker and the admin badge, and other answers show the
 * left-side marker. The list comes from setData and is kept by reference.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_HomeWork_Answer extends RecyclerView.Adapter<Adapter_HomeWork_Answer.ItemViewHolder> {

    private List<Obj_Answers> list_info;
    private Context continst;

    public void clear() {
        list_info.clear();
    }

    public Adapter_HomeWork_Answer(Context c) {
        this.continst = c;
    }

    @Override
    @NonNull
    public Adapter_HomeWork_Answer.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_homework_answer, parent, false);
        Adapter_HomeWork_Answer.ItemViewHolder holder = new Adapter_HomeWork_Answer.ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        // All three markers are reset first because holders are reused. Without this, a card
        // recycled from an admin answer could show both sides. clTop stays hidden in every case.
        mHolder.v.setVisibility(View.GONE);
        mHolder.x.setVisibility(View.GONE);
        mHolder.w.setVisibility(View.GONE);
        // getType must be non-null, and the match is exact, so "Admin" counts as a non-admin
        // answer.
        if (list_info.get(position).getType().equals("admin")) {
            mHolder.x.setVisibility(View.VISIBLE);
            mHolder.t.setVisibility(View.VISIBLE);
        }else {
            mHolder.w.setVisibility(View.VISIBLE);
            mHolder.t.setVisibility(View.GONE);

        }
        mHolder.u.setText(list_info.get(position).getCreated_at());
        mHolder.s.setText(list_info.get(position).getStatus_message());
        // Color.parseColor throws IllegalArgumentException if status_color is not a form it
        // accepts, such as "#RRGGBB".
        mHolder.s.setTextColor(Color.parseColor(list_info.get(position).getStatus_color()));
        // An HTML line break is appended, so the rendered text ends with an extra line.
        mHolder.q.setRichText(list_info.get(position).getDescription()+"<br/>",continst);
        // A null or empty file list hides the whole bottom section, so a file list from a previous
        // item never stays visible.
        if (list_info.get(position).getFilesList() != null && list_info.get(position).getFilesList().size() > 0) {
            mHolder.r.setVisibility(View.VISIBLE);
            // A new nested adapter and layout manager are made on every bind. The file list has a
            // fixed size and does not scroll by itself, so scrolling is left to the outer list.
            Adapter_HomeWork_Answer_files adapter_homeWork_answer_files=new Adapter_HomeWork_Answer_files(continst,list_info.get(position).getFilesList());
            mHolder.y.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext())); //setting layout manager to it
            mHolder.y.setAdapter(adapter_homeWork_answer_files); //setting adapter to it
            mHolder.y.setHasFixedSize(true);
            mHolder.y.setNestedScrollingEnabled(false);

        } else {
            mHolder.r.setVisibility(View.GONE);
        }


    }

    public List<Obj_Answers> getData() {
        return this.list_info;
    }

    @Override
    public int getItemCount() {

        return list_info.size();

    }

    /**
     * Must be called before the adapter is queried, since list_info starts null and getItemCount
     * dereferences it.
     */
    public void setData(List<Obj_Answers> l) {
        this.list_info = l;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView s;
        public TextView t;
        public TextView u;
        public RecyclerView y;
        public RichText q;
        public ConstraintLayout r;
        public View v, w, x;


        public ItemViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            CardView cv = (CardView) view.findViewById(R.id.cvItem);
            ImageView ivUser = (ImageView) view.findViewById(R.id.ivUser);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            q = (RichText) view.findViewById(R.id.tvText);
            r = (ConstraintLayout) view.findViewById(R.id.clBottomView);
            s = (TextView) view.findViewById(R.id.tvStatus);
            t = (TextView) view.findViewById(R.id.tvIsAdmin);
            u = (TextView) view.findViewById(R.id.tvCreatedAt);
            v = (View) view.findViewById(R.id.clTop);
            w = (View) view.findViewById(R.id.vLeft);
            x = (View) view.findViewById(R.id.vRight);
            y = (RecyclerView) view.findViewById(R.id.rvFiles);


        }
    }


}
