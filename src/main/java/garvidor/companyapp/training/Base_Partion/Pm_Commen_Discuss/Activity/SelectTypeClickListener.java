/*
 * Forwards clicks on Act_SelectType's rows to its static entry points by a fixed index: 0 text, 1
 * voice, 2 PDF, 3 ZIP, 4 video, and any other value back.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.view.View;

public final class SelectTypeClickListener implements View.OnClickListener {
    public SelectTypeClickListener(Act_SelectType type, int index) {
        this.clickIndex = index;
        this.selectType = type;
    }
    public final int clickIndex;
    public final Act_SelectType selectType;
    @Override
    public final void onClick(View view) {
        // Index 5, used for iv_back, works only because it reaches the default branch.
        switch (this.clickIndex) {
            case 0: Act_SelectType.clickText(this.selectType, view); break;
            case 1: Act_SelectType.clickVoice(this.selectType, view); break;
            case 2: Act_SelectType.clickPdf(this.selectType, view); break;
            case 3: Act_SelectType.clickZip(this.selectType, view); break;
            case 4: Act_SelectType.clickVideo(this.selectType, view); break;
            default: Act_SelectType.clickBack(this.selectType, view); break;
        }
    }
}
