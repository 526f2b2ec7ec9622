/*
 * Click listener that holds an answer-files adapter, a row position and an action code, and on
 * click calls the adapter handler that the code selects.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.adapter;

import android.view.View;

public final class AnswerFileClickListener implements View.OnClickListener {
    public final int action;
    public final Adapter_HomeWork_Answer_files adapter;
    public final int position;

    public AnswerFileClickListener( Adapter_HomeWork_Answer_files adapter, int position,int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        int position = this.position;
        Adapter_HomeWork_Answer_files adapter = this.adapter;
        // Codes 0 to 4 map to voice, video, view file, download and picture. These differ from the
        // file-type numbers used in binding. Any other code, including the 5 used by the confirm
        // dialog, runs onShowdialogPositive.
        switch (id) {
            case 0:
                adapter.onPlayVoiceClick(position, view);
                return;
            case 1:
                adapter.onPlayVideoClick(position, view);
                return;
            case 2:
                adapter.onViewFileClick(position, view);
                return;
            case 3:
                adapter.onOpenDownloadClick(position, view);
                return;
            case 4:
                adapter.onShowPictureClick(position, view);
                return;
            default:
                adapter.onShowdialogPositive(position,view);
                return;
        }
    }
}
