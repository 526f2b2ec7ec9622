/* Stand-in for pl.aprilapps:easyimage (EasyImage, not served by any registry): only the members this app calls. */
package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * Receives what EasyImage.handleActivityResult found: a picked image file, an error, or a
 * cancelled pick. type is the number given when the pick was started.
 */
public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
