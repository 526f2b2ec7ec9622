/*
 * Displays category cards from a list passed to setData and routes a tapped card to the next
 * screen. Binding sizes the image from Global's screen size, toggles a pin marker and loads the
 * image through Glide from the stored file base URL. Clicks go through AdapterClickListener with
 * this adapter, and the static handleItemClick forwards to the private openItem. openItem chooses
 * the target activity from the page string, the item's next_level flag and its type. A channel
 * target also requires a logged-in user.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

import webinar.category.WebinarCategoryActivity;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {

    private List<Obj_Category> listinfo;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * When it is not "sub_category", every tap opens Act_Category in sub_category mode; in that
     * mode the item's level and type choose the destination.
     */
    public final String page;
    /**
     * Only "offline" changes binding: it hides the title and loads a local placeholder.
     */
    public final String displayMode;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public View pinView ,arrowView;
        public ConstraintLayout cardLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);

        }

        private void _bindViews(View view) {
            imageView = view.findViewById(R.id.iv_image_background);
            titleView = view.findViewById(R.id.tv_title);
            cardLayout = view.findViewById(R.id.cvItem);
            arrowView = view.findViewById(R.id.ivArrow);
            pinView = view.findViewById(R.id.iv_pin);



        }
    }

    public Adapter_Category(Context getcontinst, String mode,String page) {

        continst = getcontinst;
        displayMode = mode;
        this.page = page;

        // Created once and reused for the file URL prefix and the login check.
        sharedPreference = new ClsSharedPreference(getcontinst);

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Integer division on Global's screen size: with 1080, width is 1080 / 3 / 2 = 180 px and
        // height is 1080 / 4 / 2 = 135 px, a 4:3 box.
        params.width = ((Global.getSizeScreen(continst)/3)/2);
        params.height = (int) ((Global.getSizeScreen(continst)/4)/2);
        holder.imageView.setLayoutParams(params);

        if (displayMode.equals("offline")) {
            holder.titleView.setVisibility(View.GONE);
            Glide.with(continst).load(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.imageView);
        }

        // Only an is_pin of exactly 1 shows the marker. Any other value hides it, which also
        // clears a marker left on a recycled holder.
        boolean pin = listinfo.get(position).getIs_pin() == 1;
        holder.pinView.setVisibility(pin?View.VISIBLE:View.GONE);

        // The selected state lets the TextView marquee-scroll when its layout enables that
        // ellipsize mode.
        holder.titleView.setSelected(true);
        holder.titleView.setText(listinfo.get(position).getTitle());
        // The URL is the stored file base plus the item's image path. The image is center-cropped
        // before its corners are rounded by the _8mdp dimension, and results are cached on disk.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners((int) continst.getResources().getDimension(R.dimen._8mdp))))
                .into(holder.imageView);


        // The bound position, the integer 12 and this adapter go to AdapterClickListener, and the
        // arrow is hidden on every row.
        holder.cardLayout.setOnClickListener(new AdapterClickListener(position, 12,this));
        holder.arrowView.setVisibility(View.GONE);
    }


    /**
     * Public static entry point, so code outside the adapter can trigger the private openItem on a
     * given instance.
     */
    public static void handleItemClick(Adapter_Category instance, int position, View view) {
        instance.openItem(position, view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        return new ViewHolder(inflater.inflate(R.layout.item_category_webinar, parent, false));
    }

    /**
     * Each branch either assigns mIntent or returns, so the final startActivity always has an
     * intent. An item with a null type would throw at the first equals call in the leaf branch.
     */
    private void openItem(int position, View view) {

        Intent mIntent;
        // Top level: passes uuid, title and page "sub_category", so the next Act_Category screen
        // uses the routing below.
        if (!page.equals("sub_category")) {
            mIntent = new Intent(continst, Act_Category.class);
            mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
            mIntent.putExtra("title", listinfo.get(position).getTitle());
            mIntent.putExtra("page", "sub_category");
        } else {
            // next_level 1 reopens Act_Category in sub_category mode for a deeper level, this time
            // without a title.
            if (listinfo.get(position).getNext_level() == 1) {
                mIntent = new Intent(continst, Act_Category.class);
                mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
                mIntent.putExtra("page", "sub_category");

            } else {
                // Leaf items: the type string picks the destination. Most targets take the uuid
                // under "product_uuid", even non-product ones, while the channel list takes
                // "category_uuid".
                if (listinfo.get(position).getType().equals("shop_category")) {
                    mIntent = new Intent(continst, Act_List_All_Shop.class);
                    mIntent.putExtra("title", listinfo.get(position).getTitle());
                    mIntent.putExtra("action","single_category");
                    mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
                } else if (listinfo.get(position).getType().equals("product_category")) {
                    mIntent = new Intent(continst, Act_Category_Single.class);
                    mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
                } else if (listinfo.get(position).getType().equals("blog")) {

                    mIntent = new Intent(continst, Act_List_All_blog.class);
                    mIntent.putExtra("title", listinfo.get(position).getTitle());
                    mIntent.putExtra("action","single_category");
                    mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
                } else if (listinfo.get(position).getType().equals("forum")) {

                    mIntent = new Intent(continst, Act_Forum.class);
                    mIntent.putExtra("title", listinfo.get(position).getTitle());
                    mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
                } else if (listinfo.get(position).getType().equals("channel")) {
                    // Channel lists need a logged-in user; otherwise Global's login dialog is
                    // shown and nothing is started.
                    if (sharedPreference.isLoggedIn()) {
                        mIntent = new Intent(continst, Act_List_All_Channel.class);
                        mIntent.putExtra("category_uuid", listinfo.get(position).getUuid());
                    } else {
                        Global.showdialogin(continst);
                        return;
                    }
                }
                else if (listinfo.get(position).getType().equals("webinar")) {
                       mIntent = new Intent(continst, WebinarCategoryActivity.class);
                    mIntent.putExtra("product_uuid", listinfo.get(position).getUuid());
                } else {
                    // Unknown types are ignored, and no screen opens.
                    return;
                }
            }

        }


           continst.startActivity(mIntent);

    }


    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must run before the adapter is attached, since a null list throws here. setData
        // does not notify the adapter, so callers refresh it themselves after a later change.
        return listinfo.size();
    }

    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }


}
