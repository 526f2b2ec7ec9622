package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import android.view.View;

/**
 * One listener class for several views; option picks the activity handler: 0 cancel dialog, 1
 * back, 2 submit, 3 try connection, anything else retry.
 */
public final class HistoryClickListener implements  View.OnClickListener{
	private final ActScoreConvertAndHistory owner;
	 private final int option ;
	 	public HistoryClickListener(ActScoreConvertAndHistory owner , int option) {
	 		this.option = option;
	 		this.owner = owner;
	 	}
	 	@Override
	 	public final void onClick(View view){
	 		switch (option){
	 			
	 			case 0 :
	 				owner.onCancelDialogClick(view); break;
	 			
	 			case 1 :
	 				owner.onBackClick(view); break;
	 			
	 			case 2 :
	 				owner.onSubmitClick(view); break;
	 			
	 			case 3 :
	 				owner.onTryConnectionClick(view); break;
	 			
	 			// Every unmatched option value, not just 4, falls through to retry.
	 			default :
	 				owner.onRetryClick(view); break;
	 			
	 		}
	 	}
}
