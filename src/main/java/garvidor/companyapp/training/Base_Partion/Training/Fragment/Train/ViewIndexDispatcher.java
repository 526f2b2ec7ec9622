/*
 * Single click listener class that forwards a tap to one of Frg_Training's static click handlers,
 * chosen by the index fixed at construction. Each instance carries the fragment and an index, and
 * onClick passes both the fragment and the tapped view to the handler that the index selects.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;

public final class ViewIndexDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction; indexes 0 to 15 each select one handler.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever handler runs.
     */
    public final Frg_Training fragment;

    public ViewIndexDispatcher(Frg_Training fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // For example, an instance built with index 3 calls onMapFullClick(fragment, view) on
        // every tap.
        switch (index) {
            case 0:
                Frg_Training.onQuizsClick(fragment, view);
                break;
            case 1:
                Frg_Training.onSupportClick(fragment, view);
                break;
            case 2:
                Frg_Training.onHomeWorkClick(fragment, view);
                break;

            case 3:
                Frg_Training.onMapFullClick(fragment, view);
                break;

            case 4:
                Frg_Training.onAddClick(fragment, view);
                break;
            case 5:
                Frg_Training.onUserResultClick(fragment, view);
                break;

            case 6:
                Frg_Training.onQuizsAdviceClick(fragment, view);
                break;
            case 7:
                Frg_Training.onFaqClick(fragment, view);
                break;
            case 8:
                Frg_Training.onViewClick(fragment, view);
                break;

            case 9:
                Frg_Training.onPaymentClick(fragment, view);
                break;

            case 10:
                Frg_Training.onPaymentInstalmentClick(fragment, view);
                break;
            case 11:
                Frg_Training.onSubscriptionClick(fragment, view);
                break;

            case 12:
                Frg_Training.onReminderClick(fragment, view);
                break;
            case 13:
                Frg_Training.onTryConnectionClick(fragment, view);
                break;

            case 14:
                Frg_Training.onRetryClick(fragment, view);
                break;
            case 15:
                Frg_Training.onLoginDialogConfirm(fragment, view);
                break;

            // Any index outside 0 to 15, including negatives, falls through to onLoginDialogCancel
            // rather than being ignored.
            default:
                Frg_Training.onLoginDialogCancel(fragment, view);
                break;
        }
    }
}
