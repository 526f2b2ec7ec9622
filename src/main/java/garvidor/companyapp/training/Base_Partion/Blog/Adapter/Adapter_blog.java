/*
 * Binds blog posts into rows and opens the post screen when a row is tapped. The owning activity
 * passes its own list through setData, appends pages to that same list and calls
 * notifyDataSetChanged. Each bind sets the texts, loads the image from the stored file base URL
 * plus the post's image path, and installs a click listener that starts Act_BlogSingle with the
 * post uuid.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Rows of the blog lists (all posts of a category, bookmarked posts); a row opens the post.
 */
public class Adapter_blog extends RecyclerView.Adapter<Adapter_blog.ViewHolder> {
    private final Context continst;
    /**
     * Supplies get_file_url(), the base that every post's relative image path is appended to.
     */
    private final ClsSharedPreference sharedPreference;
    /**
     * Stays null until setData; getItemCount reads its size, so setData must run before the
     * RecyclerView queries the adapter.
     */
    private List<Obj_blog> listinfo;

    public Adapter_blog(Context context) {
        this.continst = context;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Keeps the caller's list itself, so items the activity adds later show up after it calls
     * notifyDataSetChanged.
     */
    public void setData(List<Obj_blog> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_blog, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        holder.summeryView.setText(listinfo.get(position).getSummery());
        holder.studyTimeView.setText(listinfo.get(position).getStudy_time());
        // The image URL is built as base URL + image path. DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk, and the placeholder shows while loading.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder).into(holder.image);
        // The listener captures the position passed to this bind, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> handleItemClick(this, position, v));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Starts the single-post activity and puts the post's uuid under the "product_uuid" extra,
     * which is the key that activity reads.
     */
    public static void handleItemClick(Adapter_blog adapter, int position, View view) {
        Intent intent = new Intent(adapter.continst, Act_BlogSingle.class);
        intent.putExtra("product_uuid", adapter.listinfo.get(position).getUuid());
        adapter.continst.startActivity(intent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;
        public TextView summeryView;
        public TextView studyTimeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            summeryView = (TextView) itemView.findViewById(R.id.tv_summery);
            studyTimeView = (TextView) itemView.findViewById(R.id.tvStudyTime);
        }
    }
}
