/*
 * Shows a row of round story-category thumbnails, each sized to a fifth of the usable screen
 * width. Each thumbnail gets a background that marks whether all of its stories have been watched.
 * Watched state comes from the list ClsSharedPreference.getListStoryWatch returns, which is reread
 * on every bind and matched by category uuid and story uuid. Clicks go to OnStoryClickListener
 * along with the full list and the currentTime given to setData. In "offline" mode, binds skip the
 * watched check and clicks do nothing.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ItemViewHolder> {

    private List<Obj_Category> listinfo;
    private List<Obj_Category> listStoryWatch;
    private Context context;
    private String type;
    private ClsSharedPreference sharedPreference;
    private long currentTime;
    public OnStoryClickListener onStoryClickListener;

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Runs first, so the size is set even for offline placeholders.
        setViewItems(holder);

        if (!type.equals("offline")) {
            // the first watched entry of this category decides: watched only if each of its stories was seen
            boolean flag_story_uuid = false;
            listStoryWatch = sharedPreference.getListStoryWatch();
            for (int j = 0; j < listStoryWatch.size(); j++) {
                if (listinfo.get(position).getUuid().equals(listStoryWatch.get(j).getUuid())) {
                    boolean flag_childStory_uuid = false;
                    // If the category has no stories, this loop never runs, the flag stays false
                    // and the category counts as unwatched. Example: with stories A and B and a
                    // saved entry holding only A, A is found, B is not, the loop breaks and the
                    // gradient background is used.
                    for (int k = 0; k < listinfo.get(position).getStories().size(); k++) {
                        flag_childStory_uuid = false;
                        for (int i = 0; i < listStoryWatch.get(j).getStories().size(); i++) {

                            if (((Obj_Story) listinfo.get(position).getStories().get(k)).getUuid().equals(((Obj_Story) listStoryWatch.get(j).getStories().get(i)).getUuid())) {
                                flag_childStory_uuid = true;
                                break;
                            }
                        }
                        if (!flag_childStory_uuid) {
                            break;
                        }
                    }
                    flag_story_uuid = flag_childStory_uuid;
                    break;
                }
            }
            // bg_story marks a fully watched category; any other case, including a category with
            // no saved entry, gets bg_gradient.
            if (flag_story_uuid) {
                holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_story));
            } else {
                holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient));
            }
        }

        // Runs in offline mode too; the URL is the file base plus the category image, cropped to a
        // circle.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + getData().get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .circleCrop().dontAnimate()
                .into(holder.image);

        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline rows receive clicks but ignore them; other rows pass the bound position,
                // the whole list and the thumbnail ImageView to the listener.
                if (type.equals("offline")) {
                    return;
                }
                onStoryClickListener.onStoryClick(type, position, currentTime, listinfo, holder.image);
            }
        });

        // A null title hides the label with GONE, and the empty setText clears any text left over
        // from a recycled row.
        if (getData().get(position).getTitle() != null) {
            holder.titleView.setText("" + getData().get(position).getTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ConstraintLayout clickView;
        public ConstraintLayout rootView;
        public ConstraintLayout contentLayout;
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Any exception while finding views is printed and not rethrown, so the holder is
            // still created with whichever fields were set before the failure.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_imge);
            clickView = (ConstraintLayout) itemView.findViewById(R.id.clClick);
            rootView = (ConstraintLayout) itemView.findViewById(R.id.root);
            contentLayout = (ConstraintLayout) itemView.findViewById(R.id.clContent);
            ConstraintLayout cl = (ConstraintLayout) itemView.findViewById(R.id.clOne);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    public Adapter_Story(Context context, String type, OnStoryClickListener onStoryClickListener) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
        this.onStoryClickListener = onStoryClickListener;
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    /**
     * currentTime is stored with the list and only forwarded to the click listener.
     */
    public void setData(List<Obj_Category> listinfo, long currentTime) {
        this.listinfo = listinfo;
        this.currentTime = currentTime;
    }

    /**
     * Width and height are equal: if getSizeScreen returns 1080 and converDpToPixel(52) returns
     * 156, each side is (1080 - 156) / 5 = 184 pixels, with the fraction dropped.
     */
    public void setViewItems(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
        params.width = (Global.getSizeScreen(context) - Global.converDpToPixel(52, context)) / 5;
        params.height = (Global.getSizeScreen(context) - Global.converDpToPixel(52, context)) / 5;
        holder.rootView.setLayoutParams(params);
    }

    /**
     * Implemented by the hosting screen; it is called only for rows whose type is not "offline".
     */
    public interface OnStoryClickListener {
        void onStoryClick(String type, int position, long currentTime, List<Obj_Category> list, ImageView img_profile);
    }
}
