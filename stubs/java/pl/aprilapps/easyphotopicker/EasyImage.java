/* Stand-in for pl.aprilapps:easyimage (EasyImage, not served by any registry): only the members this app calls. */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery for an activity and hands it back as a file in the app's cache.
 * The screens start camera captures themselves, so this stand-in takes no photos of its own.
 */
public final class EasyImage {
    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3478;
    private static final String PREFS = "easyimage";
    private static final String KEY_TYPE = "type";

    public enum ImageSource {
        GALLERY, CAMERA
    }

    private EasyImage() {
    }

    /**
     * The screens call this before handling results; the defaults need no setting up.
     */
    public static void configuration(Context context) {
    }

    /**
     * Opens the gallery; the result comes back to the activity's onActivityResult, which passes it
     * to handleActivityResult. type comes back unchanged in the callback.
     */
    public static void openGallery(Activity activity, int type) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    /**
     * Handles only results of openGallery and ignores every other request code.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        int type = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
            return;
        }
        try {
            callbacks.onImagePicked(copyToCache(activity, data.getData()), ImageSource.GALLERY, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
        }
    }

    /**
     * The photo of a camera capture that was cancelled; this stand-in starts no captures, so
     * there is none.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    private static File copyToCache(Context context, Uri uri) throws Exception {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
