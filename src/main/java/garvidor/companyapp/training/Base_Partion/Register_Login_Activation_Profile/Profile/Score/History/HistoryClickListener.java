package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import android.view.View;

/**
 * One listener class for several views; option picks the activity handler, as _bindViews and
 * showDialogConfirm number them: 0 back, 1 try connection, 2 retry, 3 submit, anything else
 * cancel dialog.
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
	 				ActScoreConvertAndHistory.dispatchBackClick(owner, view); break;
	 			
	 			case 1 :
	 				ActScoreConvertAndHistory.dispatchTryConnectionClick(owner, view); break;
	 			
	 			case 2 :
	 				ActScoreConvertAndHistory.dispatchRetryClick(owner, view); break;
	 			
	 			case 3 :
	 				ActScoreConvertAndHistory.dispatchSubmitClick(owner, view); break;
	 			
	 			// Every unmatched option value, not just 4, falls through to cancel dialog.
	 			default :
	 				ActScoreConvertAndHistory.dispatchCancelClick(owner, view); break;
	 			
	 		}
	 	}
}
