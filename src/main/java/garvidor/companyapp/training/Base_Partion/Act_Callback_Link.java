/*
 * Handles an incoming link whose URI contains "sampletrainer" and passes the first two query
 * values on to Splash as a link type and value. onCreate inflates the layout, sets the context,
 * then calls initiInnerLike, which parses the URI, starts Splash and finishes this activity.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Act_Callback_Link extends AppCompatActivity {

    private Context context;
    public String linkType , linkValue;




    // ##################  Override Method  ##################

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_getpush);
        _bindViews();
        context = this;
        initiInnerLike();
    }

    private void _bindViews() {

    }

    private void initiInnerLike() {

        Uri intentUri = getIntent().getData();

        // When there is no data URI, or it lacks "sampletrainer", both fields stay null and Splash
        // is still started with null extras.
        if (intentUri != null && intentUri.toString().contains("sampletrainer")) {

            // first query parameter holds the link type, second one the link value


            String rawType = intentUri.toString();

            // Only the part after the first '?' is read. A matching URI with no '?' has no query,
            // so both fields stay null.
            String[] rawParts = rawType.split("\\?");
            String myLink = rawParts.length > 1 ? rawParts[1] : "";
            String[] myLinkArray = myLink.split("&");

            // Only the position of a pair matters, never its key: "?a=x&b=y" gives linkType "x"
            // and linkValue "y", and any pairs after the second are ignored.
            for (int i=0 ; i<myLinkArray.length ; i++){

                String [] myLinkArrayItem = myLinkArray[i].split("=");

                // A pair with no '=' is skipped, and its field stays null. For "k=v=w", index 1
                // gives "v", so text after a second '=' is dropped.
                if (myLinkArrayItem.length > 1){
                    if (i == 0){
                        linkType = myLinkArrayItem[1];
                    }else if (i == 1){
                        linkValue = myLinkArrayItem[1];
                    }
                }

            }

        }

        // These flags clear the existing task so that Splash starts a fresh one, and finish()
        // removes this activity.
        Intent intent = new Intent(context, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link", linkType);
        intent.putExtra("value_link", linkValue);
        startActivity(intent);
        finish();

    }


}
