/*
 * Binds blog posts to cards in a RecyclerView, sizing each card's image from Global.getSizeScreen
 * and choosing, by the mode fixed at construction, between a local drawable and a server image.
 * The caller passes the list through setData before the view asks for items, because the count and
 * every bind read that field directly. Server image paths are prefixed with the file URL kept in
 * shared preferences. A tap on an online card starts the post screen with the post's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home row of blog posts. With type "offline" each image holds a drawable id (the
 * placeholder), the title is hidden and cards take no clicks; otherwise a card opens the post.
 */
public class Adapter_Blog_Main extends RecyclerView.Adapter<Adapter_Blog_Main.ViewHolder> {
    private final FragmentActivity continst;
    private final String type;
    private final ClsSharedPreference sharedPreference;
    /**
     * Stored by reference with no copy, so later changes to the caller's list show once the
     * adapter is notified. It stays null until setData runs, and getItemCount reads it.
     */
    private List<Obj_blog> listinfo;

    public Adapter_Blog_Main(FragmentActivity context, String type) {
        this.continst = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_blog> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_blog_main, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Both sides use integer division of the same value. For a value of 1080 the image is 540
        // wide and 270 high, so the card always keeps a 2:1 shape.
        params.width = Global.getSizeScreen(continst) / 2;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.image.setLayoutParams(params);
        // The comparison is case-sensitive and needs a non-null type. Any value other than
        // "offline" takes the online branch.
        if (type.equals("offline")) {
            // In offline mode the stored image string must parse as an int resource id, or
            // parseInt throws NumberFormatException during binding.
            Glide.with(continst).load(Integer.parseInt(listinfo.get(position).getImage())).into(holder.image);
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setText(listinfo.get(position).getTitle());
            // DiskCacheStrategy.ALL keeps both the fetched original and the resized result on
            // disk, so scrolling back to a card does not fetch it again.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder).into(holder.image);
            // The lambda captures the position the card was bound at and reads the post at that
            // index when the card is tapped.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(continst, Act_BlogSingle.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
