/*
 * Drives the main dashboard grid. Each Obj_Dashboard entry becomes a tile showing a title, an icon
 * loaded through Glide from the stored file base URL, and two badges that its flags switch on or
 * off. Tapping a tile passes the entry to doIntent, which switches on the entry's click-action
 * string. Depending on that string it opens a screen with extras, starts the quiz or dictionary
 * module, opens an external app or the browser, or shows a toast. Actions that need an account
 * check ClsSharedPreference.isLoggedIn first and otherwise show a login prompt dialog. setData
 * must supply the list and both module objects before the grid is shown or any tile is tapped.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Gallery.Act_GalleryList;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Reagent.Act_Reagent_Fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Tools.ToolsActivity;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

import webinar.category.WebinarCategoryActivity;

public class Adapter_Btn_Main_Daynamic extends RecyclerView.Adapter<Adapter_Btn_Main_Daynamic.ViewHolder> {

    /**
     * Set only by setData. getItemCount, binding and click handling all read it directly, so it
     * must be non-null before the RecyclerView asks for items.
     */
    private List<Obj_Dashboard> listinfo;
    /**
     * Used for inflation, image loading, dialogs, toasts and every startActivity call. The QUIZ,
     * QUIZ_ADVICE and DICTIONARY actions cast it to Activity, so it must be an Activity for those
     * tiles.
     */
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the login prompt shown most recently, so its button handlers and
     * handleLoginDialogClick can dismiss it. Each showdialogin call replaces it with a new dialog.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * This and appQuiz arrive through setData and are only touched when a dictionary or quiz tile
     * is tapped; init is always called on them just before their module is started.
     */
    private AppDictionary appDictionary;
    private AppQuiz appQuiz;

    // Click action keys sent by the dashboard
    public static final String sharedTrainCategoryKey = "SHARED_TRAIN";
    /**
     * Each key in this block equals an action string that doIntent matches, and in the list cases
     * that string is forwarded as the page extra. Of these keys, only sharedTrainCategoryKey and
     * forumListKey are read by name in this class.
     */
    public static final String trainCategoryListKey = "TRAIN_CATEGORY_LIST";
    public static final String channelCategoryKey = "CHANNEL_CATEGORY_LIST";
    public static final String freeFileListKey = "FREE_FILE_LIST";
    public static final String forumListKey = "FORUM_LIST";
    public static final String blogListKey = "ARTICLE_LIST";
    public static final String shopCategoryListKey = "SHOP_CATEGORY_LIST";

    /**
     * Only the preference helper is created here, from the given context. The list and the module
     * objects stay unset until setData is called.
     */
    public Adapter_Btn_Main_Daynamic(Context continst) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(this.continst);
    }

    /**
     * Looks up the tile's views once per inflated item_btn layout, so each later bind reuses them
     * instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //view bind
        public View badgeView;
        public ImageView iconView;
        public TextView titleView;
        public View itemLayout;
        public View clickLayout;
        public View newBadgeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        /**
         * Every id looked up here must exist in item_btn, or the matching field is null and the
         * first bind that touches it throws.
         */
        private void _bindViews(View itemView) {

            badgeView = itemView.findViewById(R.id.vBadge);
            iconView = itemView.findViewById(R.id.ivIcon);
            ImageView ivBg = itemView.findViewById(R.id.ivBg);
            titleView = itemView.findViewById(R.id.tvTitle);
            itemLayout = itemView.findViewById(R.id.llItem);
            clickLayout = itemView.findViewById(R.id.llOnClick);
            newBadgeView = itemView.findViewById(R.id.tvBadge);

        }
    }

    public class DrawableGradient extends GradientDrawable {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the tile gets the right layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_btn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //set size
        ViewGroup.LayoutParams LayoutParams = holder.itemLayout.getLayoutParams();
        // Fits three tile heights into the screen value, minus a third of the _56mdp dimension.
        // Both divisions are integer. For example, if Global.getSizeScreen returns 1080 and the
        // dimension resolves to 168.0 px, the cast gives 168, and the height is 360 - 56 = 304.
        LayoutParams.height = (Global.getSizeScreen(continst) / 3) - ((int) continst.getResources().getDimension(R.dimen._56mdp) / 3);
        holder.itemLayout.setLayoutParams(LayoutParams);

        //set title
        holder.titleView.setText(listinfo.get(position).getBtn_title());


        //set icon
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getBtn_icon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iconView);


        // The lambda captures the position bound here and routes through handleItemClick to
        // doIntent with that entry from listinfo.
        holder.clickLayout.setOnClickListener(v -> handleItemClick(position, v));

        // GONE, not INVISIBLE, so a hidden badge takes no space. Both flags are set again on every
        // bind because holders are recycled and would otherwise keep an earlier tile's badges.
        holder.badgeView.setVisibility(listinfo.get(position).isBadge() ? View.VISIBLE : View.GONE);
        holder.newBadgeView.setVisibility(listinfo.get(position).isNew() ? View.VISIBLE : View.GONE);



    }

    @Override
    public int getItemCount() {
        // Returns the size of the list given to setData, so setData has to run before the adapter
        // is attached.
        return listinfo.size();
    }

    /**
     * Hands back the adapter's own list reference, so changes made through it show up in later
     * binds.
     */
    public List<Obj_Dashboard> getData() {
        return listinfo;
    }


    /**
     * Only stores the references and does not notify the adapter. A caller replacing data on a
     * grid already on screen must trigger the refresh itself.
     */
    public void setData(List<Obj_Dashboard> listinfo, AppDictionary appDictionary, AppQuiz appQuiz) {
        this.listinfo = listinfo;
        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;
    }

    /**
     * Only the position selects the entry; the view argument plays no part in the result.
     */
    private void handleItemClick(int position, View view) {
        doIntent(listinfo.get(position));
    }

    /**
     * Static entry points that forward to the private handlers, so code outside the adapter can
     * trigger a tile or the login button for a given adapter instance.
     */
    public static void onItemClick(Adapter_Btn_Main_Daynamic adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }

    public static void onLoginDialogClick(Adapter_Btn_Main_Daynamic adapter, Context context, View view) {
        adapter.handleLoginDialogClick(context, view);
    }

    /**
     * Dismisses the current prompt before opening the login screen. This relies on showdialogin
     * having already created Dialog_CustomeInst.
     */
    private void handleLoginDialogClick(Context context, View view) {
        Dialog_CustomeInst.dismiss();
        context.startActivity(new Intent(continst, Act_Login.class));
    }

    /**
     * Builds a new dialog on every call. The first listener leads to the login screen and the
     * second only dismisses. The title, message and both button texts are fixed strings, all set
     * before show.
     */
    private void showdialogin(final Context activity) {

        Dialog_CustomeInst = new Dialog_Custom(continst, v -> handleLoginDialogClick(activity, v), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Each case either fills intent, leaving the launch to the end, or handles the tap itself
     * (starting an activity, showing a dialog or showing a toast) and leaves intent null. A null
     * action string makes the String switch throw NullPointerException.
     */
    public void doIntent(Obj_Dashboard obj) {

        Intent intent = null;
        switch (obj.getBtn_click_action()) {
            case "CATEGORY_LIST":

                intent = new Intent(continst, Act_Category.class);
                intent.putExtra("title", obj.getBtn_title());
                break;

            case "SHARED_TRAIN":

                // Opens the dynamic category screen only for a logged-in user. The page is fixed
                // to the shared-train key and type_param is set to training.
                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(continst, Act_DynamicCategory.class);
                    intent.putExtra("title", obj.getBtn_title());
                    intent.putExtra("page", sharedTrainCategoryKey);
                    intent.putExtra("type_param", "training");
                } else {
                    showdialogin(continst);
                }
                break;

            case "TRAIN_CATEGORY_LIST":
            case "CHANNEL_CATEGORY_LIST":// لیست کانال
            case "FREE_FILE_LIST": // فایلهای رایگان
            case "FORUM_LIST":
            case "ARTICLE_LIST":// وبلاگ
            case "SHOP_CATEGORY_LIST":
                // All six list actions share the dynamic category screen and pass their own action
                // string as the page; only the forum list needs login. For example, FREE_FILE_LIST
                // opens with page FREE_FILE_LIST, the button title, and product_uuid set to the
                // button value.
                if (obj.getBtn_click_action().equals(forumListKey) && !sharedPreference.isLoggedIn()) {
                    showdialogin(this.continst);
                } else {
                    intent = new Intent(continst, Act_DynamicCategory.class);
                    intent.putExtra("title", obj.getBtn_title());
                    intent.putExtra("page", obj.getBtn_click_action());
                    intent.putExtra("product_uuid", obj.getBtn_value());
                }
                break;

            case "ALL_TRAINING_LIST":
                intent = new Intent(continst, Act_List_All_Train.class);
                break;

            // Initialises the quiz module, then starts it with the API URL, token, user uuid and
            // study field read from preferences, with an empty string as the fifth argument. The
            // call matches QUIZ except for the last argument, which is 2 here and 1 there.
            case "QUIZ_ADVICE":
                if (sharedPreference.isLoggedIn()) {
                    appQuiz.init(continst);
                    String baseUrl = sharedPreference.getApiUrl();
                    String apiToken = sharedPreference.get_api_token();
                    String useruuid = sharedPreference.get_uuid();
                    int studyFieldId = sharedPreference.getUserStudyFieldKey();
                    Option.start((Activity) continst, baseUrl, apiToken, useruuid, "", studyFieldId, 2);
                } else {
                    showdialogin(continst);
                }
                break;


            // Not gated by login. The dictionary module is initialised, then started with its own
            // base URL from preferences, a fixed identifier string and the number 20.
            case "DICTIONARY":
                appDictionary.init(continst);
                OptionDic.start((Activity) continst,
                        sharedPreference.getBaseUrlDictionary(),
                        "YOUR_DICTIONARY_APP_UUID",
                        20
                );


                break;

            case "WEBINAR_CATEGORY":
                intent = new Intent(continst, WebinarCategoryActivity.class);
                intent.putExtra("product_uuid", obj.getBtn_value());

                break;

            // For this and the other login-gated cases, a logged-out user gets the prompt and
            // intent stays null, so the final launch is skipped.
            case "CHANNEL_SINGLE":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", obj.getBtn_value());
                } else {
                    showdialogin(continst);
                }
                break;

            case "REAGENT":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_Reagent_Fragment.class);
                    intent.putExtra("title", obj.getBtn_title());
                } else {
                    showdialogin(continst);
                }
                break;

            case "CONTACT_US":
                intent = new Intent(continst, Act_contact.class);
                break;

            case "TELEGRAM":
                // The button value is appended as the name in the link. The first attempt pins the
                // intent to the Telegram app. If the app is missing, ActivityNotFoundException is
                // caught and the same link opens through any handler for it.
                String url_telegram = String.valueOf(obj.getBtn_value());
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + url_telegram));
                telegram.setPackage("org.telegram.messenger");
                try {
                    continst.startActivity(telegram);
                } catch (ActivityNotFoundException a) {
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + url_telegram)));
                }

                break;

            case "INSTAGRAM":

                // Follows the same pattern as TELEGRAM. The app attempt uses the _u/ path with the
                // value, and the fallback uses the plain profile path.
                String insta = obj.getBtn_value();
                Uri uri = Uri.parse("http://instagram.com/_u/" + insta);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    continst.startActivity(likeIng);
                } catch (ActivityNotFoundException a) {
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + insta)));
                }

                break;
            case "SOON":
                Toast.makeText(continst, "بزودی", Toast.LENGTH_SHORT).show();
                break;

            case "WEB_URL":

                String url_web = String.valueOf(obj.getBtn_value());

                if (!url_web.startsWith("www.") && !url_web.startsWith("http://") && !url_web.startsWith("https://")) {
                    url_web = "www." + url_web;
                }
                if (!url_web.startsWith("http://") && !url_web.startsWith("https://")) {
                    url_web = "http://" + url_web;
                }
                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                openUrlIntent.setData(Uri.parse(url_web));
                continst.startActivity(openUrlIntent);
                break;

            case "VIDEO":

                // Starts the player here instead of through intent, passing the file base URL
                // joined with the button value, and online as the type extra.
                if (sharedPreference.isLoggedIn()) {
                    String path = sharedPreference.get_file_url() + obj.getBtn_value();
                    Intent i_video_Player = new Intent(continst, Act_VideoPlayer.class);
                    i_video_Player.putExtra("file_name", path);
                    i_video_Player.putExtra("type", "online");
                    continst.startActivity(i_video_Player);
                } else {
                    showdialogin(continst);
                }
                break;

            case "IMAGE":
                if (sharedPreference.isLoggedIn()) {
                    // The viewer receives a one-element URL list built from the file base URL and
                    // the button value, with img_count 1 and img_position 1.
                    intent = new Intent(continst, Act_ShowPic_adpter.class);


                    ArrayList<String> array_link = new ArrayList();
                    array_link.add(sharedPreference.get_file_url() + obj.getBtn_value());
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", array_link);
                } else {
                    showdialogin(continst);
                }
                break;

            case "PRODUCT_TRAINING_CATEGORY":
                // Reuses the all-trainings screen from ALL_TRAINING_LIST but narrows it with
                // category_uuid taken from the button value.
                intent = new Intent(continst, Act_List_All_Train.class);
                intent.putExtra("category_uuid", obj.getBtn_value());

                break;

            case "PRODUCT_CATEGORY_SINGLE":

                intent = new Intent(continst, Act_Category_Single.class);
                intent.putExtra("product_uuid", obj.getBtn_value());
                intent.putExtra("title", obj.getBtn_title());

                break;

            case "PRODUCT_TRAINING_SINGLE":
                intent = new Intent(continst, Act_Training_Single.class);
                intent.putExtra("product_uuid", obj.getBtn_value());
                break;

            case "PRODUCT_COURSE_SINGLE":
                intent = new Intent(continst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", obj.getBtn_value());
                break;

            case "HOMEWORK":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_HomeWork.class);
                    intent.putExtra("title", obj.getBtn_title());
                    intent.putExtra("product_uuid", obj.getBtn_value());
                } else {
                    showdialogin(continst);
                }
                break;

            case "USER_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_MyTrains.class);
                } else {
                    showdialogin(continst);
                }
                break;

            case "GALLERY":
                intent = new Intent(continst, Act_GalleryList.class);
                intent.putExtra("title", obj.getBtn_title());
                intent.putExtra("search", obj.getBtn_value());

                break;

            case "TOOLS":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, ToolsActivity.class);
                    intent.putExtra("title", obj.getBtn_title());

                } else {
                    showdialogin(continst);
                }

                break;

            case "FAVOURITE_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_User_Favorite.class);
                } else {
                    showdialogin(continst);
                }

                break;

            case "FORUM_SINGLE":

                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_ForumSingle.class);
                    intent.putExtra("message_uuid", obj.getBtn_value());
                } else {
                    showdialogin(continst);
                }
                break;

            case "SUB_CATEGORY_LIST":

                // Opens the same screen as CATEGORY_LIST, with the button value as product_uuid
                // and the page set to sub_category.
                intent = new Intent(continst, Act_Category.class);
                intent.putExtra("title", obj.getBtn_title());
                intent.putExtra("product_uuid", obj.getBtn_value());
                intent.putExtra("page", "sub_category");


                break;

            case "ARTICLE_SINGLE":

                intent = new Intent(continst, Act_BlogSingle.class);
                intent.putExtra("product_uuid", obj.getBtn_value());


                break;

            case "APP_GUIDE_LIST":

                intent = new Intent(continst, Act_Learning_App.class);


                break;

            // The braces give this case its own scope. QUIZ_ADVICE's locals of the same names stay
            // in scope for the whole switch, so redeclaring them without the braces would not
            // compile.
            case "QUIZ": {
                if (sharedPreference.isLoggedIn()) {
                    appQuiz.init(continst);
                    String baseUrl = sharedPreference.getApiUrl();
                    String apiToken = sharedPreference.get_api_token();
                    String useruuid = sharedPreference.get_uuid();
                    int studyFieldId = sharedPreference.getUserStudyFieldKey();
                    Option.start((Activity) continst, baseUrl, apiToken, useruuid, "", studyFieldId, 1);
                } else {
                    showdialogin(continst);
                }
                break;
            }

            case "FREE_FILE_CATEGORY_SINGLE": // فایلهای رایگان
                // Each *_CATEGORY_SINGLE action opens its own list screen with action
                // single_category and the category id passed as product_uuid.
                intent = new Intent(continst, Act_FreeFileList.class);
                intent.putExtra("title", obj.getBtn_title());
                intent.putExtra("action", "single_category");
                intent.putExtra("product_uuid", obj.getBtn_value());

                break;

            case "ARTICLE_CATEGORY_SINGLE":

                intent = new Intent(continst, Act_List_All_blog.class);
                intent.putExtra("title", obj.getBtn_title());
                intent.putExtra("action", "single_category");
                intent.putExtra("product_uuid", obj.getBtn_value());


                break;

            case "SHOP_CATEGORY_SINGLE":

                intent = new Intent(continst, Act_List_All_Shop.class);
                intent.putExtra("title", obj.getBtn_title());
                intent.putExtra("action", "single_category");
                intent.putExtra("product_uuid", obj.getBtn_value());


                break;

            case "SHOP_SINGLE":

                intent = new Intent(continst, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", obj.getBtn_value());


                break;

            case "SHOP_LIST":

                // Uses the same action as SHOP_CATEGORY_SINGLE but sends no title or product_uuid.
                intent = new Intent(continst, Act_List_All_Shop.class);
                intent.putExtra("action", "single_category");


                break;

            case "LANDING":

                intent = new Intent(continst, Act_Landing.class);
                intent.putExtra("type", obj.getBtn_value());


                break;

            case "SUPPORT_TRAIN":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(continst, Act_Support.class);
                    intent.putExtra("title", obj.getBtn_title());
                    intent.putExtra("product_uuid", obj.getBtn_value());
                } else {
                    showdialogin(continst);
                }
                break;

            case "CHANNEL_LIST":
                if (sharedPreference.isLoggedIn()) {

                    intent = new Intent(continst, Act_List_All_Channel.class);
                    intent.putExtra("category_uuid", obj.getBtn_value());
                } else {
                    showdialogin(continst);
                }

                break;

            default:

                // Any action string not listed above ends here and shows a long toast instead of
                // opening anything, so intent stays null.
                Toast.makeText(continst, "برای دسترسی به این بخش اپلیکیشن را آپدیت کنید", Toast.LENGTH_LONG).show();
        }
        // Only cases that deferred their launch reach this point with a non-null intent. Cases
        // that started something themselves, or showed the login prompt or a toast, skip it.
        if (intent != null) {
            continst.startActivity(intent);
        }
    }
}
