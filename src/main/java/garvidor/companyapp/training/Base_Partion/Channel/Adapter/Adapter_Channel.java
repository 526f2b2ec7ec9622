/*
 * Shows channel rows in a RecyclerView and decides where a tap leads. Each bind sizes the avatar
 * to a quarter of the screen size, fills in title, description, count and time, and loads a
 * circular image from the stored file URL plus the item's image path. A tap on a VIP channel
 * without a subscription opens the messenger settings screen. Otherwise the listener gets the
 * position and count, and the channel screen opens with the item's uuid. setData and
 * setHasSubscription only store values, so the caller must trigger a refresh.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Channel extends RecyclerView.Adapter<Adapter_Channel.ViewHolder> {
    private Context continst;
    /**
     * False until setHasSubscription is called, so VIP rows are gated by default.
     */
    private boolean hasSubscription;
    private OnclickListener listener;
    /**
     * Null until setData runs, so setData must be called before the RecyclerView first asks
     * getItemCount.
     */
    private List<Obj_Channel> listinfo;
    private String price;
    private ClsSharedPreference sharedPreference;

    public interface OnclickListener {
        void set_clicked(int i, int i2);
    }

    public List<Obj_Channel> getData() {
        return this.listinfo;
    }

    @Override
    public int getItemCount() {
        return this.listinfo.size();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear after the next notify.
     */
    public void setData(List<Obj_Channel> list) {
        this.listinfo = list;
    }

    public void setHasSubscription(boolean z) {
        this.hasSubscription = z;
    }

    public void setListener(OnclickListener onClickListener) {
        this.listener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView count;
        public CustomTextView description;
        public ImageView image;
        public TextView name;
        public ImageView pin;
        public TextView time;
        public TextView vipBadge;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            this.image = (ImageView) view.findViewById(R.id.iv_image);
            this.name = (TextView) view.findViewById(R.id.tv_name);
            this.count = (TextView) view.findViewById(R.id.tv_count);
            this.description = (CustomTextView) view.findViewById(R.id.tv_dec);
            this.time = (TextView) view.findViewById(R.id.tv_time);
            this.card = (CardView) view.findViewById(R.id.rl_item);
            this.pin = (ImageView) view.findViewById(R.id.ivPin);
            this.vipBadge = (TextView) view.findViewById(R.id.tv_vip_badge);
        }
    }

    public Adapter_Channel(Context context) {
        this.continst = context;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.continst).inflate(R.layout.item_channel, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
        // Square side is a quarter of Global.getSizeScreen: a value of 1080 gives a 270 by 270
        // avatar.
        int sizeScreen = Global.getSizeScreen(this.continst) / 4;
        layoutParams.height = sizeScreen;
        layoutParams.width = sizeScreen;
        viewHolder.image.setLayoutParams(layoutParams);
        viewHolder.description.setText(this.listinfo.get(i).getDescription());
        viewHolder.name.setText(this.listinfo.get(i).getTitle());
        viewHolder.count.setText(this.listinfo.get(i).getCount() + "");
        viewHolder.time.setText(this.listinfo.get(i).getTime() + "");
        // 0 is VISIBLE and 4 is INVISIBLE, so a zero count hides the number but keeps its space
        // and the row does not shift.
        if (this.listinfo.get(i).getCount() > 0) {
            viewHolder.count.setVisibility(0);
        } else {
            viewHolder.count.setVisibility(4);
        }
        // The file URL and image path are joined by plain concatenation. The result is cropped to
        // a circle, and DiskCacheStrategy.ALL caches both the source and the transformed image on
        // disk.
        Glide.with(this.continst).load(this.sharedPreference.get_file_url() + this.listinfo.get(i).getImage()).placeholder(R.drawable.ic_user_placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.image);
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Uses the position captured when this row was bound, so rows must be rebound
                // after items are inserted or moved. A gated VIP tap skips both the listener and
                // the uuid extra.
                if (listinfo.get(i).getIs_vip() == 1 && !hasSubscription) {
                    intent = new Intent(continst, Act_MessengerSetting.class);
                } else {
                    // The listener is called before the activity starts, so setListener must
                    // precede any ungated tap.
                    listener.set_clicked(i, listinfo.get(i).getCount());
                    intent = new Intent(continst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", listinfo.get(i).getUuid());
                }
                continst.startActivity(intent);
            }
        });
        // 8 is GONE, so a hidden pin or VIP badge takes no space. The badge shows only when is_vip
        // equals 1.
        viewHolder.pin.setVisibility(this.listinfo.get(i).getIs_pin() == 1 ? 0 : 8);
        viewHolder.vipBadge.setVisibility(this.listinfo.get(i).getIs_vip() != 1 ? 8 : 0);
    }
}
