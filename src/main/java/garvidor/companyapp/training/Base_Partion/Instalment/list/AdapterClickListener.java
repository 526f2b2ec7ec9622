/*
 * Forwards a click on one installment row to its adapter, along with the row position captured
 * when the listener was built. Index 0 goes to Adapter_Instalment.onDetailsClick, and any other
 * index goes to onCardClick.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import android.view.View;

/** Single class for handling all listeners. **/
public final class AdapterClickListener implements View.OnClickListener {

  public final int index;
  public final int position;
  public final Adapter_Instalment adapter;

  public AdapterClickListener(final Adapter_Instalment adapter, final int position, final int index) {

    this.index = index;
    this.position = position;
    this.adapter = adapter;
  }

  @Override public final void onClick(final View view) {
    // Only 0 is checked, so 1 or any other value reaches the card handler.
    switch (index) {
      case 0: {
        Adapter_Instalment.onDetailsClick(adapter, position, view);
        break;
      }
      default: {
        Adapter_Instalment.onCardClick(adapter, position, view);
        break;
      }
    }
  }
}
