/*
 * Like a standard PagerAdapter, each page is inflated when the pager asks for it, added to the
 * container, and returned as its own key. isViewFromObject compares by identity, and destroyItem
 * takes that view out again. The type string given to the constructor selects, for every page,
 * between a local resource cover and a remote one. A click forwards the slide's file and action
 * fields to Global.IntentMain.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Pages of the home top slider. With type "offline" each cover holds a drawable id (the
 * placeholder) and pages take no clicks; otherwise a click runs the slide's server action.
 */
public class AdapterPager_Slider extends PagerAdapter {
    private final FragmentActivity continst;
    private final String type;
    private final ClsSharedPreference sharedPreference;
    /**
     * The list is empty until setData runs, so getCount returns 0 and the pager shows nothing. A
     * null list passed to setData would make getCount throw.
     */
    private List<Obj_Slider> listinfo = new ArrayList<>();

    public AdapterPager_Slider(FragmentActivity context, String type) {
        this.continst = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Slider> listinfo) {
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
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_pager_slider, container, false);
        ImageView image = (ImageView) itemView.findViewById(R.id.iv_slider);
        // Example: with type "offline", a cover such as "abc" makes Integer.parseInt throw
        // NumberFormatException. Only numeric text can be loaded as a resource.
        if (type.equals("offline")) {
            Glide.with(continst).load(Integer.parseInt(listinfo.get(position).getCover()))
                    .placeholder(R.drawable.ic_placholder_large).into(image);
        } else {
            // The remote cover is the stored file base URL followed by the cover path, cached on
            // disk in full by DiskCacheStrategy.ALL.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large).into(image);
            // The lambda captures this page's position, and onSlideClick looks that position up in
            // the list at click time.
            image.setOnClickListener(v -> onSlideClick(this, position, v));
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public static void onSlideClick(AdapterPager_Slider adapter, int position, View view) {
        Obj_Slider slider = adapter.listinfo.get(position);
        // The slide's file object must be present, because both its type and its path are read
        // before Global.IntentMain is called.
        Global.IntentMain(adapter.continst, slider.getFile().getType(), slider.getAction_type(),
                slider.getTarget(), slider.getAction_uuid(), slider.getFile().getPath());
    }
}
