/*
 * Lists channel comments, showing each message's text, its author as name then family name, and
 * its creation date. setData only stores the list, so it must run before the first getItemCount,
 * and the caller refreshes the adapter.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

public class Adapter_Comment_Channel extends RecyclerView.Adapter<Adapter_Comment_Channel.ItemViewHolder> {


    private List<Obj_Message> listinfo;
    private Context continst;

    public Adapter_Comment_Channel(Context continst) {
        this.continst = continst;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView content,user,date;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // Any exception while looking up views is printed and swallowed, so construction still
            // succeeds; any field not yet assigned stays null.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView){
            content=(TextView)itemView.findViewById(R.id.tvContent);
            date=(TextView)itemView.findViewById(R.id.tvDate);
            user=(TextView)itemView.findViewById(R.id.tvUser);
            TextView answer=(TextView)itemView.findViewById(R.id.tv_answer);
            LinearLayout ll_admin=(LinearLayout)itemView.findViewById(R.id.ll_admin);
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View item_view = LayoutInflater.from(continst).inflate(R.layout.item_comment_channel, viewGroup, false);
        return new ItemViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.content.setText(listinfo.get(position).getDescription());

        // getUser() must not return null here; name and family are joined with a single space.
        holder.user.setText(listinfo.get(position).getUser().getName()+" "+listinfo.get(position).getUser().getFamily());
        // Shown exactly as getCreated_at returns it; no date formatting happens here.
        holder.date.setText(listinfo.get(position).getCreated_at());
    }

}
