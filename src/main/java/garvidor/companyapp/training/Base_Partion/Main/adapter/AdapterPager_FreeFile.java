/*
 * The adapter inflates one page view per position on demand, adds it to the container, and returns
 * that same view as the page key. So isViewFromObject compares by identity and destroyItem removes
 * exactly that view. Covers load through Glide from the stored file base URL plus each item's
 * image path. setData swaps the list and tells the pager to refresh.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Pages of free files (cover and title). A page, or the "more" text under it, opens the free-file
 * list, where the files are played.
 */
public class AdapterPager_FreeFile extends PagerAdapter {
    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * The list starts empty, so getCount is 0 before setData runs. Passing null to setData would
     * make getCount throw.
     */
    private List<Obj_File_Free> listinfo = new ArrayList<>();

    public AdapterPager_FreeFile(Context context) {
        this.continst = context;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_File_Free> listinfo) {
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // With attachToRoot false, inflate returns the page view itself rather than the container,
        // so the page can be filled, then added and returned by hand.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_pager_free_file, container, false);
        ImageView image = (ImageView) itemView.findViewById(R.id.iv_image);
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        title.setText(listinfo.get(position).getTitle());
        // The image path is appended to the base URL exactly as it is, so the two must join
        // without a missing or doubled separator. DiskCacheStrategy.ALL keeps the fetched image on
        // disk for later pages.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large).into(image);
        image.setOnClickListener(v -> onFreeFilePageClick(this, position, v));
        itemView.findViewById(R.id.tv_more).setOnClickListener(v -> onItemClick(this, v));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This removes the view that instantiateItem returned, which is also the key object the
        // pager passes back.
        container.removeView((View) object);
    }

    /**
     * A static handler that receives the adapter explicitly; the only thing it reads from the
     * adapter is the context.
     */
    public static void onFreeFilePageClick(AdapterPager_FreeFile adapter, int position, View view) {
        Intent intent = new Intent(adapter.continst, Act_FreeFileList.class);
        intent.putExtra("action", "single_category");
        // Starting an activity this way relies on the context passed to the constructor. A
        // non-activity context would need FLAG_ACTIVITY_NEW_TASK.
        adapter.continst.startActivity(intent);
    }

    public static void onItemClick(AdapterPager_FreeFile adapter, View view) {
        Intent intent = new Intent(adapter.continst, Act_FreeFileList.class);
        intent.putExtra("action", "single_category");
        adapter.continst.startActivity(intent);
    }
}
