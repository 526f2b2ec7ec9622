/*
 * One class binds and routes the rows of all three marked-moments screens. The level passed to the
 * constructor picks which fields fill the title, count and image, and which activity a tap starts
 * with which extras. Counts for training and course rows are computed while binding, by querying
 * FavFileStore again for the current user. Glide loads images from the stored base file URL plus
 * the row's image name.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Course;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.FavFileStore;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Rows of the marked-files lists, on three levels: trainings (LEVEL_TRAIN) open their courses,
 * courses (LEVEL_COURSE) open their marks, and a mark (LEVEL_FILE) plays its file in the player
 * from the marked position.
 */
public class Adapter_FavFile extends RecyclerView.Adapter<Adapter_FavFile.ItemViewHolder> {

    /**
     * Any level other than LEVEL_TRAIN or LEVEL_COURSE is handled as LEVEL_FILE, both when binding
     * and on click.
     */
    public static final int LEVEL_TRAIN = 0;
    public static final int LEVEL_COURSE = 1;
    public static final int LEVEL_FILE = 2;

    private final Context context;
    private final int level;
    private final ClsSharedPreference sharedPreference;
    private final FavFileStore store;
    /**
     * Starts empty so the list shows nothing until setData; setData then keeps the caller's list
     * itself.
     */
    private List<Obj_FavFile> listinfo = new ArrayList<>();

    public Adapter_FavFile(Context context, int level) {
        this.context = context;
        this.level = level;
        this.sharedPreference = new ClsSharedPreference(context);
        this.store = new FavFileStore(context);
    }

    /**
     * Does not notify; callers follow it with notifyDataSetChanged. The list must not be null,
     * because getItemCount reads its size.
     */
    public void setData(List<Obj_FavFile> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offline_favfile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_FavFile item = listinfo.get(position);
        String image;
        if (level == LEVEL_TRAIN) {
            holder.titleView.setText(item.getTrain_name());
            // Number of distinct courses the user has marks in for this training, found by reading
            // the whole store again for this row.
            holder.countView.setText("تعداد فصل : " + store.courses(sharedPreference.get_uuid(), item.getId_train()).size());
            image = item.getTrain_img();
        } else if (level == LEVEL_COURSE) {
            holder.titleView.setText(item.getCourse_name());
            holder.countView.setText("تعداد نشان : " + store.files(sharedPreference.get_uuid(), item.getId_course()).size());
            image = item.getCourse_img();
        } else {
            holder.titleView.setText(item.getName_file());
            long ms;
            try {
                // time_file holds milliseconds as text; null or non-numeric values fall back to 0
                // and show as 00:00.
                ms = Long.parseLong(item.getTime_file());
            } catch (Exception e) {
                ms = 0;
            }
            // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so 02:05. Minutes are
            // not wrapped, so 3700000 ms shows 61:40.
            String time = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms), TimeUnit.MILLISECONDS.toSeconds(ms) % 60);
            // The note is appended after a dash only when it is neither null nor empty.
            holder.countView.setText(item.getDescription() == null || item.getDescription().isEmpty() ? time : time + " - " + item.getDescription());
            // A mark without its own image name shows the course image instead.
            image = item.getImg_file() != null ? item.getImg_file() : item.getCourse_img();
        }
        // Stored image values are names relative to the base file URL kept in ClsSharedPreference.
        // Glide caches on disk, shows the placeholder while loading and skips the fade-in.
        Glide.with(context).load(sharedPreference.get_file_url() + image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.imageView);
        holder.itemLayout.setOnClickListener(v -> {
            // The position is read at click time because the bound position can be stale after the
            // list changes; NO_POSITION means the row is being removed, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Obj_FavFile clicked = listinfo.get(pos);
            Intent intent;
            if (level == LEVEL_TRAIN) {
                intent = new Intent(context, Act_FavFile_Course.class);
                intent.putExtra("id_train", clicked.getId_train());
                intent.putExtra("train_name", clicked.getTrain_name());
            } else if (level == LEVEL_COURSE) {
                intent = new Intent(context, Act_FavFile_File.class);
                intent.putExtra("id_course", clicked.getId_course());
                intent.putExtra("course_name", clicked.getCourse_name());
            } else {
                intent = new Intent(context, Act_PlayFilePro.class);
                // The player gets the mark's file id, its position in time_file and the course id
                // under the key course_uuid, plus the three image names.
                intent.putExtra("type_player", "favfile");
                intent.putExtra("id_file_fav", clicked.getId_file());
                intent.putExtra("time_file", clicked.getTime_file());
                intent.putExtra("course_uuid", clicked.getId_course());
                intent.putExtra("course_img", clicked.getCourse_img());
                intent.putExtra("train_img", clicked.getTrain_img());
                intent.putExtra("img_file", clicked.getImg_file());
            }
            // In the screens shown, the context is the hosting activity, so starting an activity
            // from it needs no new-task flag.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout itemLayout;
        public final TextView titleView, countView;
        public final ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.iv_image);
            itemLayout = itemView.findViewById(R.id.rl_Item);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
