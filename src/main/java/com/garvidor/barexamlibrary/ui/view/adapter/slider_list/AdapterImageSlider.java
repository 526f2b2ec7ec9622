/*
 * RecyclerView adapter over a list of image url strings, each loaded through GlideTools. A tap
 * creates a FragmentFullscreenSliderImage, gives it the tapped url and shows it on the activity's
 * support FragmentManager. The FragmentActivity supplies both the row inflater and that manager.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.slider_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.ui.view.fragment.FragmentFullscreenSliderImage;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a quiz in a row; a tap shows the image full screen.
 */
public class AdapterImageSlider extends RecyclerView.Adapter<AdapterImageSlider.ViewHolder> {
    private final FragmentActivity activity;
    private final GlideTools glideTools;
    private final List<String> list = new ArrayList<>();

    public AdapterImageSlider(FragmentActivity activity, GlideTools glideTools) {
        this.activity = activity;
        this.glideTools = glideTools;
    }

    /**
     * Holds the single image view, so it is looked up once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgSlider;

        ViewHolder(View itemView) {
            super(itemView);
            imgSlider = itemView.findViewById(R.id.imgSlider);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_slider_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String image = list.get(position);
        glideTools.displayImage(holder.imgSlider, image);
        // The lambda captures this row's url, so each tap opens the image that was bound to the
        // row.
        holder.imgSlider.setOnClickListener(v -> onImageClick(this, image, v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static void onImageClick(AdapterImageSlider adapter, String image, View view) {
        // A new fragment is made on every tap, and the url is set on it before show is called.
        FragmentFullscreenSliderImage fragment = new FragmentFullscreenSliderImage();
        fragment.setImage(image);
        // The fixed tag lets the FragmentManager find this fragment by name.
        fragment.show(adapter.activity.getSupportFragmentManager(), "FragmentFullscreenSliderImage");
    }

    public void updateList(List<String> images) {
        list.clear();
        // A null images list leaves the slider empty instead of failing.
        if (images != null)
            list.addAll(images);
        notifyDataSetChanged();
    }
}
