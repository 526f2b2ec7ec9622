/*
 * RecyclerView adapter for a list of channels. Each row shows a circular-cropped image sized to a
 * quarter of the screen size, plus title, description, count and time. setData only stores the
 * list reference, so the caller must notify the adapter for the rows to redraw. A row tap passes
 * its Obj_Channel to the OnClickListener given at construction.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_MessengerAll extends RecyclerView.Adapter<Adapter_MessengerAll.ViewHolder> {
    /**
     * Static form of the row click. Like the lambda in onBindViewHolder, it does nothing when no
     * listener was supplied.
     */
    public static void handleChannelClick(Adapter_MessengerAll a, Obj_Channel item, View v) { if (a.listener != null) a.listener.onChannelClick(item); }

    /**
     * Null until setData is called. getItemCount then reports 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<Obj_Channel> listinfo;
    private final Context context;
    private final OnClickListener listener;

    public interface OnClickListener {
        void onChannelClick(Obj_Channel item);
    }

    public Adapter_MessengerAll(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Obj_Channel item = listinfo.get(position);

        // The image view is resized on every bind. If Global.getSizeScreen returns 1080, both
        // width and height become 1080 / 4 = 270.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.height = Global.getSizeScreen(context) / 4;
        params.width = Global.getSizeScreen(context) / 4;
        holder.imageView.setLayoutParams(params);

        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
        // The count goes through String.valueOf because TextView.setText(int) would treat the int
        // as a string resource id.
        holder.countView.setText(String.valueOf(item.getCount()));
        holder.timeView.setText(item.getTime());

        ClsSharedPreference preference = new ClsSharedPreference(context);
        // The full image address is the stored file base URL with the item's image path appended
        // directly, with no separator added.
        String imageUrl = preference.get_file_url() + item.getImage();

        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
        // CircleCrop crops the image to a circle.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(holder.imageView);

        // The listener is set again on each bind so that a recycled row captures its current item
        // and not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onChannelClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public void setData(List<Obj_Channel> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Holds the row's views, looked up once when the holder is created, so binding does no
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView countView;
        public TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View v) {
            imageView = (ImageView) v.findViewById(R.id.iv_image);
            titleView = (TextView) v.findViewById(R.id.tv_name);
            descriptionView = (TextView) v.findViewById(R.id.tv_dec);
            countView = (TextView) v.findViewById(R.id.tv_count);
            timeView = (TextView) v.findViewById(R.id.tv_time);
        }
    }
}
