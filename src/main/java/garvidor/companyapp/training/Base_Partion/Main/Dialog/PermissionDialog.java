/*
 * A plain Dialog that is built entirely in its constructor. The title bar is removed, the layout
 * is set, the OK view is found, the window is made transparent, and the caller's listener is
 * attached to OK.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * Explains, before the system asks, why the app needs its storage and other permissions; the OK
 * button runs the given listener, which dismisses the dialog and asks for them.
 */
public class PermissionDialog extends Dialog {
    public TextView btnOk;

    public PermissionDialog(Context context, View.OnClickListener onOkClick) {
        super(context);
        // requestWindowFeature must run before setContentView, because the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        _bindViews();
        // With a transparent window background, the layout's own shape shows in place of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        btnOk.setOnClickListener(onOkClick);
    }

    private void _bindViews() {
        btnOk = (TextView) findViewById(R.id.tv_ok);
    }
}
