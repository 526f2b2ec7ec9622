/*
 * Shows a non-modal notice of a new message in a plain Dialog anchored to the bottom of the
 * screen, with ids 1 and 2 given to DialogDismissListener for close and go-to-message.
 * onCloseClick only dismisses. onGoToMessageClick dismisses and then posts a go_to_message
 * EventModel on the default EventBus, leaving navigation to its subscribers.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

import listeners.DialogDismissListener;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.R;

public class PopupUtils {

    public static void onCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onGoToMessageClick(Dialog dialog, View view) {
        // Dismissed before posting, so the dialog is already gone when a subscriber on the posting
        // thread reacts.
        dialog.dismiss();
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_message, null));
    }

    /**
     * نمایش پاپ‌آپ پیام جدید در پایین صفحه
     *
     * @param context کانتکست اکتیویتی
     */
    public static void showTopPopup(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_costume_snckbar_new_message);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame so only the layout's own
            // drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Assignment replaces all default window flags, so the default dim behind is dropped.
            // NOT_TOUCH_MODAL passes touches outside the notice to the window below, and
            // NOT_FOCUSABLE keeps key input there too.
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // With BOTTOM gravity, y is an offset upward from the bottom edge.
            params.y = context.getResources().getDimensionPixelOffset(R.dimen._52mdp); // فاصله از پایین

            window.setAttributes(params);
        }

        // Both ids must exist in the inflated layout, since the listeners are set on these views
        // without a null check.
        View closeButton = dialog.findViewById(R.id.ivClose);
        View textView = dialog.findViewById(R.id.tvText);

        closeButton.setOnClickListener(new DialogDismissListener(dialog, 1)); // ID 1 = close button
        textView.setOnClickListener(new DialogDismissListener(dialog, 2)); // ID 2 = go to message

        dialog.show();
    }
}
