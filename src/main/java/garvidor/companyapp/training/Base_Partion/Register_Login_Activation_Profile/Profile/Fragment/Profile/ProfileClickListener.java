/*
 * Routes each click on the profile screen to one of Frg_Profile's static invoke handlers. The
 * handler is chosen by an index fixed when the listener is built, so one listener class can serve
 * many views, each with its own instance. Cases 0 to 23 each call their own handler, and every
 * other index goes to the default branch. Each handler receives the fragment and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is final, so an instance always runs the same handler.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever static handler runs, because the handlers are
     * static and need the fragment instance.
     */
    public final Frg_Profile fragment;

    public ProfileClickListener(Frg_Profile frg_profile, int i) {
        this.index = i;
        this.fragment = frg_profile;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are copied into locals once, so the switch reads each field only a single
        // time.
        int i = this.index;
        Frg_Profile profile = this.fragment;

        switch (i) {
            case 0:
                Frg_Profile.invokeDeletePhotoConfirm(profile, view);
                return;
            case 1:
                Frg_Profile.invokeDismissCancelDelete(profile, view);
                return;
            case 2:
                Frg_Profile.invokeDeleteNationalCard(profile, view);
                return;
            case 3:
                Frg_Profile.invokeDismissDeleteNationalCard(profile, view);
                return;
            case 4:
                Frg_Profile.invokePhotoProfile(profile, view);
                return;
            case 5:
                Frg_Profile.invokeIvShare(profile, view);
                return;
            case 6:
                Frg_Profile.invokeTvGender(profile, view);
                return;
            case 7:
                Frg_Profile.invokeTvScore(profile, view);
                return;
            case 8:
                Frg_Profile.invokeTvScoreConvert(profile, view);
                return;
            case 9:
                Frg_Profile.invokeOnClickNumberPayAlt(profile, view);
                return;
            case 10:
                Frg_Profile.invokeOnClickNumberPay(profile, view);
                return;
            case 11:
                Frg_Profile.invokeTvEdit(profile, view);
                return;
            case 12:
                Frg_Profile.invokeTvBirthday(profile, view);
                return;
            case 13:
                Frg_Profile.invokeTvSubmit(profile, view);
                return;
            case 14:
                Frg_Profile.invokePhotoProfileAlt(profile, view);
                return;
            case 15:
                Frg_Profile.invokeIvCancelDelete(profile, view);
                return;
            case 16:
                Frg_Profile.invokeUploadNationalCard(profile, view);
                return;

            case 17:
                Frg_Profile.invokeTryConnection(profile, view);
                return;
            case 18:
                Frg_Profile.invokeTryConnectionAlt(profile, view);
                return;
            case 19:
                Frg_Profile.invokeIvDeletePic(profile, view);
                return;
            case 20:
                Frg_Profile.invokeTvQuizPassed(profile, view);
                return;
            case 21:
                Frg_Profile.invokeIvDeleteNationalCard(profile, view);
                return;
            case 22:
                Frg_Profile.invokeOnClickIvCancelUpload(profile, view);
                return;
            case 23:
                Frg_Profile.invokeCancelUploadConfirm(profile, view);
                return;

            // Catches every index not matched above, so 24, 99 or -1 all dismiss the cancel-upload
            // prompt. A new handler needs its own explicit case, because an unmatched index
            // silently runs this one.
            default:
                Frg_Profile.invokeDismissCancelUpload(profile, view);
                return;
        }
    }
}
