/*
 * Feeds a ViewPager one ImageView per Obj_File. Each cover is loaded with Glide from the stored
 * file URL prefix plus the file's own image path, or the course image when the file has none.
 * getCurrent_position scans the same list so the caller can select the current page. Because
 * getItemPosition always returns POSITION_NONE, a notifyDataSetChanged after setData makes the
 * pager destroy and rebuild every page, so the covers follow a replaced list.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The cover pages of the player's files (the file's picture, else the course's). It also tells the
 * player which file is current: the one marked with status -2.
 */
public class MyPagerAdapter extends PagerAdapter {

    private final Act_PlayFilePro activity;
    private final int adapterType;
    private final ClsSharedPreference sharedPreference;
    private List<Obj_File> listinfo;
    private String type_player;

    public MyPagerAdapter(Act_PlayFilePro activity, List<Obj_File> listinfo, int adapterType) {
        this.activity = activity;
        // A null list is replaced by an empty one, so getCount and getCurrent_position work before
        // setData is called.
        this.listinfo = listinfo != null ? listinfo : new ArrayList<>();
        this.adapterType = adapterType;
        this.sharedPreference = new ClsSharedPreference(activity);
    }

    /**
     * type_player is "favfile" style for a favourites playlist, null for a course playlist.
     */
    public void setData(List<Obj_File> listinfo, String type_player) {
        // Must not be null: unlike the constructor, no empty list is substituted here, and
        // getCount would call size() on it.
        this.listinfo = listinfo;
        this.type_player = type_player;
    }

    /**
     * The index of the current file, or 0 when none is marked.
     */
    public int getCurrent_position() {
        // Returns the first match. For example, statuses [0, -2, -2] give 1. An empty list, or one
        // with no -2, gives 0, which is a real page only when the list is not empty.
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).getStatus() == -2)
                return i;
        }
        return 0;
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
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Obj_File file = listinfo.get(position);
        // If both the file image and the course image are null, Java string concatenation appends
        // the text null to the URL prefix.
        String img = file.getImg() != null ? file.getImg() : file.getCourse_img();
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk, so
        // pages rebuilt after POSITION_NONE load from the cache.
        Glide.with(activity).load(sharedPreference.get_file_url() + img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .into(imageView);
        // The page must be added to the container here. The view itself is returned as the page
        // key, which is why isViewFromObject compares by identity and destroyItem casts the key
        // back to a View.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as gone on notifyDataSetChanged, so all pages are recreated rather
        // than kept at old positions.
        return POSITION_NONE;
    }
}
