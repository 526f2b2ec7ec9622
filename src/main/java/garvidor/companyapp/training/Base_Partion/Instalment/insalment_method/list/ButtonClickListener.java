/*
 * Routes clicks on the instalment-method list screen to one of three static handlers on
 * Act_InstalmentMethodList, chosen by the index given at construction: 0 calls onBackClick, 1
 * calls onTryConnectionClick, and every other value calls onRetryClick, each receiving the
 * activity and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
	public final int index;
	public final Act_InstalmentMethodList activity;

	public ButtonClickListener(Act_InstalmentMethodList list, int i) {
		this.index = i;
		this.activity = list;
	}

	@Override
	public final void onClick(View view) {
		int i = this.index;
		Act_InstalmentMethodList activ = this.activity;
		switch (i) {
			case 0:
				Act_InstalmentMethodList.onBackClick(activ, view);
				return;
			case 1:
				Act_InstalmentMethodList.onTryConnectionClick(activ, view);
				return;
			default:
				Act_InstalmentMethodList.onRetryClick(activ, view);
				return;
		}
	}
}
