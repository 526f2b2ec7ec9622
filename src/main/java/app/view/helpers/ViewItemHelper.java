/*
 * Both item-update hooks have empty bodies, so calling either has no effect whatever item, object
 * or position is passed.
 */
package app.view.helpers;

import garvidor.companyapp.training.Srtuctures.TViewItem;

public abstract class ViewItemHelper {
    public static void onItemUpdate(TViewItem item, Object object) {
    }

    public static void onItemUpdateAt(TViewItem item, Object object, int adapterPosition) {
    }
}
