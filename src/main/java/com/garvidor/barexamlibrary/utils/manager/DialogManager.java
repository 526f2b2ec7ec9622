/*
 * Builds and shows the confirm dialog from dialog_quiz_message. It sets the title and message and
 * hooks the two buttons to the static handlers, chosen by argument count: OK runs the caller's
 * action, Cancel only closes.
 */
package com.garvidor.barexamlibrary.utils.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.interfaces.OnClickListener;

/**
 * Shows the module's yes/no question dialog.
 */
public class DialogManager {

    public void showDialog(Context context, String title, String message, OnClickListener onClickListener) {
        // A new Dialog is built on every call, and nothing keeps a reference to it after it is
        // shown.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_quiz_message);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        // The lambda captures both the dialog and the listener, so the handler can close the right
        // dialog before it acts.
        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> onDialogButtonClick(dialog, onClickListener, v));
        // Cancel uses the two-argument overload, which dismisses the dialog without calling the
        // listener.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> onDialogButtonClick(dialog, v));
        dialog.show();
    }

    /**
     * The confirming button: closes the dialog, then runs the caller's action.
     */
    public static void onDialogButtonClick(Dialog dialog, OnClickListener onClickListener, View view) {
        dialog.dismiss();
        onClickListener.onClickListener();
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        // Dismissing is all that cancel does, and the caller is never told.
        dialog.dismiss();
    }
}
