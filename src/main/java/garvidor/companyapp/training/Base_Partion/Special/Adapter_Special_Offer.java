/*
 * Holds a list of Obj_Slider entries and binds each one to an image row. The cover path is
 * appended to the file base URL stored in ClsSharedPreference and loaded with Glide. A click hands
 * the slide's file type, action type, target, action uuid and file path to Global.IntentMain.
 * setData swaps the whole list and redraws every row.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The special-offer banners one under another; a tap runs the banner's action, as the home
 * screen's offer slider does.
 */
public class Adapter_Special_Offer extends RecyclerView.Adapter<Adapter_Special_Offer.ViewHolder> {
    private final Activity continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData stores the
     * caller's list reference without copying it, so later changes the caller makes to that list
     * show up here.
     */
    private List<Obj_Slider> listinfo = new ArrayList<>();

    public Adapter_Special_Offer(Activity continst) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
        // Redraws every row, because no difference against the previous list is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_special_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL is a plain concatenation: a base ending in a slash plus a cover of img/a.jpg
        // gives the base followed by img/a.jpg. The placeholder shows until loading ends.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large).into(holder.image);
        holder.image.setOnClickListener(v -> {
            // The position is read from the holder when the click happens, not captured during
            // binding. The click therefore maps to the slide currently in that row.
            Obj_Slider slider = listinfo.get(holder.getAdapterPosition());
            // getFile() is dereferenced twice here, so every slide that can be tapped must carry a
            // file object.
            Global.IntentMain(continst, slider.getFile().getType(), slider.getAction_type(),
                    slider.getTarget(), slider.getAction_uuid(), slider.getFile().getPath());
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_offer);
        }
    }
}
