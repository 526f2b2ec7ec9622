/*
 * Feeds a ViewPager with one inflated page per slider item and loads each cover through Glide. The
 * list can be swapped with setList_info. Because getItemPosition always answers POSITION_NONE, the
 * pager then drops and rebuilds every page rather than keeping stale ones. Each page view is its
 * own key object: instantiateItem adds and returns it, isViewFromObject matches it by identity and
 * destroyItem removes it.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Pages of an image slider: each page shows the cover of one slide, loaded from the file URL.
 */
public class ImageSlideAdapter extends PagerAdapter {

    private final Context context;
    private List<Obj_Slider> list_info;
    private final ClsSharedPreference sharedPreference;

    public ImageSlideAdapter(Context context, List<Obj_Slider> list_info) {
        this.context = context;
        this.list_info = list_info;
        // The preference holder is made once, but get_file_url is called again for every page
        // built, so a changed base URL applies to pages instantiated afterwards.
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setList_info(List<Obj_Slider> list_info) {
        this.list_info = list_info;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_info.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_slider, container, false);
        ImageView imageView = view.findViewById(R.id.iv_slider);
        // The URL is plain concatenation with no separator added, so the base must end where the
        // cover path begins. DiskCacheStrategy.ALL keeps both the fetched and the resized image on
        // disk.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + list_info.get(position).getCover())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
