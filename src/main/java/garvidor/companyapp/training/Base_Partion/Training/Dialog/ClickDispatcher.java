/*
 * Routes a click to Dialog_End_Of_Access by a fixed action code: 0 runs submitClick, and any other
 * value runs closeClick.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
  private final int action;

  private final Dialog_End_Of_Access activity;

  public ClickDispatcher(Dialog_End_Of_Access activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 is special here; the activity passes 1 for the close icon.
    switch (action) {
      case 0:
          activity.submitClick(view);
        break;
      default:
          activity.closeClick(view);
        break;
    }
  }
}
