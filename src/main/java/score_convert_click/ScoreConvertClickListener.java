package score_convert_click;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreConvert;

/**
 * Click listener of a conversion row in AdapterScoreConvert: option 0 is the title tap, any other
 * value the radio tap; both select the row at position.
 */
public final class ScoreConvertClickListener implements View.OnClickListener {
    private final AdapterScoreConvert adapter;
    private final int position;
    private final int option;

    public ScoreConvertClickListener(AdapterScoreConvert adapter, int position, int option) {
        this.adapter = adapter;
        this.position = position;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if (option == 0) {
            AdapterScoreConvert.onItemClick(adapter, position, view);
        } else {
            AdapterScoreConvert.onRadioClick(adapter, position, view);
        }
    }
}
