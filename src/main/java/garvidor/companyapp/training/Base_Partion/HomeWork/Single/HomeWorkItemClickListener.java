/*
 * Click handler that carries one homework item and its activity. It routes a tap to one of the
 * activity's static item actions (stop voice, share, picture, video, voice play), chosen by the
 * integer clickType fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Single;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.Obj_HomeWork;

public final class HomeWorkItemClickListener implements View.OnClickListener {
    public final int clickType;
    public final Act_HomeWork_Single activity;
    public final Obj_HomeWork homeWork;

    public HomeWorkItemClickListener(Act_HomeWork_Single activity, Obj_HomeWork homeWork, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
        this.homeWork = homeWork;
    }

    @Override
    public final void onClick(View view) {
        int type = clickType;
        Obj_HomeWork homeWork = this.homeWork;
        Act_HomeWork_Single activity = this.activity;
        // clickType selects which activity action handles the click
        switch (type) {
            case 0:
                Act_HomeWork_Single.confirmStopVoice(activity, homeWork, view);
                return;
            case 1:
                Act_HomeWork_Single.shareFile(activity, homeWork, view);
                return;
            case 2:
                Act_HomeWork_Single.showPicture(activity, homeWork, view);
                return;
            case 3:
                Act_HomeWork_Single.videoPlayer(activity, homeWork, view);
                return;
            // Any clickType other than 0 to 3, for example 4 or -1, falls through to voice
            // playback, so a new action needs its own case above this default.
            default:
                Act_HomeWork_Single.voicePlay(activity, homeWork, view);
                return;
        }
    }
}
