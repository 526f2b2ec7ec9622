/*
 * Turns an action name and an identifier into a screen launch. Most actions build an explicit
 * Intent for one activity and put the identifier under an action-specific extra key. That Intent
 * is started once, after the switch. The Telegram, Instagram, site-link and quiz actions start
 * their targets directly inside their cases. Some actions send a user who is not logged in to the
 * login screen or a login dialog. The config list is reloaded from Splash on every call, and any
 * exception in the process is printed and swallowed.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

import webinar.UsersResults.Act_UsersResults;
import webinar.category.WebinarCategoryActivity;
import webinar.list.WebinarActivity;
import webinar.single.WebinarSingleActivity;

@SuppressWarnings("deprecation")
public class LinkIntentProvider {
    /**
     * Used both to build Intents and to start them. The quiz action and the Option call cast it to
     * Activity, so it must be an Activity for that action.
     */
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Reloaded at the start of each link_intent call rather than kept from the constructor.
     */
    private List<Obj_Configs> configs;

    public LinkIntentProvider(Context continst) {
        this.sharedPreference = new ClsSharedPreference(continst);
        this.continst = continst;
    }

    /**
     * Unknown action names leave intent null, so nothing starts. A null action makes the String
     * switch throw, and the outer catch absorbs that.
     */
    public void link_intent(String action, String action_uuid) {
        try {
            configs =  Splash.GetConfigs(continst);
            Intent intent = null;
            switch (action) {
                case "message":
                    // Only logged-in users reach the message list. Others are sent to login, and
                    // the uuid is dropped.
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(continst, Act_Message.class);
                    } else {
                        intent = new Intent(continst, Act_Login.class);
                    }
                    break;
                case "message_single":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(continst,Act_Message_Single.class);
                        // The message identifier travels under "messageTitle_uuid", and the
                        // receiving activity reads that key.
                        intent.putExtra("messageTitle_uuid", action_uuid);
                    } else {
                        intent=new Intent(continst, Act_Login.class);
                    }
                    break;
                // This case reuses the "product_uuid" key even though it opens a category screen.
                // Each target activity expects its own key name.
                case "category":
                    intent = new Intent(continst, Act_Category_Single.class);
                    intent.putExtra("product_uuid",action_uuid);
                    break;
                case "commentshopproduct":
                    intent = new Intent(continst, Act_CommentProduct.class);
                    intent.putExtra("product_uuid",action_uuid);
                    break;
                case "commentchannelpost":
                    intent = new Intent(continst, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", action_uuid);
                    break;
                case "training":
                    intent = new Intent(continst, Act_Training_Single.class);
                    intent.putExtra("product_uuid",action_uuid);
                    break;
                case "course":
                    intent = new Intent(continst, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid",action_uuid);
                    break;
                case "order":
                    intent = new Intent(continst, Act_OrderList.class);
                    intent.putExtra("product_uuid", action_uuid);
                    break;
                case "shopproduct":
                    intent = new Intent(continst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid",action_uuid);
                    break;
                case "forum":
                    intent = new Intent(continst, Act_ForumSingle.class);
                    // The forum and discuss screens take the identifier as "message_uuid" instead.
                    intent.putExtra("message_uuid",action_uuid);
                    break;
                case "discuss":
                    intent = new Intent(continst, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid",action_uuid);
                    break;
                case "singlechannel":
                    intent = new Intent(continst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", action_uuid);
                    break;
                case "comment":
                    // The choice between the two training screens depends on whether config entry
                    // 11 has type 12 and status 1. The list needs at least twelve entries, or get
                    // throws and the outer catch ends the call.
                    if(configs.get(11).getType()==12 && configs.get(11).getStatus()==1){
                        intent = new Intent(continst, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid",action_uuid);
                    }else {
                        intent = new Intent(continst, Act_Training_Single.class);
                        intent.putExtra("product_uuid",action_uuid);
                    }
                    // Both branches get type_load 1, so it is added after the if/else.
                    intent.putExtra("type_load", 1);
                    break;
                case "category_shop_list":
                    intent = new Intent(continst, Act_List_All_Shop.class);
                    intent.putExtra("product_uuid", action_uuid);
                    intent.putExtra("action","single_category");
                    break;
                // Same activity and action extra as category_shop_list, but without an identifier.
                case "shop_list":
                    intent = new Intent(continst, Act_List_All_Shop.class);
                    intent.putExtra("action","single_category");
                    break;
                case "channel_list":
                    intent = new Intent(continst, Act_List_All_Channel.class);
                    intent.putExtra("category_uuid", action_uuid);
                    break;
                case "result_list":
                    intent = new Intent(continst, Act_UsersResults.class);
                    intent.putExtra("category_uuid", action_uuid);
                    break;
                case "forum_list":
                    intent = new Intent(continst, Act_Forum.class);
                    intent.putExtra("product_uuid", action_uuid);
                    break;
                case "telegram":
                    // First targets the Telegram app by package. If it is not installed, the same
                    // link is opened with a plain VIEW intent for any app that can handle it.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("http://telegram.me/" + action_uuid));
                    intent2.setPackage("org.telegram.messenger");
                    try {
                        continst.startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                        continst.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://telegram.me/" + action_uuid)));
                    }
                    break;
                case "instagram":
                    // The app-specific path with "_u/" is tried against the Instagram package
                    // first. If the app is missing, the plain profile URL is opened in any
                    // handler.
                    Uri uri = Uri.parse("http://instagram.com/_u/" + action_uuid);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");
                    try {
                        continst.startActivity(likeIng);
                    } catch (ActivityNotFoundException ex) {
                        continst.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + action_uuid)));
                    }
                    break;
                case "linksite":
                    URL url = null;
                    String url_final = action_uuid;
                    if (!url_final.contains("http://") && !url_final.contains("https://")){
                        url_final = "http://" + url_final;
                    }
                    try {
                        url = new URL(url_final);
                    } catch (MalformedURLException e) {
                    }
                    // Starts the browser intent directly, so the shared intent stays null and
                    // nothing else is started after the switch.
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    continst.startActivity(intent1);
                    break;
                case "webinarCategory":
                    intent = new Intent(continst, WebinarCategoryActivity.class);
                    intent.putExtra("product_uuid", action_uuid);
                    break;
                case "webinarList":
                    intent = new Intent(continst, WebinarActivity.class);
                    intent.putExtra("category_uuid", action_uuid);
                    // The list screen gets the category under category_uuid and an empty
                    // product_uuid.
                    intent.putExtra("product_uuid","");
                    break;
                case "webinarSingle":
                    intent = new Intent(continst, WebinarSingleActivity.class);
                    intent.putExtra("product_uuid",action_uuid);
                    break;
                case "quiz":
                    // When logged in, the quiz library is initialised and then started with the
                    // API URL, token, user uuid and study field key from preferences. When logged
                    // out, only a login dialog is shown.
                    if (sharedPreference.isLoggedIn()) {
                        new AppQuiz().init(continst);
                        Option.start((Activity) continst,sharedPreference.getApiUrl(),sharedPreference.get_api_token(),sharedPreference.get_uuid(),"",sharedPreference.getUserStudyFieldKey(),1);
                    } else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "category_list":
                    intent = new Intent(continst, Act_Category.class);
                    break;
                case "dynamic_category":
                    intent = new Intent(continst, Act_DynamicCategory.class);
                    break;
            }
            // Null here means either the action was not matched or its case already started its
            // own activity.
            if (intent != null){
                continst.startActivity(intent);
            }
        } catch (Exception e) {e.printStackTrace();}
    }
}
