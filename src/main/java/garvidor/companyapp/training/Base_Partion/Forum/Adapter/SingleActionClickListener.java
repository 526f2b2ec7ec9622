/*
 * Three-way click dispatcher for Adapter_Froum_Single actions that need no row position, only the
 * owner and the clicked view. Mode 0 calls dismissDialog, mode 1 calls goToLogin, and every other
 * value, not only 2, calls dismissLoginDialog.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class SingleActionClickListener implements View.OnClickListener {

    public final int mode;
  public final Adapter_Froum_Single owner;


    public SingleActionClickListener( Adapter_Froum_Single owner,int mode) {
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public final void onClick(View it) {

        switch (mode) {
            case 0:
                Adapter_Froum_Single.dismissDialog( owner, it);
                break;
            case 1:
                Adapter_Froum_Single.goToLogin( owner, it);
                break;
            default:
                Adapter_Froum_Single.dismissLoginDialog( owner, it);
        }
    }
}
