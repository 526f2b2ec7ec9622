/*
 * Forwards clicks from the installment list screen to static handlers on Act_InstalmentList,
 * chosen by an index fixed at construction. 0 means back, 1 means try connection, and any other
 * value means retry.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import android.view.View;

/** Single class for handling all listeners. **/
public final class InstalmentListClickListener implements View.OnClickListener {

  public final int index;
  public final Act_InstalmentList activity;

  public InstalmentListClickListener(final Act_InstalmentList activity, final int index) {

    this.index = index;

    this.activity = activity;
  }

  @Override public final void onClick(final View view) {
    // Unlisted indexes, such as 2, fall through to the retry handler.
    switch (index) {
      case 0: {
        Act_InstalmentList.onBackClick(activity, view);
        break;
      }
      case 1: {
        Act_InstalmentList.onTryConnectionClick(activity, view);
        break;
      }
      default: {
        Act_InstalmentList.onRetryClick(activity, view);
        break;
      }
    }
  }
}
