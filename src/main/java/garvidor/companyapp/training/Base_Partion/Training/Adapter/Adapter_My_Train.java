/*
 * Binds the user's trainings and sends each tap to the matching screen. block_ticket is fixed at
 * construction and hides or shows every row's ticket button. The row click reads the percent
 * preference at the moment of the tap to choose between the two training pages. Both click
 * handlers resolve the position when tapped, so they open the training actually under the finger.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The user's trainings: image, title and study percent. A row opens the training page (the
 * percent page when percentages are on); the ticket button opens the training's support, unless
 * tickets are blocked by the app's config.
 */
public class Adapter_My_Train extends RecyclerView.Adapter<Adapter_My_Train.ItemViewHolder> {

    private final FragmentActivity context;
    /**
     * Fixed for the adapter's life; changing it needs a new adapter.
     */
    private final boolean block_ticket;
    private final ClsSharedPreference sharedPreference;
    /**
     * setData keeps the caller's list itself, not a copy.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();

    public Adapter_My_Train(FragmentActivity context, boolean block_ticket) {
        this.context = context;
        this.block_ticket = block_ticket;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_train, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Data obj = listinfo.get(position);
        holder.title.setText(obj.getTitle());
        // A percent of -1 or lower hides both the label and the bar; for example, 60 shows %60
        // with the bar set to 60.
        if (obj.getPercent() > -1) {
            holder.percent.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.percent.setText("%" + obj.getPercent());
            holder.progressBar.setProgress(obj.getPercent());
        } else {
            holder.percent.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
        // Prefixes the stored file URL base to the image path; the placeholder covers loading and
        // failure.
        Glide.with(context).load(sharedPreference.get_file_url() + obj.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        // Set on every bind so a recycled holder never keeps another row's visibility.
        holder.ticket.setVisibility(block_ticket ? View.GONE : View.VISIBLE);
        holder.ticket.setOnClickListener(v -> {
            // The position is resolved at click time; NO_POSITION means the row is leaving the
            // list, so the click is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(context, Act_Support.class);
            intent.putExtra("product_uuid", listinfo.get(pos).getUuid());
            context.startActivity(intent);
        });
        holder.root.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Intent intent;
            // The preference is read at click time, so a change to it applies to the next tap
            // without rebinding rows.
            if (sharedPreference.get_Percent_Active())
                intent = new Intent(context, Act_Training_Single_Percent.class);
            else
                intent = new Intent(context, Act_Training_Single.class);
            // Both training pages read the uuid under the same key, product_uuid.
            intent.putExtra("product_uuid", listinfo.get(pos).getUuid());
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
        public final TextView title;
        public final TextView percent;
        public final ProgressBar progressBar;
        public final TextView ticket;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_Item);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            percent = itemView.findViewById(R.id.tv_percent);
            progressBar = itemView.findViewById(R.id.progressbar);
            ticket = itemView.findViewById(R.id.tv_ticket);
        }
    }
}
