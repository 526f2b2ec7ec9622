/*
 * Shows a list of gallery comments in a RecyclerView, each row with the commenter's name, text,
 * creation time and an avatar. setData hands over the caller's list by reference, so it must be
 * called before the adapter is attached or counted, and clear() and getData() act on that same
 * list. onCreateViewHolder inflates a row and stores the current listener in its holder.
 * onBindViewHolder resets the recycled row, fills the texts and asks Glide for the avatar,
 * swapping the letter placeholder for the photo once it arrives.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Gallery.models.Obj_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

public class Adapter_Gallery_Comment extends RecyclerView.Adapter <Adapter_Gallery_Comment.ItemViewHolder> {
    private List<Obj_Comment> list_info;
    private OnclickListener listener;
    private Context continst;
    private boolean isHideLike = true;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    public Adapter_Gallery_Comment(Context getcontext ) {
        continst = getcontext;
        // Supplies the file base URL that each avatar path is appended to in onBindViewHolder.
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void clear() {
        // Empties the caller's own list, not a copy; the RecyclerView only redraws after the
        // caller sends a notify call.
        list_info.clear();
    }

    public List<Obj_Comment> getData() {
        return list_info;
    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Rows are recycled, so every bind first undoes what an earlier bind may have changed: the
        // bottom and like areas are hidden and both texts get back unlimited line counts.
        holder.bottomLayout.setVisibility(View.GONE);
        holder.likeLayout.setVisibility(View.GONE);
        holder.descriptionText.setMinLines(1);
        holder.descriptionText.setMaxLines(Integer.MAX_VALUE);
        holder.containerText.setMinLines(1);
        holder.containerText.setMaxLines(Integer.MAX_VALUE);

        // The letter placeholder is made visible again because onResourceReady hides it on rows
        // that loaded a photo.
        holder.thumbnailImage.setVisibility(View.VISIBLE);
        holder.titleText.setVisibility(View.VISIBLE);

        try {

            // The placeholder shows the first character of the upper-cased user name, e.g. "sara"
            // gives "S". A null or empty name throws here, the catch below logs it and the avatar
            // step is skipped, while the texts after the try are still set.
            holder.titleText.setText("" + list_info.get(position).getUser().toUpperCase().subSequence(0, 1));
            // With no image the placeholder letter stays visible and any photo or pending load
            // that a previous bind left on userImage is cleared.
            if(list_info.get(position).getImage()!=null){
                // The request URL is the stored file base URL followed by the comment's image
                // path; DiskCacheStrategy.ALL keeps both the fetched and the circle-cropped image
                // on disk.
                Glide.with(continst)
                        .load(sharedPreference.get_file_url()+list_info.get(position).getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide run its normal failure handling, and
                                // the placeholder letter stays visible.
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // hide the initial-letter placeholder once the user photo has loaded
                                holder.thumbnailImage.setVisibility(View.INVISIBLE);
                                holder.titleText.setVisibility(View.INVISIBLE);
                                // Returning false means Glide still places the drawable into
                                // userImage itself.
                                return false;
                            }

                        })
                        .circleCrop()
                        .dontAnimate()
                        .into(holder.userImage);
            } else {
                Glide.with(continst).clear(holder.userImage);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // These run outside the try, so name, text and time are filled even when the avatar step
        // throws.
        holder.descriptionText.setText(list_info.get(position).getDescription());
        holder.nameText.setText(list_info.get(position).getUser());
        holder.timeText.setText(list_info.get(position).getCreated_at());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_comment_train2, parent, false);
        return new ItemViewHolder(view, listener);
    }

    public void setData(List<Obj_Comment> getdata) {
        // Stores the caller's list itself and sends no notify, so the caller must refresh the
        // RecyclerView.
        list_info = getdata;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;

        public TextView nameText;

        public TextView descriptionText;
        public TextView timeText;
        public ImageView thumbnailImage;
        public TextView titleText;
        public final OnclickListener listener;
        public ConstraintLayout bottomLayout;
        public TextView containerText;
        public ConstraintLayout likeLayout;


        public ItemViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            _bindViews(itemView);
            this.listener = listener;

        }

        private void _bindViews(View view) {

            CardView cvItem = (CardView) view.findViewById(R.id.cvItem);
            userImage = (ImageView) view.findViewById(R.id.ivUser);
            nameText = (TextView) view.findViewById(R.id.tvName);
            descriptionText = (TextView) view.findViewById(R.id.tvText);
            TextView typeFileText = (TextView) view.findViewById(R.id.tvTypeFile);
            TextView timeFileText = (TextView) view.findViewById(R.id.tvTimeFile);
            ImageView iconImage = (ImageView) view.findViewById(R.id.ivIcon);
            TextView playText = (TextView) view.findViewById(R.id.tvPlay);
            timeText = (TextView) view.findViewById(R.id.tvTime);
            TextView favText = (TextView) view.findViewById(R.id.tvFav);
            thumbnailImage = (ImageView) view.findViewById(R.id.ivImage);
            titleText = (TextView) view.findViewById(R.id.tvTitleImage);
            AVLoadingIndicatorView AVLLoading = (AVLoadingIndicatorView) view.findViewById(R.id.AVLLoading);
            bottomLayout = (ConstraintLayout) view.findViewById(R.id.clBottomView);
            containerText = (TextView) view.findViewById(R.id.tvContainer);
            likeLayout = (ConstraintLayout) view.findViewById(R.id.rllike);

        }

    }
    public interface OnclickListener {
        void OnclickLike(int getposition, List<Obj_Message> obj_activities, TextView btnlike, AVLoadingIndicatorView AVLLoading);
    }

    public void setListener(OnclickListener listener) {
        // Only holders made after this call get the new listener, because onCreateViewHolder
        // copies the field into each new holder.
        this.listener = listener;
    }
}
