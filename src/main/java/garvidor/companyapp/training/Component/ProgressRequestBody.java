/*
 * Streams a file into an OkHttp request in 2048-byte chunks while writing runs on the calling
 * thread. Progress, error and finish callbacks are posted to the main thread through one Handler.
 * contentType and contentLength describe the same file that writeTo copies.
 */
package garvidor.companyapp.training.Component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body of a file upload that reports, on the main thread, the percentage of the file
 * written so far, and onFinish once all of it has been written.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    /**
     * The presenter of an upload screen.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        /**
         * Progress of one file of a list; by default it goes to onProgressUpdate(percentage).
         */
        default void onProgressUpdate(int percentage, UploadFile uploadFile) {
            // The helper only calls the one-argument onProgressUpdate, so an implementer that does
            // not override this method sees list uploads as plain percentages.
            UploadProgressHelper.onProgressUpdate(this, percentage, uploadFile);
        }

        void onError();

        void onFinish();
    }

    private final File file;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // Guessed from the extension of the file name; an unknown extension falls back to a
        // generic binary type.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;
        FileInputStream in = new FileInputStream(file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Computed in long arithmetic, so large files cannot overflow. For a 5000-byte
                // file the chunks give 40, 81 and 100. An empty file never enters the loop, so
                // only onFinish is posted.
                final int percentage = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgressUpdate(percentage);
                    }
                });
            }
        } catch (IOException e) {
            // The error is posted before rethrowing, so the screen hears of it while OkHttp still
            // sees the failure; onFinish is then never posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError();
                }
            });
            throw e;
        } finally {
            in.close();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }
}
