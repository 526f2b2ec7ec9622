/*
 * Binds a list of quiz entries into cards that show each entry's title and a rounded,
 * center-cropped image, and opens the quiz when its card is tapped. The list arrives through
 * setData and is read directly by the bind and count methods, so it must be set before the adapter
 * is attached. Each card click gets an AdapterClickListener built with the row position and this
 * adapter. forwardItemClick passes that position to openQuiz, which opens only quizzes whose
 * status is 1 and shows a toast for any other status.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz.adapter;

import android.content.Context;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.MyQuiz.model.Obj_MyQuiz;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_MyQuiz extends RecyclerView.Adapter<Adapter_MyQuiz.ItemViewHolder> {

    private Context continst;
    private List<Obj_MyQuiz> list_info;
    private ClsSharedPreference sharedPreference;

    public Adapter_MyQuiz(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_my_quiz, parent, false);
        return new ItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        // Each bind replaces the listener, so a recycled holder always carries the position of the
        // row it currently shows.
        holder.cardView.setOnClickListener(new AdapterClickListener(position, 14, this));

        holder.titleView.setText(list_info.get(position).getTitle());


        // Glide applies CenterCrop before RoundedCorners, so the image fills the card before its
        // corners are cut. The radius is the _12mdp dimension in pixels, truncated to int. The
        // placeholder stays until the load finishes, dontAnimate skips the fade-in, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide
                .with(continst)
                .load(list_info.get(position).getSlide_image())
                .placeholder(R.drawable.ic_placholder_large)
                .apply(new RequestOptions()
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners((int) continst.getResources().getDimension(
                                        R.dimen._12mdp))))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CardView cardView;
        public ImageView imageView;


        public ItemViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);

        }

        private void _bindViews(View view) {
            cardView = view.findViewById(R.id.cvItem);
            titleView = view.findViewById(R.id.tvTitle);
            imageView = view.findViewById(R.id.ivImage);
        }
    }

    /**
     * Keeps the caller's list by reference, and no change notification is sent from here, so the
     * caller refreshes the view.
     */
    public void setData(List<Obj_MyQuiz> list_info) {
        this.list_info = list_info;
    }

    public List<Obj_MyQuiz> getData() {
        return list_info;
    }

    /**
     * Empties the list in place, which also empties the list the caller passed to setData.
     */
    public void clear() {
        this.list_info.clear();
    }


    // Called by the item click listener
    public static void forwardItemClick(Adapter_MyQuiz adapter_myQuiz, int position, View view) {
        adapter_myQuiz.openQuiz(position, view);
    }

    private void openQuiz(int position, View view) {

        // Only a quiz_status of exactly 1 opens the quiz by its id. A status of 0, which is also
        // what a missing JSON key parses to, or any other value shows a short toast that the quiz
        // is inactive.
        if (list_info.get(position).getQuiz_status() == 1) {
            Global.goToQuizSingle(continst, list_info.get(position).getId());
        } else {
            Toast.makeText(continst, "آزمون غیر فعال شده است", Toast.LENGTH_SHORT).show();
        }
    }

}
