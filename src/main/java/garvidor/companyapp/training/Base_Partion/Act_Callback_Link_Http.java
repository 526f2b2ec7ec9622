/*
 * Turns a web link into a link type and value for Splash. onCreate reads the intent's data URI and
 * passes its full string to convertPathToActionTypeAndLink. That method tests a fixed sequence of
 * path substrings and takes the value from the last path segment, the second-to-last segment or
 * the query string. It then starts Splash with both values as extras and finishes.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Callback_Link_Http extends AppCompatActivity {

    private Context context;
    /**
     * Only linkValue gets the "" initializer. linkType starts as null and is sent as null when no
     * branch matches.
     */
    public String linkType, linkValue = "";
    private ClsSharedPreference sharedPreference;


    // ##################  Override Method  ##################

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_getpush);
        _bindViews();
        context = this;
        Uri intentUri = getIntent().getData();

        sharedPreference = new ClsSharedPreference(this);


        convertPathToActionTypeAndLink(intentUri.toString());
    }

    private void _bindViews() {

    }

    private void convertPathToActionTypeAndLink(String pathInput) {
        // Each test is a substring search over the whole URL, host and query included, and the
        // first match wins, so order matters. "forum/categories/7" reaches the "forum/categories/"
        // branch and gets value "7". A bare "forum/categories" gets only the type, and linkValue
        // keeps "".
        if (pathInput.contains("training/detail/")) {
            linkType = "training";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("training/course/")) {
            linkType = "course";
            linkValue = getLastPartOfUrl(pathInput);
        }
        else if (pathInput.contains("training/list")) {
            linkType = "training_list";
            // The value comes from the query string rather than the path, and "training/list" with
            // no '?' gives an empty value.
            linkValue = getProductUuid(pathInput);
        } else if (pathInput.contains("category/single/")) {
            linkType = "category";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("category/list")) {
            linkType = "category_list";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("forum/categories/")) {
            linkType = "forum_category";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("forum/categories")) {
            linkType = "forum_category";
        } else if (pathInput.contains("forum/list/")) {
            linkType = "forum_list";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("forum/single/")) {
            linkType = "forum";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("training/question/")) {
            linkType = "discuss";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("user-experience/list/")) {
            linkType = "user_result";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("inbox/single/")) {
            linkType = "message_single";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("webinar/category")) {
            linkType = "webinarCategory";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("webinar/list/")) {
            linkType = "webinarList";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("webinar/single/")) {
            linkType = "webinarSingle";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("quiz/list")) {
            linkType = "quiz";
            linkValue = getLastPartOfUrl(pathInput);
        } else if (pathInput.contains("store/list/")) {
            linkType = "category_shop_list";
            // Takes the segment before the last one: ".../store/list/12/shoes" gives "12". The
            // query is not stripped here, and a trailing slash shifts the result, so
            // ".../store/list/12/" gives "list".
            linkValue = getPenultimatePartOfUrl(pathInput);
        } else if (pathInput.contains("category/main/")) {
            linkType = "category_list";
            linkValue = getPenultimatePartOfUrl(pathInput);
        } else if (pathInput.contains("store/single/")) {
            linkType = "shopproduct";
            linkValue = getLastPartOfUrl(pathInput);
        }

        // This is the same handoff as in the custom-scheme handler: it clears the task, sends the
        // type_link and value_link extras to Splash, and finishes.
        Intent intent = new Intent(context, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link", linkType);
        intent.putExtra("value_link", linkValue);
        startActivity(intent);
        finish();
    }

    private String getLastPartOfUrl(String inputUrl) {
        try {
            // split drops trailing empty strings, so a trailing '/' still returns the last real
            // segment. The query string is stripped first.
            String[] parts = inputUrl.split("\\?")[0].split("/");
            // A string made only of slashes splits into an empty array, so the index is -1. That
            // exception is caught and gives "".
            return parts[parts.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String getPenultimatePartOfUrl(String inputUrl) {
        try {
            String[] parts = inputUrl.split("/");
            // With fewer than two parts the index is out of range, which is caught and gives "".
            return parts[parts.length - 2];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads only the first query pair and returns its value when that pair contains
     * "product_uuid", otherwise "". A pair with no value gives "".
     */
    private String getProductUuid(String inputUrl) {
        String[] queryParts = inputUrl.split("\\?");
        if (queryParts.length < 2) return "";
        String myLink = queryParts[1];
        String[] myLinkArray = myLink.split("&");

        // The match is a substring test on the whole first pair, so a key that only contains
        // "product_uuid" also qualifies. For example, "?product_uuid=abc&x=1" gives "abc".
        if (myLinkArray.length > 0 && myLinkArray[0].contains("product_uuid")) {
            String[] myLinkArrayItem = myLinkArray[0].split("=");
            String value = myLinkArrayItem.length > 1 ? myLinkArrayItem[1] : "";
            return value;
        } else {
            return "";
        }
    }

}
