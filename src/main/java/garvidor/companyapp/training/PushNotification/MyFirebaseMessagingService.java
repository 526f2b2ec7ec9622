/*
 * Receives Firebase Cloud Messaging intents and replaces the notification the SDK posts by itself
 * with a custom one. It also reports refreshed push tokens to the backend. handleIntent lets the
 * SDK process the intent, cancels active notifications whose tag contains "FCM-Notification",
 * copies the message extras into the instance fields through parseData, and then calls notif.
 * notif builds the notification, picks a tap target from actionType and link, and posts it. Those
 * fields are state shared between parseData and notif, so they describe only the latest message.
 * onNewToken sends a new token through Send_PushToken, which stores the token locally once the
 * server answers with a body.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Offline_Reminder.NotificationChannelFactory;
import garvidor.companyapp.training.R;

import webinar.category.WebinarCategoryActivity;
import webinar.list.WebinarActivity;
import webinar.single.WebinarSingleActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Only link gets "" as a default; title, body, imageUrl and actionType start null and are
     * cleared by parseData for each message before present keys are read.
     */
    public String title, body, imageUrl, actionType, link = "";
    /**
     * Set to this in handleIntent and in onMessageReceived. notif reads resources from it and
     * builds its in-app intents with it, so it must be set before notif runs.
     */
    public MyFirebaseMessagingService context;
    public RetrofitApiInterface apiInterface;
    /**
     * Created in handleIntent and in onNewToken. The login checks in notif and the callback in
     * Send_PushToken read it, so each of those must run after one of these assignments.
     */
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;

    /**
     * Downloads and decodes the image synchronously on the calling thread. It returns null when
     * the URL is malformed or any I/O step fails, since MalformedURLException is an IOException.
     * BitmapFactory also yields null when the stream is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private void parseData(Bundle data) {
        title = body = imageUrl = actionType = null;
        // The gcm.notification.* keys hold the notification payload. image, action_type, link and
        // id_push are custom data keys sent with it.
        if (data.containsKey("gcm.notification.title")) {
            title = (String) data.get("gcm.notification.title");
        }
        if (data.containsKey("gcm.notification.body")) {
            // Html.fromHtml turns markup into plain text, so a body of "<b>Hi</b>" is shown as
            // "Hi".
            body = Html.fromHtml((String) data.get("gcm.notification.body")).toString();
        }
        if (data.containsKey("image")) {
            imageUrl = (String) data.get("image");
        }
        if (data.containsKey("action_type")) {
            actionType = (String) data.get("action_type");
        }
        if (data.containsKey("link")) {
            link = (String) data.get("link");
        }
        if (data.containsKey("id_push")) {
            Integer.parseInt((String) data.get("id_push"));
        }
    }

    /**
     * Returns early when no NotificationManager is available or when the API level is below 23
     * (M), because getActiveNotifications exists only from that level. Only tagged notifications
     * are matched. notif posts with notify(id, notification), which uses a null tag, so the custom
     * notification is never cancelled here.
     */
    private void removeFirebaseOrigianlNotificaitons() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        StatusBarNotification[] sbn = notificationManager.getActiveNotifications();
        if (sbn == null) {
            return;
        }

        for (StatusBarNotification notification : sbn) {
            Log.d("FCM StatusBarNon", "tag/id: " + notification.getTag() + " / " + notification.getId());

            String tag = notification.getTag();
            int id = notification.getId();

            if (tag != null && tag.contains("FCM-Notification")) {
                notificationManager.cancel(tag, id);
            }
        }
    }

    /**
     * Builds a client for the stored API URL and sends the token asynchronously. The response is
     * handled on the callback, so this method returns before the server answers.
     */
    public void Send_PushToken(String api_key, String uuid, String token, String deviceId,
                               String macAddress, int active) {
        Log.i("Send_PushToken: ", "sending push token");

        RetrofitApiInterface service = ApiClient.getClient(sharedPreference.getApiUrl())
                .create(RetrofitApiInterface.class);
        Call call = service.Send_PushTokenService(api_key, uuid, token, deviceId, macAddress,
                active, 71);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The token is saved only when the response is successful and has a non-null body.
                // A failed call leaves the previously stored token as it was, because onFailure
                // does nothing.
                if (response.isSuccessful() && response.body() != null) {
                    sharedPreference.set_token(token);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {


            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle data = intent.getExtras();
        Log.d("FCM", "handleIntent");
        if (data != null) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                Log.d("FCM", "Key: " + key + " Value: " + value);
            }
        }
        super.handleIntent(intent);
        // Cancel the notifications Firebase posted by itself; a custom one is built below
        removeFirebaseOrigianlNotificaitons();

        // Without extras there is nothing to parse, so no custom notification is posted. The
        // SDK-tagged notifications have already been cancelled by this point.
        if (data == null) {
            return;
        } else {
            parseData(data);

            // These are created again for each message, before notif runs, because notif reads
            // both context and sharedPreference.
            context = this;
            sharedPreference = new ClsSharedPreference(this);
            dbAdapter = new DbAdapter(context);

            try {
                // The Global.getFlag() value becomes notif's request code and notification id. Any
                // exception thrown while building or posting is only printed, so a message that
                // fails here shows no notification instead of crashing the service.
                notif(Global.getFlag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pendingIntent_Flags is used as the request code of each PendingIntent and as the
     * notification id, while the PendingIntent flags themselves come from Global.getFlag().
     * Posting again with an equal id replaces the earlier notification.
     */
    public void notif(int pendingIntent_Flags) {

        // The channel id is a fixed prefix joined to the app_name resource, so every notification
        // from this method shares one channel.
        String CHANNEL_ID = "اعلان " + context.getResources().getString(R.string.app_name);
        NotificationCompat.Builder builder = null;
        // Without an image, BigTextStyle lets the expanded view show the full body. With an image,
        // the bitmap is downloaded twice, once for the large icon and once for the big picture,
        // both before posting.
        if (imageUrl == null) {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_placholder)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(CHANNEL_ID)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(new NotificationCompat.BigTextStyle());
        } else {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_placholder)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(CHANNEL_ID)
                    .setLargeIcon(getBitmapFromURL(imageUrl))
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imageUrl)))
                    .setPriority(Notification.PRIORITY_MAX);
        }

        builder.setAutoCancel(true);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultSoundUri);
        // The first value is the initial delay, and the following values alternate between on and
        // off: wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        builder.setVibrate(pattern);

        PendingIntent pendingIntent = null;
        Intent i = null;
        // Each case either sets the content intent itself (telegram, and instagram when the app
        // resolves) or fills i, which is wrapped in a PendingIntent after the switch. A message
        // without action_type makes this switch throw NullPointerException, which handleIntent
        // catches, so nothing is posted.
        switch (actionType) {
            case "telegram":
                String telegramLink = link;
                if (!telegramLink.contains("https://")) {
                    telegramLink = "http://telegram.me/" + telegramLink;
                }
                pendingIntent = PendingIntent.getActivity(this, pendingIntent_Flags, new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink)), Global.getFlag());
                builder.setContentIntent(pendingIntent);
                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                instagramIntent.setPackage("com.instagram.android");
                try {
                    // When no activity resolves the Instagram app intent, the web link is used
                    // instead.
                    if (instagramIntent.resolveActivity(getPackageManager()) == null) {
                        throw new ActivityNotFoundException();
                    }
                    pendingIntent = PendingIntent.getActivity(this, pendingIntent_Flags, instagramIntent, Global.getFlag());
                    builder.setContentIntent(pendingIntent);

                } catch (ActivityNotFoundException anfe) {
                    // i is set only on this fallback path. On the app path i stays null, so the
                    // check after the switch keeps the content intent set above.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                }
                break;
            case "close":
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                break;
            case "linksite":
                String siteLink = link;
                if (!siteLink.contains("http://") && !siteLink.contains("https://")) {
                    siteLink = "http://" + siteLink;
                }
                URL url = null;
                try {
                    url = new URL(siteLink);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                break;
            case "openapp":
                i = new Intent(this.context, Splash.class);
                break;

            // Each in-app case passes link under the extra key its target screen reads. Most use
            // product_uuid, and the rest use uuid, installment_uuid, messageTitle_uuid,
            // message_uuid, category_uuid, homework_uuid or question_uuid.
            case "training":
                i = new Intent(this.context, Act_Training_Single.class);
                i.putExtra("product_uuid", link);
                break;
            case "shared_train":
                i = new Intent(this.context, Act_DynamicCategory.class);
                i.putExtra("page", "SHARED_TRAIN");
                i.putExtra("type_param", "training");
                i.putExtra("product_uuid", link);
                break;
            case "course":
                i = new Intent(this.context, Act_Course_Single_New.class);
                i.putExtra("product_uuid", link);
                break;
            case "shopproduct":
                i = new Intent(this.context, Act_ShopProductSingle.class);
                i.putExtra("product_uuid", link);
                break;
            case "instalment_single":
                i = new Intent(this.context, Act_InstalmentSingle.class);
                i.putExtra("installment_uuid", link);
                break;
            case "instalment_list":
                i = new Intent(this.context, Act_InstalmentList.class);
                i.putExtra("uuid", link);
                break;
            case "blogSingle":
                i = new Intent(this.context, Act_BlogSingle.class);
                i.putExtra("product_uuid", link);
                break;
            case "category":
                i = new Intent(this.context, Act_Category_Single.class);
                i.putExtra("product_uuid", link);
                break;

            case "singlechannel":
                // A signed-out user is sent to Splash without the link. The "channelSingle" case
                // below opens the same screen without this login check.
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(this.context, Act_ChannelSingle.class);
                    i.putExtra("uuid", link);
                } else {
                    i = new Intent(this.context, Splash.class);
                }
                break;
            case "channelSingle":
                i = new Intent(this.context, Act_ChannelSingle.class);
                i.putExtra("uuid", link);
                break;
            case "comment":
                i = new Intent(this.context, Act_Training_Single.class);
                i.putExtra("product_uuid", link);
                break;
            case "commentchannelpost":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(this.context, Act_ChannelComment.class);
                    i.putExtra("messageTitle_uuid", link);
                } else {
                    i = new Intent(this.context, Splash.class);
                }
                break;
            case "commentshopproduct":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(this.context, Act_CommentProduct.class);
                    i.putExtra("product_uuid", link);
                } else {
                    i = new Intent(this.context, Splash.class);
                }
                break;
            case "discuss":
                i = new Intent(this.context, Act_DiscussSingle.class);
                i.putExtra("message_uuid", link);
                break;
            case "forum":
                i = new Intent(this.context, Act_ForumSingle.class);
                i.putExtra("message_uuid", link);
                break;
            case "message":
                if (sharedPreference.isLoggedIn()) {
                    i = new Intent(this.context, Act_Message.class);
                } else {
                    i = new Intent(this.context, Splash.class);
                }
                break;
            case "webinarList":
                i = new Intent(this.context, WebinarActivity.class);
                i.putExtra("category_uuid", link);
                i.putExtra("product_uuid", "");
                break;
            case "webinarCategory":
                i = new Intent(this.context, WebinarCategoryActivity.class);
                i.putExtra("product_uuid", link);
                break;
            case "webinarSingle":
                i = new Intent(this.context, WebinarSingleActivity.class);
                i.putExtra("product_uuid", link);
                break;
            case "homework_list":
                i = new Intent(this.context, Act_HomeWork.class);
                i.putExtra("product_uuid", link);
                break;
            case "homework_single":
                i = new Intent(this.context, Act_HomeWork_Single.class);
                i.putExtra("homework_uuid", link);
                break;
            case "product_support_list":
                i = new Intent(this.context, Act_Support.class);
                i.putExtra("product_uuid", link);
                break;
            case "product_support_single":
                i = new Intent(this.context, Act_Support_Single.class);
                i.putExtra("question_uuid", link);
                break;
            // These three actions go through Act_Getpush, which acts only when app_name is
            // "sampleapp" and then calls the Global helpers itself.
            case "quizSingle":
            case "quizList":
            case "dictionary":
                i = new Intent(this.context, Act_Getpush.class);
                i.putExtra("app_name", "sampleapp");
                i.putExtra("action_type", actionType);
                i.putExtra("link", link);
                break;
            default:
                i = new Intent(this.context, Splash.class);
                break;
        }


        // i is null after the telegram case and after the instagram app path, since both have
        // already attached their own content intent. The builder keeps that intent when this block
        // is skipped.
        if (i != null) {
            pendingIntent = PendingIntent.getActivity(this, pendingIntent_Flags, i, Global.getFlag());
            builder.setContentIntent(pendingIntent);
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O). The channel is built with the current
        // message title and created again for every message under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelFactory.createChannel(CHANNEL_ID, title);
            manager.createNotificationChannel(channel);
        }

        // The notification is posted with no tag, so removeFirebaseOrigianlNotificaitons will not
        // match it on later messages.
        manager.notify(pendingIntent_Flags, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        Log.i("TAG", "onMessageReceived: ");
        context = this;
    }


    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        sharedPreference = new ClsSharedPreference(this);
        // Reporting is skipped while no API URL is stored, because Send_PushToken builds its
        // client from that URL. sharedPreference is created first because handleIntent may not
        // have run on this instance. The final argument 0 is passed as active.
        if (!sharedPreference.getApiUrl().equals("")) {
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), token, Global.getDeviceId2(this), Global.getMacAddr(), 0);
        }
    }
}
