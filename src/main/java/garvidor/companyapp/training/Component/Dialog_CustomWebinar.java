/*
 * A styled question dialog whose views are set up once in the constructor. The constructor drops
 * the window title, inflates the layout, caches the title, message and button views, and clears
 * the window background. After that the setters change the text, and setlisntener gives the two
 * buttons their actions. No view is looked up again after construction.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.R;

/**
 * Question dialog with an OK and a cancel button (the comp_dialog_custom layout); setlisntener
 * gives both buttons their actions.
 */
public class Dialog_CustomWebinar extends Dialog {
    public TextView messageView;
    public TextView titleView;
    public TextView btnOk;
    public TextView btnCancel;

    public Dialog_CustomWebinar(@NonNull Context context) {
        super(context);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        // Runs after setContentView, because findViewById finds nothing before the layout is
        // inflated.
        _bindViews();
        // Clears the default dialog frame, so only the layout's own background shows.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Neither button dismisses the dialog on its own; each listener has to call dismiss itself if
     * the dialog should close.
     */
    public void setlisntener(View.OnClickListener onClickListener, View.OnClickListener onClickListenerCancel) {
        btnOk.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(onClickListenerCancel);
    }

    public void setOkText(String s) {
        btnOk.setText(s);
    }

    public void setCancelText(String s) {
        btnCancel.setText(s);
    }

    public void setMessag(String s) {
        messageView.setText(s);
    }

    /**
     * A String argument binds to this overload rather than Dialog.setTitle(CharSequence), so the
     * text goes to the layout's title view; the window title is hidden anyway.
     */
    public void setTitle(String s) {
        titleView.setText(s);
    }

    private void _bindViews() {
        btnOk = findViewById(R.id.btn_dialog_ok);
        btnCancel = findViewById(R.id.btn_dialog_cancel);
        messageView = findViewById(R.id.tvDialogc_desc);
        titleView = findViewById(R.id.tvDialogc_title);
    }
}
