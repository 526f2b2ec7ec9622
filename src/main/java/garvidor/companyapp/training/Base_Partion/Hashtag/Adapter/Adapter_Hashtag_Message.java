/*
 * Binds each Obj_Message's title, summary and time into an item_hashtag_message row; the list is
 * set by reference through setData. The forum flag, fixed at construction, picks which activity a
 * tap opens, and either way the message's uuid goes along as "message_uuid".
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

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Rows of the hashtag pages that list posts: title, summary and time. A channel post opens the
 * single hashtag post screen, a forum post the forum thread.
 */
public class Adapter_Hashtag_Message extends RecyclerView.Adapter<Adapter_Hashtag_Message.ViewHolder> {
    private final Context continst;
    /**
     * true for forum threads, false for channel posts; one adapter never mixes the two.
     */
    private final boolean forum;
    private List<Obj_Message> listinfo;

    public Adapter_Hashtag_Message(Context context, boolean forum) {
        this.continst = context;
        this.forum = forum;
    }

    public void setData(List<Obj_Message> listinfo) {
        // Shares the caller's list: the channel fragment appends to this same list and then calls
        // notifyDataSetChanged.
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_hashtag_message, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        holder.summaryView.setText(listinfo.get(position).getSummary());
        // getTime is shown exactly as returned, with no formatting here.
        holder.timeView.setText(listinfo.get(position).getTime());
        holder.itemView.setOnClickListener(v -> {
            // Both target screens get the same extra key, so both must read "message_uuid".
            Intent intent = new Intent(continst, forum ? Act_ForumSingle.class : Act_Single_post_Hashtag.class);
            intent.putExtra("message_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Throws if setData was never called; an empty list shows no rows.
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView summaryView;
        public TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            summaryView = (TextView) itemView.findViewById(R.id.tv_summary);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
