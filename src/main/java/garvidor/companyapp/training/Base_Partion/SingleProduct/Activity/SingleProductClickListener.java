/*
 * Lets one listener class serve many views. Each instance holds an index fixed at construction,
 * and onClick passes the activity and the clicked view to the static Act_ShopProductSingle method
 * chosen by that index.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.view.View;

public final class SingleProductClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 to 13 map to specific invoke methods, and any other value,
     * including negatives and 14 or above, falls to invokeDialogCancel.
     */
    public final int caseIndex;
    public final Act_ShopProductSingle activity;

    /**
     * The constructor takes the activity first and the index second, while the fields list them
     * the other way round. The activity reference is held for as long as the listener lives.
     */
    public SingleProductClickListener(Act_ShopProductSingle act_ShopProductSingle, int i) {
        this.caseIndex=i;

        this.activity = act_ShopProductSingle;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so one handler runs per click and no case falls
        // through.
        switch (this.caseIndex) {
            case 0:
                Act_ShopProductSingle.invokeAddBasket(this.activity, view);
                return;
            case 1:
                Act_ShopProductSingle.invokeLlFav(this.activity, view);
                return;
            case 2:
                Act_ShopProductSingle.invokeSwExist(this.activity, view);
                return;
            case 3:
                Act_ShopProductSingle.invokeIvPacket(this.activity, view);
                return;
            case 4:
                Act_ShopProductSingle.invokeExpand(this.activity, view);
                return;
            case 5:
                Act_ShopProductSingle.invokeFaq(this.activity, view);
                return;
            case 6:
                Act_ShopProductSingle.invokeTryConnection(this.activity, view);
                return;
            case 7:
                Act_ShopProductSingle.invokeTryConnectionAgain(this.activity, view);
                return;
            case 8:
                Act_ShopProductSingle.invokeIvBack(this.activity, view);
                return;
            case 9:
                Act_ShopProductSingle.invokeLlVote(this.activity, view);
                return;
            case 10:
                Act_ShopProductSingle.invokeComment(this.activity, view);
                return;
            case 11:
                Act_ShopProductSingle.invokeBuyInstallment(this.activity, view);
                return;
            case 12:
                Act_ShopProductSingle.invokeWarrantyClose(this.activity, view);
                return;
            case 13:
                Act_ShopProductSingle.invokeOpenLogin(this.activity, view);
                return;
            default:
                Act_ShopProductSingle.invokeDialogCancel(this.activity, view);
                return;
        }
    }
}
