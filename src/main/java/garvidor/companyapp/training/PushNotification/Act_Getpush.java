/*
 * Opens the destination that a push notification names and then closes itself. onCreate reads
 * app_name, action_type and link from the launching intent's extras, and only when app_name is
 * "sampleapp" does it pass the last two to show_push. show_push maps the action type to one of
 * four kinds of target: an external app with a web fallback, a web page, an in-app screen opened
 * through the Global helpers, or the Splash screen. The notification service in this package
 * builds the intent that starts this activity for the quiz and dictionary actions.
 */
package garvidor.companyapp.training.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreference;

    /**
     * Every branch reaches the shared finish() call, so the activity never stays on screen after
     * it dispatches. The "close" branch starts nothing and only finishes.
     */
    private void show_push(String actionType, String link) {

        Intent intent = null;
        switch (actionType) {
            case "telegram":
                // Tries the app package first. If no activity handles that intent, the same URL is
                // opened again without a package, so any other handler for the link can take it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://telegram.me/" + link));
                i.setPackage("org.telegram.messenger");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link));
                    startActivity(i);
                }
                break;
            case "instagram":
                // The app path uses the "_u/" form of the profile URL, while the fallback uses the
                // plain profile URL with the same link.
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage("com.instagram.android");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                    startActivity(i);
                }
                break;
            case "close":
                break;
            case "linksite":
                if (!link.contains("http://") && !link.contains("https://")) {
                    link = "http://" + link;
                }
                URL url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {

                }
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                startActivity(i);
                break;
            case "openapp":
                intent = new Intent(contInst, Splash.class);
                startActivity(intent);
                break;

            case "quizSingle":
                // Here link carries the quiz id, so it must be a decimal integer string, such as
                // "42". Anything else makes parseInt throw NumberFormatException.
                Global.goToQuizSingle(contInst, Integer.parseInt(link));
                break;
            case "quizList":
                Global.goToQuizList(contInst, "");
                break;
            case "dictionary":
                Global.goToDictionary(contInst);
                break;
            default:
                // Any unrecognised action type is forwarded to Splash, with the raw type and link
                // as extras.
                intent = new Intent(contInst, Splash.class);
                intent.putExtra("value_link", link);
                intent.putExtra("type_link", actionType);
                startActivity(intent);
                break;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);

        // show_push reads contInst for its in-app intents, so contInst must be set before
        // show_push is called below.
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        Bundle bundle = getIntent().getExtras();
        if (getIntent().getExtras() != null) {
            String appName = bundle.getString("app_name");
            if (appName.equals("sampleapp")) {
                String actionType = bundle.getString("action_type");
                String link = bundle.getString("link");

                show_push(actionType, link);
            }
        }
    }

}
