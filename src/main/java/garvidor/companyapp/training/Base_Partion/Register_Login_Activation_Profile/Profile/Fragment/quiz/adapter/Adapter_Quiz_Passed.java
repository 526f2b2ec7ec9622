/*
 * Shows the user's passed quizzes in a RecyclerView, one card per Obj_Quiz_Passed. Each card shows
 * the title, the date text, the score out of 100 and an image loaded with Glide. The image is
 * greyed out when the quiz status is 0. The list is held by reference: setData must be called
 * before the RecyclerView asks for items, and clear() empties the caller's own list. A card click
 * carries the bound position through AdapterClickListener, and dispatchItemClick is the static
 * entry into the click handler.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model.Obj_Quiz_Passed;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Quiz_Passed extends RecyclerView.Adapter<Adapter_Quiz_Passed.ItemViewHolder> {

    /**
     * Looks up each row's views once, when the holder is created, so binding only has to set
     * values on them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView imageView;
        public TextView titleView;
        public TextView dateView;
        public TextView pointView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            cardView = view.findViewById(R.id.cvItem);
            titleView = view.findViewById(R.id.tvTitle);
            dateView = view.findViewById(R.id.tvDate);
            pointView = view.findViewById(R.id.tvPoint);
            RichText tvContent = view.findViewById(R.id.tvContent);
            imageView = view.findViewById(R.id.ivImage);
        }

    }

    /**
     * Used to inflate rows, to run Glide requests, to read the corner-radius dimension, to show
     * toasts and to open the quiz screen.
     */
    private Context continst;
    /**
     * Stays null until setData is called.
     */
    private List<Obj_Quiz_Passed> list_info;

    public Adapter_Quiz_Passed(Context continst) {
        this.continst = continst;
    }


    /**
     * Only a quiz_status of exactly 1 opens the quiz, and it is opened by quiz_id, not by the
     * record id. Any other status only shows a short toast. The index i is the position captured
     * when the row was bound.
     */
    private void _lambda$onBindViewHolder$0(int i, View view) {
        if (list_info.get(i).getQuiz_status() == 1) {
            Global.goToQuizSingle(continst, list_info.get(i).getQuiz_id());
        } else {
            Toast.makeText(continst, "آزمون غیر فعال شده است", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        // A new listener is built on every bind, so a recycled holder always carries its current
        // position.
        itemViewHolder.cardView.setOnClickListener(new AdapterClickListener(i, 16, this));
        itemViewHolder.titleView.setText(list_info.get(i).getTitle());
        itemViewHolder.dateView.setText(list_info.get(i).getJalali_created_at());
        // For example, a user_percent of 85 shows the label followed by "85/100".
        itemViewHolder.pointView.setText("نمره کسب شده : " + list_info.get(i).getUser_percent()+"/100");


        // CenterCrop runs before RoundedCorners, so the corners are cut from the already-cropped
        // image. The radius comes from _12mdp, converted from a float pixel size to an int.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide.with(continst)
                .load(list_info.get(i).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) continst.getResources().getDimension(R.dimen._12mdp))))
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((itemViewHolder.imageView));

        // A filter is always set, including the identity matrix for active quizzes. Without that,
        // a recycled holder would keep the grey filter from an inactive row it showed before.
        ColorMatrixColorFilter filter;
        if (list_info.get(i).getQuiz_status() == 0) {
            ColorMatrix colorMatrix = new ColorMatrix();
            // A saturation of 0 drops all colour, so inactive quizzes show in greyscale.
            colorMatrix.setSaturation(0);
            filter = new ColorMatrixColorFilter(colorMatrix);
        } else {
            ColorMatrix colorMatrix = new ColorMatrix();
            filter = new ColorMatrixColorFilter(colorMatrix);
        }

        itemViewHolder.imageView.setColorFilter(filter);
    }

    /**
     * Static route into the click handler, taking the adapter and the bound position.
     */
    public static void dispatchItemClick(Adapter_Quiz_Passed adapter_quiz_passed, int i, View view) {
        adapter_quiz_passed._lambda$onBindViewHolder$0(i, view);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent is
        // still passed so its layout params are applied.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_quiz_passed, viewGroup, false);
        return new ItemViewHolder(itemView);
    }


    /**
     * Empties the list passed to setData, so the caller sees it emptied too, and does not notify
     * the RecyclerView.
     */
    public void clear() {
        list_info.clear();
    }

    public List<Obj_Quiz_Passed> getData() {
        return list_info;
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if setData has not been called yet.
        return list_info.size();
    }

    public void setData(List<Obj_Quiz_Passed> myData) {
        // Keeps the given reference without copying it and does not notify, so the caller must
        // call a notify method afterwards.
        this.list_info = myData;
    }

}
