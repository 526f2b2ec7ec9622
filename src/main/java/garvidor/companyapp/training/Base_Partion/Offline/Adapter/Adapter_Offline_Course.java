/*
 * Shows offline courses in a RecyclerView, one row per Obj_Data item given through setData. Each
 * bind asks DbAdapter for the files stored for that course and for the user uuid from
 * ClsSharedPreference, then shows how many there are. It also loads the course image with Glide
 * from the stored file base url and makes the row open Act_Offline_File for that course. setData
 * must be called before the list is shown, because getItemCount and binding read listinfo
 * directly.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.ItemViewHelpers;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_Offline_Course extends RecyclerView.Adapter<Adapter_Offline_Course.ItemViewHolder> {

    private Context continst;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    /**
     * Set again on every bind, so it only holds the files of the row bound last.
     */
    private List<Obj_File> obj_file;


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        setSize(holder);

        obj_file = new ArrayList<>();

        // The database is opened just for this query and closed right after, so no connection
        // stays open between binds.
        dbAdapter.open();
        obj_file = dbAdapter.SELECT_LISTFile(listinfo.get(position).getUuid(), sharedPreference.get_uuid());
        dbAdapter.close();

        holder.titleView.setText(listinfo.get(position).getTitle());

        // The label is followed by the number of files returned for this course and user, and
        // shows zero when the query finds none.
        holder.countView.setText("تعداد فایل دانلود شده : " + obj_file.size() + " " + "فایل");

        // image url is built on the stored file base url
        RequestManager manager = Glide.with(continst);
        // The builder starts with the stored base url and goes to loadItemImage with the item and
        // the request manager. The request is then cached on disk with all strategies, rounded
        // with 30, given a placeholder and shown without animation.
        StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
        ((RequestBuilder) ((RequestBuilder) ItemViewHelpers.withRoundedCorners(30,
                (RequestBuilder) ItemViewHelpers.loadItemImage(listinfo.get(position), builder, manager).diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.ic_placholder)).dontAnimate()).into(holder.imageView);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the click sends that item's uuid
                // and title as the extras uuid_course and course_name.
                Intent go = new Intent(continst, Act_Offline_File.class);
                go.putExtra("uuid_course", listinfo.get(position).getUuid());
                go.putExtra("course_name", listinfo.get(position).getTitle());
                continst.startActivity(go);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst)
                .inflate(R.layout.item_offline_favfile, parent, false);

        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleView, countView;
        public ImageView imageView;

        /**
         * A failure in _bindViews is printed and not rethrown, so views after the failing lookup
         * may stay null when the row is bound.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View v) {
            imageView = v.findViewById(R.id.iv_image);
            titleView = v.findViewById(R.id.tv_title);
            countView = v.findViewById(R.id.tv_count);
            itemLayout = v.findViewById(R.id.rl_Item);
        }
    }

    /**
     * The context is kept for inflating, Glide, the database and starting activities, while
     * listinfo stays null until setData is called.
     */
    public Adapter_Offline_Course(Context continst) {
        this.continst = continst;
        this.dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);

    }

    /**
     * Empties the list in place without notifying the RecyclerView, so the caller must refresh it;
     * a list obtained through getData is emptied too.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the given list by reference, so later changes by the caller show up in the adapter,
     * and no refresh is triggered here.
     */
    public void setData(List<Obj_Data> data) {
        listinfo = data;
    }

    /**
     * Height is a quarter and width a third of the Global.getSizeScreen value; for 1080 that gives
     * a height of 270 and a width of 360.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams para1_logo = holder.imageView.getLayoutParams();
        para1_logo.height = Global.getSizeScreen(continst) / 4;
        para1_logo.width = Global.getSizeScreen(continst) / 3;
        holder.imageView.setLayoutParams(para1_logo);
    }

}
