/*
 * onCreateViewHolder inflates an item_ads_main row, and its holder finds the image view once.
 * onBindViewHolder loads the cover from the stored file base URL plus its path, then sets the
 * click. The click forwards the ad's file type, action type, target, action uuid and file path to
 * Global.IntentMain.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home ad banners, one under the other; a click runs the ad's server action.
 */
public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ViewHolder> {
    private final FragmentActivity continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * This is null until setData runs, and getItemCount reads its size, so setData must be called
     * before the adapter is attached.
     */
    private List<Obj_Slider> listinfo;

    public Adapter_Ads(FragmentActivity context) {
        this.continst = context;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * This only swaps the reference and calls no notify method, so the caller refreshes the
     * RecyclerView after changing the data.
     */
    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_ads_main, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large).into(holder.image);
        // A new listener is set on every bind and replaces the one a recycled holder carried, so
        // each click maps to the row bound last.
        holder.image.setOnClickListener(v -> onAdClick(this, position, v));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * The ad is looked up at click time, and its file object must be present, because both its
     * type and its path are read from it.
     */
    public static void onAdClick(Adapter_Ads adapter, int position, View view) {
        Obj_Slider ad = adapter.listinfo.get(position);
        Global.IntentMain(adapter.continst, ad.getFile().getType(), ad.getAction_type(),
                ad.getTarget(), ad.getAction_uuid(), ad.getFile().getPath());
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_ads);
        }
    }
}
