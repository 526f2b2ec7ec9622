/*
 * Works out where the app keeps its voice, pdf, image, video and channel files, and creates those
 * folders. There are two roots: a local base, made from getPathEnviroment plus a fixed folder
 * name, and the second entry of getExternalMediaDirs, treated as removable storage. The "active"
 * root is the removable one only when that volume exists and the shared preference records that
 * access was granted; setSdAccess is the probe for that access. checkEnvoirmentHide builds the
 * active folder tree and writes a .nomedia marker, and getFileByType searches the local folder
 * first, then the removable one.
 */
package garvidor.companyapp.training.Component.sdStorage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public class ProviderFindFile {
    private Context context;
    private static ClsSharedPreference sharedPreference;
    private final String FOLDER_VOICE = "/voice";
    private final String FOLDER_PDF = "/pdf";
    private final String FOLDER_IMAGE = "/image";
    private final String FOLDER_VIDEO = "/video";
    private final String FOLDER_CHANNEL = "/channel";

    /**
     * The base is the environment directory, a separator and then a fixed folder name, so every
     * local type folder sits one level below it.
     */
    private String GET_DIRECTORY_BASE(Context context) {
        return GET_DIRECTORY_ANDROID_DATA(context) + "sampleclient";
    }

    private String GET_DIRECTORY_ANDROID_DATA(Context context) {
        return getPathEnviroment(context) + File.separator;
    }
    /**
     * Uses the same environment root as the base but appends a fixed cache path; unlike the other
     * getters, the result ends with a slash.
     */
    private String GET_DIRECTORY_VIDEO_CACHE(Context context) {
        return getPathEnviroment(context) + "/Android/data/example.companyapp.sampleclient/cache/video-cache/";
    }

    /**
     * Creates an empty .nomedia file in the active root only, not in its type subfolders. It
     * returns false when the file already exists or when creation throws; the IOException is only
     * logged.
     */
    private boolean createNoMediaFile() {
        String activeDir = getActiveDirFile();
        File fincka = new File(activeDir + "/.nomedia");
        boolean created = false;
        try {
            created = fincka.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return created;
    }

    /**
     * Maps a type code to a folder: 0 is image, 1 video, 2 voice, 3 pdf and -1 channel. Any other
     * code yields an empty string.
     */
    private String getLocalDirFileByType(int fileType) {
        if (fileType == 0)
            return getLocalDirFileImage();
        else if (fileType == 1)
            return getLocalDirFileVideo();
        else if (fileType == 2)
            return getLocalDirFileVoice();
        else if (fileType == 3)
            return getLocalDirFilePdf();
        else if (fileType == -1)
            return getLocalDirFileChannel();
        return "";
    }

    /**
     * Uses the same code mapping as getLocalDirFileByType, but resolves against the removable
     * root.
     */
    private String getSdDirFileByType(int fileType) {
        if (fileType == 0)
            return getSdDirFileImage();
        else if (fileType == 1)
            return getSdDirFileVideo();
        else if (fileType == 2)
            return getSdDirFileVoice();
        else if (fileType == 3)
            return getSdDirFilePdf();
        else if (fileType == -1)
            return getSdDirFileChannel();
        return "";
    }

    public String getLocalDirFileVoice() {
        return GET_DIRECTORY_BASE(context) + FOLDER_VOICE;
    }

    public String getLocalDirFilePdf() {
        return GET_DIRECTORY_BASE(context) + FOLDER_PDF;
    }

    public String getLocalDirFileImage() {
        return GET_DIRECTORY_BASE(context) + FOLDER_IMAGE;
    }

    public String getLocalDirFileVideo() {
        return GET_DIRECTORY_BASE(context) + FOLDER_VIDEO;
    }

    public String getLocalDirFileChannel() {
        return GET_DIRECTORY_BASE(context) + FOLDER_CHANNEL;
    }

    public String getLocalDirFiles() {
        return GET_DIRECTORY_BASE(context);
    }

    public String getDirVideoCache() {
        return GET_DIRECTORY_VIDEO_CACHE(context);
    }

    /**
     * Index 0 of getExternalMediaDirs is primary shared storage; index 1, when present and
     * non-null, is taken as the removable volume. Otherwise this returns null, which
     * getActiveDirFile checks before using the path.
     */
    private String getSdPath() {
        File[] fl = Objects.requireNonNull(context).getExternalMediaDirs();
        if (fl.length > 1 && fl[1] != null) {
            return fl[1].getPath();
        }
        return null;
    }

    public String getSdDirFiles() {
        return getSdPath() + "";
    }

    public String getSdDirFileVoice() {
        return getSdPath() + FOLDER_VOICE;
    }

    public String getSdDirFilePdf() {
        return getSdPath() + FOLDER_PDF;
    }

    public String getSdDirFileImage() {
        return getSdPath() + FOLDER_IMAGE;
    }

    public String getSdDirFileVideo() {
        return getSdPath() + FOLDER_VIDEO;
    }

    public String getSdDirFileChannel() {
        return getSdPath() + FOLDER_CHANNEL;
    }

    /**
     * A null context is rejected here because every path getter dereferences the stored context.
     */
    public ProviderFindFile(Context ctx) {
        if (ctx == null)
            throw new IllegalStateException("context is null");
        context = ctx;
    }

    /**
     * Lazily creates one preference wrapper that all instances share through the static field; it
     * is built with the context of whichever instance asks first.
     */
    private ClsSharedPreference getSharedPreference() {
        if (sharedPreference == null)
            sharedPreference = new ClsSharedPreference(context);
        return sharedPreference;
    }


    /**
     * Probes removable storage by creating a testAccess folder under the second media directory,
     * on API 23 and above only. It returns true with a success toast if the folder exists
     * afterwards, and false without a toast if mkdir failed. It returns false with a not-supported
     * toast on older APIs or when there is no second volume. It uses ctx rather than the stored
     * context and does not write the preference itself.
     */
    public boolean setSdAccess(Context ctx) {
        String msg = "دستگاه شما این قابلیت را پشتیبانی نمی کند.";
        if (Build.VERSION.SDK_INT >= 23) {
            File[] extFileList = Objects.requireNonNull(ctx).getExternalMediaDirs();//برای گوشی های>اندروید 6
            if (extFileList.length > 1 && extFileList[1] != null) {
                String newPath = extFileList[1].getPath() + "/testAccess";
                File fphc = new File(newPath);
                if (!fphc.exists()) {
                    boolean created = fphc.mkdir();
                }
                if (fphc.exists()) {
                    msg = "انجام شد.";
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return false;
                }
            } else {
                msg = "دستگاه شما این قابلیت را پشتیبانی نمی کند";
            }
        }
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * On Android 11 and above with target 30 or higher, this returns the app-specific external
     * files directory; otherwise it returns the public Downloads directory.
     * GET_DIRECTORY_ANDROID_DATA turns the File into a string prefix by concatenation.
     */
    public File getPathEnviroment(Context ctx) {
        if (ctx == null)
            throw new NullPointerException("context is null");
        File result = null;
        final int targetSdk = ctx.getApplicationInfo().targetSdkVersion;
        if (targetSdk >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ with target 30+: use the app-specific external files dir
            result = ctx.getExternalFilesDir(null);
        } else {
            // older devices or targets: use the public Downloads dir
            result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        return result;
    }

    /**
     * Returns the first file that exists. When neither exists it returns a File with an empty
     * path, so callers should test exists() rather than null.
     */
    public File getFileByType(String fileName, int fileType) {
        //file in local direc
        File localImage = new File(getLocalDirFileByType(fileType), fileName);
        if (localImage.exists())
            return localImage;
        else {
            //file in sd direc
            File sdImage = new File(getSdDirFileByType(fileType), fileName);
            if (sdImage.exists())
                return sdImage;
        }
        return new File("");
    }

    public boolean checkEnvoirmentHide() {
        boolean access = true;
        // Fails early with a toast only when no removable access is recorded and primary external
        // storage is also not mounted; either condition alone lets setup continue.
        if (!getSharedPreference().isSdAccess() && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "فضای خالی برای ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            access = true;
        }

        try {

            // The environment root and local base are created even when the active root is
            // removable, followed by the five type folders under the active root. mkdirs results
            // are ignored, so only a thrown exception makes the result false.
            File fpah = new File(GET_DIRECTORY_ANDROID_DATA(context));
            File fb = new File(GET_DIRECTORY_BASE(context));
            File fv = new File(getActiveDirFileVideo());
            File fvoi = new File(getActiveDirFileVoice());
            File fimag = new File(getActiveDirFileImage());
            File fphc = new File(getActiveDirFilePdf());
            File fiv = new File(getActiveDirFileChannel());

            if (!fpah.exists()) fpah.mkdirs();
            if (!fb.exists()) fb.mkdirs();
            if (!fv.exists()) fv.mkdirs();
            if (!fimag.exists()) fimag.mkdirs();
            if (!fvoi.exists()) fvoi.mkdirs();
            if (!fphc.exists()) fphc.mkdirs();
            if (!fiv.exists()) fiv.mkdirs();

            // The marker is written after the folders, so the active root it lands in already
            // exists.
            boolean b = createNoMediaFile();

        } catch (Exception e) {
            access = false;
        }
        return access;
    }

    /**
     * Both a non-null removable path and a recorded access flag are needed. For example, a second
     * media directory with the preference false still yields the local base.
     */
    public String getActiveDirFile() {
        String path = getSdPath();
        if (path != null && getSharedPreference().isSdAccess())
            return path;
        else
            return GET_DIRECTORY_BASE(context);
    }

    public String getActiveDirFileVoice() {
        return getActiveDirFile() + FOLDER_VOICE;
    }

    public String getActiveDirFilePdf() {
        return getActiveDirFile() + FOLDER_PDF;
    }

    public String getActiveDirFileImage() {
        return getActiveDirFile() + FOLDER_IMAGE;
    }

    public String getActiveDirFileVideo() {
        return getActiveDirFile() + FOLDER_VIDEO;
    }

    public String getActiveDirFileChannel() {
        return getActiveDirFile() + FOLDER_CHANNEL;
    }

}
