/*
 * Carries the arguments for one submit click and forwards them, with the clicked view, to one of
 * three static handlers: the popup banner helper, the small popup banner helper or the webinar
 * activity's handler. kind chooses the handler. The first constructor serves both banner kinds
 * with a kind the caller gives, and the second always sets kind 2 for the webinar dialog. Fields
 * are typed loosely so one class can hold either set of arguments, and onClick casts them back to
 * the types its branch needs.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Component.ClsSharedPreference;

import webinar.single.WebinarSingleActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final Object input;
    public final Object preference;
    public final Context context;
    // 0 = popup banner, 1 = small popup banner, 2 = webinar dialog
    public final int kind;
    /**
     * Both View (and so FrameLayout) and Dialog implement KeyEvent.Callback, which lets this one
     * field hold either the banner container or the webinar dialog.
     */
    public final KeyEvent.Callback container;

    /**
     * kind should be 0 or 1 here: any other value reaches the default branch, whose cast of the
     * Popup to WebinarSingleActivity throws ClassCastException.
     */
    public DialogClickListener(Popup popup, String message, ClsSharedPreference tableLike, Context context, FrameLayout container, int kind) {
        this.kind = kind;
        this.target = popup;
        this.input = message;
        this.preference = tableLike;

        this.context = context;
        this.container = container;
    }

    public DialogClickListener(WebinarSingleActivity target, EditText input, Integer preference, Dialog container, Context context) {
        this.kind = 2;
        this.target = target;
        this.input = input;
        this.preference = preference;

        this.context = context;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PopupBannerUtils.onSubmitClick(
                        (Popup) target,
                        (String) input,
                        (ClsSharedPreference) preference,
                        context,
                        (FrameLayout) container,
                        view);
                break;
            }
            case 1: {
                PopupBannerUtilsSmall.onSubmitClick(
                        (Popup) target,
                        (String) input,
                        (ClsSharedPreference) preference,
                        context,
                        (FrameLayout) container,
                        view);
                break;
            }
            default: {
                WebinarSingleActivity.onDialogSubmitClick(
                        (WebinarSingleActivity) target,
                        (EditText) input,
                        (Integer) preference,
                        (Dialog) container,
                        context,
                        view);
            }
        }
    }
}
