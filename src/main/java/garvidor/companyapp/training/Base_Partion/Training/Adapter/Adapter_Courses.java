/*
 * Binds course rows and decides locking from the row before each one. setData stores the list and
 * the continuous flag, which isLocked reads both when binding and when clicking, so the lock icon
 * and the click guard always agree. Clicks resolve their position at click time, so they act on
 * the row actually under the finger.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The courses of a training. A row opens the course (Act_Course_Single_New with the course's
 * uuid and the page's source). When the training is continuous (1), a course stays locked until
 * the course before it is fully studied (percent 100).
 */
public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {

    private final FragmentActivity context;
    private final String source;
    private final ClsSharedPreference sharedPreference;
    /**
     * setData stores the caller's list itself, not a copy, so clear empties the caller's list too.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * Only the value 1 turns locking on; any other value leaves every course open.
     */
    private int continuous;

    public Adapter_Courses(FragmentActivity context, String source) {
        this.context = context;
        this.source = source;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Replaces the rows and the locking mode together, since isLocked depends on both.
     */
    public void setData(List<Obj_Data> listinfo, int continuous) {
        this.listinfo = listinfo;
        this.continuous = continuous;
    }

    public void clear() {
        listinfo.clear();
    }

    private boolean isLocked(int position) {
        // Example with continuous 1 and percents 100, 40, 0: row 0 is never locked, row 1 is open
        // because the row before it is at 100, and row 2 is locked because the row before it is at
        // 40.
        return continuous == 1 && position > 0 && listinfo.get(position - 1).getPercent() < 100;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Data obj = listinfo.get(position);
        holder.title.setText(obj.getTitle());
        // A percent of -1 or lower hides the label; 0 and above is shown, so 75 shows as %75.
        if (obj.getPercent() > -1) {
            holder.percent.setVisibility(View.VISIBLE);
            holder.percent.setText("%" + obj.getPercent());
        } else
            holder.percent.setVisibility(View.GONE);
        // The stored file URL base is prefixed to the image path; the placeholder shows while the
        // image loads or when it fails.
        Glide.with(context).load(sharedPreference.get_file_url() + obj.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        // Set on every bind, because a recycled holder may still show the lock from another row.
        holder.lock.setVisibility(isLocked(position) ? View.VISIBLE : View.GONE);
        holder.root.setOnClickListener(v -> {
            // Read at click time because the bound position can be stale after rows move;
            // NO_POSITION means the row is being removed, so the click is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // The lock is checked again at click time; a locked row shows a short message instead
            // of opening.
            if (isLocked(pos)) {
                Toast.makeText(context, "ابتدا دوره قبلی را کامل کنید", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, Act_Course_Single_New.class);
            // The course uuid is sent under the key product_uuid, the key the course page reads.
            intent.putExtra("product_uuid", listinfo.get(pos).getUuid());
            intent.putExtra("source", source);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final ImageView image;
        public final ImageView lock;
        public final TextView title;
        public final TextView percent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_Item);
            image = itemView.findViewById(R.id.iv_image);
            lock = itemView.findViewById(R.id.iv_lock);
            title = itemView.findViewById(R.id.tv_title);
            percent = itemView.findViewById(R.id.tv_percent);
        }
    }
}
