/*
 * Shows teacher cards with a circular photo, full name and course count, or circular placeholders
 * when the type is "offline". The type string fixed at construction picks the branch on every
 * bind. Each card opens Act_Teachers_Single with the teacher's uuid. setData must run before the
 * list is shown, because getItemCount reads the list without a null check.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ViewHolder> {

    private Context continst;
    private List<Obj_Teacher> listinfo;
    private String type;
    private ClsSharedPreference sharedPreference;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The photo is a square a quarter of the screen value on each side; 1080 gives 270 by 270.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 4;
        params.width = Global.getSizeScreen(continst) / 4;
        holder.image.setLayoutParams(params);

        // Only "main" and "offline" are handled; any other type leaves the texts and image as they
        // were after the holder's last bind.
        if (type.equals("main")) {
            Glide.with(continst).load(sharedPreference.get_file_url() + getData().get(position).getImage())
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.image);

            holder.titleView.setText(getData().get(position).getFullName());
            // The product count is shown as a number followed by a fixed text label.
            holder.courseCountView.setText(getData().get(position).getProductCount() + " دوره آموزشی");

        } else if (type.equals("offline")) {
            // Offline mode hides the texts with INVISIBLE so the card keeps its height, and shows
            // the placeholder through the same circle crop.
            holder.titleView.setVisibility(View.INVISIBLE);
            holder.courseCountView.setVisibility(View.INVISIBLE);
            Glide.with(continst).load(R.drawable.ic_placholder)
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.image);
        }

        // The listener is attached for every type, offline included, and reads the uuid from the
        // list entry at the position captured during this bind.
        holder.clickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(continst, Act_Teachers_Single.class);
                intent.putExtra("m_uuid", getData().get(position).getUuid());
                continst.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_teachers_main, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView courseCountView;
        public ImageView image;
        public TextView titleView;
        public ConstraintLayout clickableLayout;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            courseCountView = (TextView) itemView.findViewById(R.id.tv_count_course);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(R.id.cl_Item);
            clickableLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_clickable);
        }
    }

    /**
     * type is stored once; the file base URL used for photos comes from the ClsSharedPreference
     * created here.
     */
    public Adapter_Teachers(Context context, String type) {
        this.continst = context;
        this.type = type;
        sharedPreference=new ClsSharedPreference(context);
    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Teacher> listinfo) {
        this.listinfo = listinfo;
    }


}
