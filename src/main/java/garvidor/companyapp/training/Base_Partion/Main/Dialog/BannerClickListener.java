/*
 * Routes a close click to one of two banner helpers, picked by kind, and passes each the clicked
 * view and the banner's FrameLayout so the helper can act on that layout.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;
import android.widget.FrameLayout;

public final class BannerClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    // 0 = popup banner, anything else = small popup banner
    public final int kind;

    public BannerClickListener(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so any other kind, such as 1 or -5, goes to the small banner helper.
        switch (kind) {
            case 0:
                PopupBannerUtils.onCloseClick(view, layout);
                return;
            default:
                PopupBannerUtilsSmall.onCloseClick(view, layout);
                return;
        }
    }
}
