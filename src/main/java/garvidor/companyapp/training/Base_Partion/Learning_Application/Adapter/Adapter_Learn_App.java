/*
 * Shows learning items in a RecyclerView. Each row has a title, a rich-text description, a preview
 * image and a play button. The list is supplied through setData, and row sizes come from the
 * screen size given to the constructor. Taps on the row or the play button open the video player
 * with the item's file URL. Taps on images inside the description open either the video player or
 * the picture viewer. The static accessors at the bottom let the anonymous listeners read the
 * adapter's context, list and preferences.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ItemViewHolder> {
    /**
     * Only setData assigns this list, so setData must run before the RecyclerView asks for a count
     * or binds a row.
     */
    private List<Obj_Data> listinfo;
    private Context continst;
    /**
     * Base length in pixels used by setViewItem to size the image and the play button.
     */
    private int sizeScreen;
    /**
     * Supplies the base file URL that is put in front of each item's file path.
     */
    private ClsSharedPreference sharedPreference;

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Holds the views of one item_learn_app row so they are looked up once per holder and not on
     * every bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,playButton;
        public TextView title;
        public RichText content;
        public RelativeLayout itemLayout;

        /**
         * Any exception from the lookups is printed and swallowed, so fields after a failing cast
         * stay null.
         */
        public ItemViewHolder(View view) {
            super(view);
            try {
                _bindViews(view);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        private void _bindViews(View view) {
            image = (ImageView) view.findViewById(R.id.ivImg);
            playButton = (ImageView) view.findViewById(R.id.ivPlay);
            title = (TextView) view.findViewById(R.id.tvtitle);
            content = (RichText) view.findViewById(R.id.tvContent);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rlItem);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, because the RecyclerView attaches the
        // row itself.
        View itemView = LayoutInflater.from(continst)
                .inflate(R.layout.item_learn_app, parent, false);

        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        return viewHolder;
    }

    public Adapter_Learn_App(Context context,int sizeScreen) {
        this.continst = context;
        this.sizeScreen = sizeScreen;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Data> newslist) {
        this.listinfo = newslist;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * The click listeners capture the position at bind time, so they read the list entry that was
     * at that index when the row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull final Adapter_Learn_App.ItemViewHolder holder, final int position) {
        holder.title.setText(listinfo.get(position).getTitle());
        // The rich-text callback gets the URLs of all images in the description and the index of
        // the tapped one.
        holder.content.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrlList, int index) {
                int img_count = imageUrlList.size();
                int img_position = index;
                // The URLs are copied into an ArrayList because putStringArrayListExtra accepts
                // only that type.
                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < img_count; i++) {
                    arraylist.add(imageUrlList.get(i));
                }
                // entries tagged with "ThisIsVideo" open the video player, the rest the picture viewer
                if(imageUrlList.get(index).contains("ThisIsVideo")){
                    Intent intent = new Intent(getContext(Adapter_Learn_App.this), Act_VideoPlayer.class);
                    // The marker is removed before the value is passed on. For example,
                    // "clip.mp4ThisIsVideo" becomes "clip.mp4".
                    intent.putExtra("file_name", imageUrlList.get(index).replace("ThisIsVideo",""));
                    intent.putExtra("type","online");
                    getContext(Adapter_Learn_App.this).startActivity(intent);
                }else {
                    // The picture viewer gets the full list and the tapped index, so it can open
                    // at that image and page through the rest.
                    Intent intent = new Intent(getContext(Adapter_Learn_App.this), Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", img_count);
                    intent.putExtra("img_position", img_position);
                    intent.putStringArrayListExtra("img_url", arraylist);
                    getContext(Adapter_Learn_App.this).startActivity(intent);
                }
            }
        });
        // The image URL is the preference base URL followed by the item's file path. Glide caches
        // it on disk and shows a placeholder until it loads.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.image);

        // A tap on the whole row and a tap on the play button do the same thing. Both open the
        // video player with the same base URL plus file path that the preview image is loaded
        // from.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(getContext(Adapter_Learn_App.this), Act_VideoPlayer.class);
                intent.putExtra("file_name", getSharedPreference(Adapter_Learn_App.this).get_file_url()+((Obj_Data) getListInfo(Adapter_Learn_App.this).get(position)).getFile().getPath());
                intent.putExtra("type","online");
                getContext(Adapter_Learn_App.this).startActivity(intent);
                ((Activity)getContext(Adapter_Learn_App.this)).overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(Adapter_Learn_App.this), Act_VideoPlayer.class);
                intent.putExtra("file_name", getSharedPreference(Adapter_Learn_App.this).get_file_url()+((Obj_Data) getListInfo(Adapter_Learn_App.this).get(position)).getFile().getPath());
                intent.putExtra("type","online");
                getContext(Adapter_Learn_App.this).startActivity(intent);
                ((Activity)getContext(Adapter_Learn_App.this)).overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
            }
        });

        // Sizes are applied again on every bind because recycled holders keep whatever params they
        // were given before.
        setViewItem(holder);
    }

    /**
     * The image height is a third of sizeScreen, and the play button is a square a tenth of it.
     * With sizeScreen 1080, the image is 360 px high and the button is 108 by 108.
     */
    public void setViewItem(ItemViewHolder holder) {

        ViewGroup.LayoutParams layoutParams  = holder.image.getLayoutParams();
        layoutParams.height = (sizeScreen/3);
        holder.image.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParamsPlayButton = holder.playButton.getLayoutParams();
        layoutParamsPlayButton.height = (sizeScreen/10);
        layoutParamsPlayButton.width = (sizeScreen/10);
        holder.playButton.setLayoutParams(layoutParamsPlayButton);
    }

    /**
     * Static accessors take the adapter explicitly. The inner listeners call them with
     * Adapter_Learn_App.this.
     */
    public static Context getContext(Adapter_Learn_App adapter_learn_app){
        return adapter_learn_app.continst;
    }

    public static List getListInfo (Adapter_Learn_App adapter_learn_app){
        return adapter_learn_app.listinfo;
    }

    public static ClsSharedPreference getSharedPreference(Adapter_Learn_App adapter_learn_app){
        return adapter_learn_app.sharedPreference;
    }
}
