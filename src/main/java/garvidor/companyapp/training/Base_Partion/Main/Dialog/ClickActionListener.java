/*
 * One instance is made per button, each built with its own index. On a click it hands the host
 * dialog and the clicked view to the matching static handler of Dialog_NewVersion.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

/**
 * Routes a click on a Dialog_NewVersion button to its handler, chosen once by index at
 * construction: 0 explorer, 1 Cafebazaar, 2 direct download, anything else "not now".
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Dialog_NewVersion host;
    public final int index;

    public ClickActionListener(Dialog_NewVersion host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Any index outside 0 to 2, negative ones included, falls to onNotDownloadClick. The index
        // is final, so a listener never switches handlers.
        switch (index) {
            case 0:
                Dialog_NewVersion.onExplorerClick(host, view);
                return;
            case 1:
                Dialog_NewVersion.onCafebazaarClick(host, view);
                return;
            case 2:
                Dialog_NewVersion.onGetAppClick(host, view);
                return;
            default:
                Dialog_NewVersion.onNotDownloadClick(host, view);
                return;
        }
    }
}
