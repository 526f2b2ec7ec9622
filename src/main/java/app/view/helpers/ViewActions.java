/*
 * Shared view helpers: two show a toast built from a server-error string resource, and one logs
 * the user out and returns to the splash screen. None of them reads the view parameter.
 */
package app.view.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

public abstract class ViewActions {

    public static void showServerError(DefaultStaticMethodsView view, Context context) {
        // The message text is looked up through the context's resources, so the context must still
        // be valid when this runs.
        garvidor.companyapp.training.Component.ItemViewHelpers.showToast(context.getResources(), R.string.errorserver, context, 0);
    }

    public static void showServerFailure(DefaultStaticMethodsView view, Context context) {
        garvidor.companyapp.training.Component.ItemViewHelpers.showToast(context.getResources(), R.string.error_server_Failure, context, 0);
    }

    public static void logoutToSplash(DefaultStaticMethodsView view, Activity activity) {
        // Preferences are cleared before Splash is started, so the logout has already run by the
        // time it opens; finish then removes this activity so Back does not return to it.
        ClsSharedPreference cls = new ClsSharedPreference(activity);
        cls.logoutUser();
        Intent sp_intent = new Intent(activity, Splash.class);
        activity.startActivity(sp_intent);
        activity.finish();
    }
}
