/*
 * Shows channel cards, each with a title, a numeric count and a rounded image loaded through Glide
 * from the stored file base URL plus the item's image path. The list comes from setData and is
 * read directly by getItemCount and onBindViewHolder, so it must be set before the adapter is
 * attached.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Channel_Main  extends RecyclerView.Adapter<Adapter_Channel_Main.ViewHolder> {

    private List<Obj_Channel> listinfo;
    private Context continst;
    private String price;
    private ClsSharedPreference sharedPreference;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView , countView ;
        public RelativeLayout clickLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            imageView = view.findViewById(R.id.iv_image);
            titleView = view.findViewById(R.id.tv_name);
            countView = view.findViewById(R.id.tv_count);
            clickLayout =  view.findViewById(R.id.rl_click);

        }
    }

    /**
     * Creates the preference helper once; it supplies the file base URL for every image.
     */
    public Adapter_Channel_Main(Context getcontinst) {

        continst = getcontinst;
        sharedPreference = new ClsSharedPreference(getcontinst);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Sizes come from integer division of Global's screen size: with 1080, height is 1080 / 8
        // = 135 px and width is 1080 / 6 = 180 px.
        params.height = Global.getSizeScreen(continst) / 8;
        params.width = Global.getSizeScreen(continst) / 6 ;
        holder.imageView.setLayoutParams(params);
        holder.titleView.setText(listinfo.get(position).getTitle());
        // Appending an empty string turns the count into text. If getCount returns an int, passing
        // it directly to setText would be read as a string resource id.
        holder.countView.setText(listinfo.get(position).getCount() + "");

        // Corners are rounded by a fixed 15 pixels after center-cropping. The placeholder shows
        // until the image loads, and results are cached on disk.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder)
                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.imageView);

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        return new ViewHolder(inflater.inflate(R.layout.item_channel_main, parent, false));
    }

    public List<Obj_Channel> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the list reference as given without notifying the adapter.
     */
    public void setData(List<Obj_Channel> listinfo) {
        this.listinfo = listinfo;
    }

}
