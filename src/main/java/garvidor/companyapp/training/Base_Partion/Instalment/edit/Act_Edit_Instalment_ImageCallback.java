/*
 * Receives EasyImage results for the edit screen. A picked image under the stored size limit and
 * with type 1459 is posted as an upload event for the activity to upload, an oversized one shows a
 * toast, and a cancelled camera capture has its leftover file deleted.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.edit;

import android.widget.Toast;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.R;

class Act_Edit_Instalment_ImageCallback extends DefaultCallback {
    public final Act_Edit_Instalment activity;

    public Act_Edit_Instalment_ImageCallback(Act_Edit_Instalment activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
        // Size is in units of 1000 bytes against the limit Response stored. A small image of
        // another type is dropped silently by the return.
        if (imageFile.length() / 1000 < ((long) Act_Edit_Instalment.getSharedPreference(this.activity).get_max_size_upload())) {
            if (type == 1459) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_check_instalment, imageFile));
            }
            return;
        }
        Toast.makeText(Act_Edit_Instalment.getActivityContext(this.activity), R.string.max_size_error, 0).show();
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        // A cancelled camera capture leaves a photo file behind; remove it
        if (source == EasyImage.ImageSource.CAMERA) {
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(Act_Edit_Instalment.getActivityContext(this.activity));
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
