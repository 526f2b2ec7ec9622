/*
 * RecyclerView adapter for messenger subscriptions. Each row shows a circular-cropped image, a
 * title, and a status label with an action button, both of which depend on membership. A member
 * sees the days left in green and a renew label. A non-member sees a not-joined status in gray and
 * a membership fee label. In both cases a tap on the button sends the item to
 * OnClickListener.onSubscribeClick. setData only replaces the list reference, so the caller must
 * notify the adapter to redraw.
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

import garvidor.companyapp.training.Base_Partion.Messenger.model.ObjMessengerSubscription;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_MessengerVip extends RecyclerView.Adapter<Adapter_MessengerVip.ViewHolder> {

    /**
     * Null until setData runs. getItemCount returns 0 in that case, so binding never reads a null
     * list.
     */
    private List<ObjMessengerSubscription> listinfo;
    private final Context context;
    private final OnClickListener listener;

    public interface OnClickListener {
        void onSubscribeClick(ObjMessengerSubscription item);
    }

    public Adapter_MessengerVip(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_messenger_vip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ObjMessengerSubscription item = listinfo.get(position);

        holder.titleView.setText(item.getTitle());

        // A preference object is made on every bind only to read the file base URL. The item's
        // image path is appended to it directly.
        ClsSharedPreference preference = new ClsSharedPreference(context);
        String imageUrl = preference.get_file_url() + item.getImage();

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(holder.imageView);

        // Membership picks the status text, its color and the button label. Both branches set the
        // same callback, so the receiver must check isMember itself to tell renewal from a first
        // subscription.
        if (item.isMember()) {
            // Days left are shown as a number followed by a fixed suffix. For example, 12 becomes
            // "12" followed by the suffix.
            holder.statusView.setText(item.getDaysLeft() + " روز باقیمانده");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.green_005001));
            holder.actionButton.setText("تمدید");
            holder.actionButton.setOnClickListener(v -> {
                if (listener != null) listener.onSubscribeClick(item);
            });
        } else {
            holder.statusView.setText("عضو نشدید");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.gray_777777));
            holder.actionButton.setText("حق عضویت");
            holder.actionButton.setOnClickListener(v -> {
                if (listener != null) listener.onSubscribeClick(item);
            });
        }
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public void setData(List<ObjMessengerSubscription> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * The button is bound as a TextView, so any view with the btn_action id that extends TextView
     * works.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView statusView;
        public TextView actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View v) {
            imageView = (ImageView) v.findViewById(R.id.iv_image);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            statusView = (TextView) v.findViewById(R.id.tv_status);
            actionButton = (TextView) v.findViewById(R.id.btn_action);
        }
    }
}
