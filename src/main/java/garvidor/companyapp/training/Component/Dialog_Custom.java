/*
 * A custom dialog with a title, a message and OK and cancel buttons, built from one layout. The
 * constructors that take listeners inflate the layout and bind the views. The one with an int
 * argument sets up a single OK button, and the one with two listeners also shows
 * closeDownloadLayout. A null listener is replaced by one that dismisses the dialog: for OK in the
 * first form and for cancel in the second. The setters write straight into the bound views.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import garvidor.companyapp.training.R;

public class Dialog_Custom extends Dialog {
    /**
     * Points at this dialog so that the default click listeners can dismiss it.
     */
    public Dialog dialog;

    /**
     * Icon type codes for setIcon.
     */
    public static final int ICON_INFO = 4;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_WARNING = 1;
    public View exitDownloadView;
    public TextView messageView;
    public TextView titleView;
    public TextView btnOk;
    public TextView btnCancel;
    public ConstraintLayout closeDownloadLayout;

    public void init() {
    }

    public void setIcon(int iconType) {
    }

    public void setOkText(String s) {
        btnOk.setText(s);
    }

    /**
     * An empty string switches the dialog to single-button form: cancel and exitDownloadView are
     * hidden, and OK loses its drawables and is centred. The text is set before the check, so s
     * must not be null, or length() throws.
     */
    public void setCancelText(String s) {
        btnCancel.setText(s);
        if (s.length() == 0) {
            btnCancel.setVisibility(View.GONE);
            exitDownloadView.setVisibility(View.GONE);
            btnOk.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnOk.setGravity(Gravity.CENTER);
        }
    }

    public void setMessag(String s) {
        messageView.setText(s);
    }

    public void setTitle(String s) {
        titleView.setText(s);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    /**
     * Binds no views, so the setters and getters work only on dialogs built with the other
     * constructors.
     */
    public Dialog_Custom(@NonNull Context context) {
        super(context);
    }

    public Dialog_Custom(Context context, View.OnClickListener onClickListener, int BTX_type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        _bindViews();
        dialog = this;
        // Makes the window background transparent so that only the layout's own drawing shows
        // around the content.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Hides closeDownloadLayout for the single-button form; the two-listener constructor shows
        // it instead.
        closeDownloadLayout.setVisibility(View.GONE);
        setMessag(getMessage());

        btnOk.setCompoundDrawables(null, null, null, null);
        btnOk.setGravity(Gravity.CENTER_HORIZONTAL);
        if (onClickListener == null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            btnOk.setOnClickListener(onClickListener);
        }
    }

    public Dialog_Custom(Context context, View.OnClickListener onClickListener, View.OnClickListener onClickListenerCancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        _bindViews();
        dialog = this;
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        closeDownloadLayout.setVisibility(View.VISIBLE);
        setMessag(getMessage());
        setTitle(getTitle());

        btnOk.setOnClickListener(onClickListener);
        if (onClickListenerCancel == null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            btnCancel.setOnClickListener(onClickListenerCancel);
        }
    }

    private void _bindViews() {
        btnOk = findViewById(R.id.btn_dialog_ok);
        btnCancel = findViewById(R.id.btn_dialog_cancel);
        messageView = findViewById(R.id.tvDialogc_desc);
        titleView = findViewById(R.id.tvDialogc_title);
        closeDownloadLayout = findViewById(R.id.cl_close_download);
        exitDownloadView = findViewById(R.id.v_exit_dl);
    }
}
