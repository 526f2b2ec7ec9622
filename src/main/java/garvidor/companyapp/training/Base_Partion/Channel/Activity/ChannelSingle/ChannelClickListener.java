package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.view.View;

// Forwards the click to the activity's handler selected by kind.
public final class ChannelClickListener implements View.OnClickListener {
    /**
     * As Act_ChannelSingle binds them: 0 back, 1 no-connection retry, 2 retry, 3 bio, 4
     * membership, 5 login-dialog confirm; any other value is the login-dialog cancel.
     */
    public final int kind;
    public final Act_ChannelSingle activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Act_ChannelSingle.onBackClicked(this.activity, view);
                return;
            case 1:
                Act_ChannelSingle.onRetryClicked(this.activity, view);
                return;
            case 2:
                Act_ChannelSingle.onLikeClicked(this.activity, view);
                return;
            case 3:
                Act_ChannelSingle.onDislikeClicked(this.activity, view);
                return;
            case 4:
                Act_ChannelSingle.onCommentClicked(this.activity, view);
                return;
            case 5:
                Act_ChannelSingle.onShareClicked(this.activity, view);
                return;
            default:
                Act_ChannelSingle.onNotificationClicked(this.activity, view);
                return;
        }
    }

    /**
     * The activity comes first and kind second; every handler receives this activity and the
     * clicked view.
     */
    public ChannelClickListener(Act_ChannelSingle act_ChannelSingle, int i) {
        this.kind = i;
        this.activity = act_ChannelSingle;
    }
}
