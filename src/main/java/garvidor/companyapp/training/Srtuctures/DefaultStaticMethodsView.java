/*
 * Gives implementing screens ready handlers that pass the screen itself, plus the given activity
 * or context, to ViewActions, so a screen overrides one only to react differently.
 */
package garvidor.companyapp.training.Srtuctures;

import android.app.Activity;
import android.content.Context;

import app.view.helpers.ViewActions;

/**
 * Answers a presenter's 401, server failure and network failure the same way on every screen that
 * implements it.
 */
public interface DefaultStaticMethodsView {

    default void SetLogOut(Activity activity) {
        ViewActions.logoutToSplash(this, activity);
    }

    default void onFailure(Context context) {
        ViewActions.showServerError(this, context);
    }

    default void onServerFailure(Context context) {
        ViewActions.showServerFailure(this, context);
    }
}
