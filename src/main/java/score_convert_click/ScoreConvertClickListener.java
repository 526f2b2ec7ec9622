/*
 * Forwards a click to the AdapterScoreConvert handler chosen by type, passing the adapter, the row
 * position captured at construction and the clicked view.
 */
package score_convert_click;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreConvert;

/**
 * Selecting a score conversion row: 0 its title, any other value its radio button.
 */
public final class ScoreConvertClickListener implements View.OnClickListener {
    public final int type;
    public final AdapterScoreConvert adapter;
    public final int position;

    public ScoreConvertClickListener(AdapterScoreConvert adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects onItemClick; 1 or any other value goes to onRadioClick.
        switch (type) {
            case 0:
                AdapterScoreConvert.onItemClick(adapter, position, v);
                break;
            default:
                AdapterScoreConvert.onRadioClick(adapter, position, v);
        }
    }
}
