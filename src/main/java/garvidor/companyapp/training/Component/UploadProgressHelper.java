/*
 * Holds the body of UploadCallbacks' default per-file progress method: it drops the file and
 * passes the percentage to the one-argument callback.
 */
package garvidor.companyapp.training.Component;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;

/**
 * What an upload presenter does with the progress of one file of a list unless it handles it
 * itself: the percentage is shown like the progress of a single upload.
 */
public class UploadProgressHelper {

    public static void onProgressUpdate(ProgressRequestBody.UploadCallbacks callbacks, int percentage, UploadFile uploadFile) {
        callbacks.onProgressUpdate(percentage);
    }
}
