/*
 * Shows teachers in a RecyclerView, one row each with a square image, name, course count and
 * rich-text description. Images and videos inside the description open a gallery or a video
 * player. Tapping a row opens the teacher detail screen with that teacher's uuid. The list must be
 * supplied through setData before the RecyclerView queries it.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Teachers_list extends RecyclerView.Adapter<Adapter_Teachers_list.ItemViewHolder> {

    /**
     * Used for screen sizing, for starting activities and as the Glide context, so it must be able
     * to start activities.
     */
    private Context continst;
    /**
     * Stays null until setData, and getItemCount dereferences it. setData and clear both change
     * data without notifying the adapter, so the caller must refresh it.
     */
    private List<Obj_Teacher> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_Teachers_list(Context context) {
        this.continst=context;
        new Number_Formater_Aln();
        sharedPreference=new ClsSharedPreference(context);
    }

    /**
     * Makes the image square, with each side a quarter of Global.getSizeScreen. For example, 1080
     * gives 270; integer division truncates, so 1081 also gives 270.
     */
    public void setsize(ItemViewHolder holder){
        ViewGroup.LayoutParams params;
        params = holder.image.getLayoutParams();
        params.width = Global.getSizeScreen(continst)/4;
        params.height = Global.getSizeScreen(continst)/4;
        holder.image.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setsize(holder);
        String cnt=" دوره آموزشی";
        // The empty string forces the count to be converted to text before the label is appended.
        holder.countCourse.setText(listinfo.get(position).getProductCount()+""+cnt);
        holder.name.setText(listinfo.get(position).getFullName());
        holder.description.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int ImagePosition) {
                // The URLs are copied into an ArrayList because putStringArrayListExtra accepts
                // only that type.
                ArrayList<String> finalLstImg=new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    finalLstImg.add(i, imageUrls.get(i));
                }
                // A URL containing the "ThisIsVideo" marker is played as an online video after the
                // marker is removed. Any other URL opens the gallery at the clicked index with all
                // URLs.
                if(imageUrls.get(ImagePosition).contains("ThisIsVideo")){
                    Intent intent2=new Intent(continst,Act_VideoPlayer.class);
                    intent2.putExtra("file_name",imageUrls.get(ImagePosition).replace("ThisIsVideo", ""));
                    intent2.putExtra("type","online");
                    continst.startActivity(intent2);
                }else{
                    Intent intent = new Intent(continst,Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", imageUrls.size());
                    intent.putExtra("img_position", ImagePosition);
                    intent.putStringArrayListExtra("img_url", finalLstImg);
                    continst.startActivity(intent);
                }

            }
        });
        // The lambda captures the position at bind time, so rows must be rebound if items move.
        holder.root.setOnClickListener(view -> openTeacher(position, view));
        // The full image URL is the file base URL from shared preferences joined with the item's
        // image path. The result is circle-cropped and cached on disk both original and
        // transformed.
        Glide.with(continst).load(sharedPreference.get_file_url()+""+listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.image);

        
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainGroup = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teachers, parent, false);
        return new ItemViewHolder(mainGroup);
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Teacher> list) {
        listinfo = list;
    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }

    public void clear() {
        // Empties the same list object that was passed to setData, so the caller's list is emptied
        // too.
        listinfo.clear();
    }

    private void openTeacher(int pos, View view) {
        Intent intent = new Intent(continst, Act_Teachers_Single.class);
        // The detail screen reads the uuid under the "m_uuid" key.
        intent.putExtra("m_uuid", listinfo.get(pos).getUuid());
        continst.startActivity(intent);
    }

    /**
     * Lets code outside the adapter open the same detail screen for a given position.
     */
    public static void onItemClicked(Adapter_Teachers_list adapter, int pos, View view) {
        adapter.openTeacher(pos, view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        // @formatter:off
        public ImageView image ;
        public TextView name;
        public TextView countCourse;
        public RichText description;
        public ConstraintLayout root ;
        // @formatter:on

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            // @formatter:off

            image  = (ImageView) itemView.findViewById(R.id.iv_img);
            name  = (TextView) itemView.findViewById(R.id.tv_name);
            countCourse  = (TextView) itemView.findViewById(R.id.tv_count_course);
            description  = (RichText) itemView.findViewById(R.id.tv_desc);
            root = itemView.findViewById(R.id.cl_root);

            // @formatter:on
        }
    }

}
