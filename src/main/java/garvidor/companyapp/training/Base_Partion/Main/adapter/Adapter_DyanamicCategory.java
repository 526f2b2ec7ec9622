/*
 * Shows category tiles in a RecyclerView and sends a tapped tile to a screen chosen by the page
 * string given at construction. The caller supplies the list through setData, and getItemCount
 * reports zero while no list is set. onBindViewHolder sizes each tile from the screen size, loads
 * its image with Glide and sets the VIP and pin markers. It then gives the card an
 * AdapterClickListener holding this adapter, the item and its position. onItemClick checks the
 * subscription flag before it routes by the item's next_level and type and by the page value.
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

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Course.Adapter.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_DyanamicCategory extends RecyclerView.Adapter<Adapter_DyanamicCategory.ViewHolder> {
    /**
     * Forwards to the instance onItemClick, so code holding only the adapter reference can run the
     * same routing for an item.
     */
    public static void onItemClick(Adapter_DyanamicCategory a, Obj_Category obj, int position, View view) { a.onItemClick(obj, position, view); }

    /**
     * Used to inflate rows, as the Glide context and to start every activity this adapter opens.
     */
    private final Context continst;
    private final String type;
    private final ClsSharedPreference sharedPreference;
    private final String page;
    private List<Obj_Category> listinfo;
    /**
     * Starts false, so every VIP item leads to the messenger settings screen until
     * setHasSubscription(true) is called.
     */
    private boolean hasSubscription = false;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Obj_Category obj = listinfo.get(position);
        ViewGroup.LayoutParams layoutParams = holder.imageBackground.getLayoutParams();
        // Integer division from whatever Global.getSizeScreen returns: for 1080, the width is
        // 1080/3/2 = 180 and the height is 1080/4/2 = 135.
        layoutParams.width = Global.getSizeScreen(continst) / 3 / 2;
        layoutParams.height = Global.getSizeScreen(continst) / 4 / 2;

        holder.imageBackground.setLayoutParams(layoutParams);

        // The offline branch does not return. The title is hidden and a large placeholder is
        // requested, but the later Glide call targets the same ImageView and replaces that
        // request.
        if (type.equals("offline")) {

            holder.title.setVisibility(View.GONE);
            Glide.with(continst).load(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.imageBackground);

        }

        // A TextView must be in the selected state for marquee scrolling, if the layout sets that
        // ellipsize mode.
        holder.title.setSelected(true);
        holder.title.setText(obj.getTitle());

        // The image URL is the base file URL stored in preferences with the item's image path
        // appended, cropped to fill and given corner rounding from the _8mdp dimension.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + obj.getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners((int) continst.getResources().getDimension(R.dimen._8mdp))))
                .into(holder.imageBackground);

        // Hide arrow
        holder.arrowIcon.setVisibility(View.GONE);

        // VIP badge
        holder.vipBadge.setVisibility(obj.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        // Pin icon
        holder.pinIcon.setVisibility(obj.getIs_pin() == 1 ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind, so it carries the position this holder was
        // bound at, not any later position.
        holder.cardItem.setOnClickListener(new AdapterClickListener(this, obj, position, 8));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_category_webinar, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The VIP check runs first, so a VIP item without a subscription opens the messenger settings
     * even when it has subcategories. Otherwise next_level 1 opens a nested category list. Any
     * other value routes by page, and an unknown page does nothing.
     */
    public void onItemClick(Obj_Category obj, int position, View view) {
        // Check if category is VIP and user doesn't have subscription
        if (obj.getIs_vip() == 1 && !hasSubscription) {
            Intent intent = new Intent(continst, Act_MessengerSetting.class);
            continst.startActivity(intent);
            return;
        }

        // Check if category has subcategories (next_level = 1)
        if (obj.getNext_level() == 1) {
            // Open sub-category list
            Intent intent = new Intent(continst, Act_DynamicCategory.class);
            // The same page value is passed on, so the nested Act_DynamicCategory can route its
            // own leaf items the same way.
            intent.putExtra("title", obj.getTitle());
            intent.putExtra("product_uuid", obj.getUuid());
            intent.putExtra("page", page);
            continst.startActivity(intent);
        } else {
            // Handle direct navigation based on page type
            Intent intent;
            if (page.equals("FREE_FILE_LIST")) {
                intent = new Intent(continst, Act_FreeFileList.class);
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("action", "single_category");
                intent.putExtra("product_uuid", obj.getUuid());
            } else if (page.equals("ARTICLE_LIST")) {
                intent = new Intent(continst, Act_List_All_blog.class);
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("action", "single_category");
                intent.putExtra("product_uuid", obj.getUuid());
            } else if (page.equals("FORUM_LIST")) {
                // In a forum list, a category of type "5" opens the channel list and requires
                // login, while any other type opens the forum screen.
                if (obj.getType().equals("5")) {
                    // Channel - requires login
                    if (!sharedPreference.isLoggedIn()) {
                        // Shows the login dialog and stops without starting an activity.
                        Global.showdialogin(continst);
                        return;
                    }
                    intent = new Intent(continst, Act_List_All_Channel.class);
                    intent.putExtra("category_uuid", obj.getUuid());
                } else {
                    intent = new Intent(continst, Act_Forum.class);
                    intent.putExtra("title", obj.getTitle());
                    intent.putExtra("product_uuid", obj.getUuid());
                }
            } else if (page.equals("CHANNEL_CATEGORY_LIST")) {
                // Channel categories require login just as type "5" forum items do.
                if (!sharedPreference.isLoggedIn()) {
                    Global.showdialogin(continst);
                    return;
                }
                intent = new Intent(continst, Act_List_All_Channel.class);
                intent.putExtra("category_uuid", obj.getUuid());
            } else if (page.equals("TRAIN_CATEGORY_LIST")) {
                intent = new Intent(continst, Act_Category_Single.class);
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("product_uuid", obj.getUuid());
            } else if (page.equals("SHOP_CATEGORY_LIST")) {
                intent = new Intent(continst, Act_List_All_Shop.class);
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("action", "single_category");
                intent.putExtra("product_uuid", obj.getUuid());
            } else if (page.equals("SHARED_TRAIN")) {
                // This branch reads the title and uuid from the list at the bound position instead
                // of from obj. It starts its own activity and returns early.
                Intent intent1 = new Intent(continst, Act_Shared_Train.class);
                intent1.putExtra("title", listinfo.get(position).getTitle());
                intent1.putExtra("category_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent1);
                return;
            } else {
                return;
            }
            continst.startActivity(intent);
        }
    }

    /**
     * When type is "offline", binding changes, and page selects the routing in onItemClick. The
     * preference helper is built once from the same context.
     */
    public Adapter_DyanamicCategory(Context continst, String type, String page) {
        this.continst = continst;
        this.type = type;
        this.page = page;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Returns zero when setData has not been called or was given null, so the RecyclerView
        // draws no rows instead of failing.
        return (listinfo == null) ? 0 : listinfo.size();
    }

    /**
     * Stores the list reference as given and does not notify the RecyclerView, so the caller must
     * request a refresh after setting data.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * The flag is read only when a tile is tapped, so a change applies to the next tap without any
     * rebind.
     */
    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    /**
     * Looks up each row's views once at creation so binding only updates them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageBackground;
        public TextView title;
        public ConstraintLayout cardItem;
        public View arrowIcon;
        public TextView vipBadge;
        public ImageView pinIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            imageBackground = itemView.findViewById(R.id.iv_image_background);
            title = itemView.findViewById(R.id.tv_title);
            cardItem = itemView.findViewById(R.id.cvItem);
            arrowIcon = itemView.findViewById(R.id.ivArrow);
            vipBadge = itemView.findViewById(R.id.tv_vip_badge);
            pinIcon = itemView.findViewById(R.id.iv_pin);
        }
    }
}
