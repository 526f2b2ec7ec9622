/*
 * Shows an update prompt as an activity laid out like a full-width dialog, filled from intent
 * extras (message, download link, version, mode). The user can dismiss it, open the link in a
 * browser, open the store listing, or download the APK in-app. The download path runs
 * DownloadFileAsync, which streams the file into the directory given by Global's provider and
 * reports percentages to a ProgressDialog built in onCreateDialog; on completion it hands the file
 * to doInstall. Both the task and doInstall read the archive's package name and stop unless it
 * equals this app's. In "force" mode, leaving through back or the rich-text callback finishes
 * every activity in the task affinity, not just this one.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion extends AppCompatActivity {
    /**
     * Id passed to showDialog and dismissDialog; it must equal the case handled in onCreateDialog.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public RichText updateText;
    public View getAppView;
    public View explorerButton;
    public View cafebazaarButton;
    /**
     * Assigned only inside onCreateDialog, so it stays null until the download task has called
     * showDialog; onProgressUpdate depends on that order.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set to this activity in onCreate and then used as the Context for the store check,
     * FileProvider and the install intent; it is null before onCreate runs.
     */
    private Context contInst;
    private ClsSharedPreference sharedPreferences;
    /**
     * All four come from intent extras in onCreate; link_app is null when the "link_app" extra is
     * absent.
     */
    private String link_app, updatetext, version_app, type;

    public void tvNotdl() {
        // Routed through onBackPressed so the force-mode affinity finish also applies to this
        // button.
        onBackPressed();
    }

    public void tvGetApp() {
        // link_app becomes aurl[0] in doInBackground; the progress dialog is shown first by
        // onPreExecute on the main thread.
        new DownloadFileAsync().execute(link_app);
    }

    public void tvGetApp_cafebazaar() {
        // The store package is checked first because an intent pinned to an uninstalled package
        // has no activity to start; in that case only a toast is shown.
        if (appInstalledOrNot(Dialog_NewVersion.this.getActivityContext(), "com.farsitel.bazaar")) {
            Intent bazaar = new Intent(Intent.ACTION_VIEW);
            bazaar.setData(Uri.parse("bazaar://details?id=" + "com.example.clientapp"));
            bazaar.setPackage("com.farsitel.bazaar");
            startActivity(bazaar);
        } else {
            Toast.makeText(contInst, "برای نصب اپ نیاز به نصب کافه بازار می باشد.", Toast.LENGTH_SHORT).show();
        }
    }

    public void tvGetApp_explorer() {
        if (!(link_app.startsWith("http://") || link_app.startsWith("https://"))) {
            link_app = "http://" + link_app;
        }
        Intent chrome = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(chrome);
    }

    /**
     * The parameter is a package name. getPackageInfo throws NameNotFoundException when no such
     * package is installed, and that case becomes false.
     */
    public boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context lets ViewPump's inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. In force mode, finishAffinity then also closes the
        // activities beneath it in the same affinity.
        super.onBackPressed();
        {
            if (type.equals("force")) {
                finishAffinity();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        // Full width with wrapped height gives the dialog look; setFinishOnTouchOutside(false)
        // keeps taps outside the window from closing it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        // Must run before updateText and the button fields are used below.
        _bindViews();

        contInst = Dialog_NewVersion.this;
        link_app = getIntent().getStringExtra("link_app");
        version_app = getIntent().getStringExtra("version_app");
        type = getIntent().getStringExtra("type");
        // Normalized to "" so every later type.equals("force") check is safe when the extra is
        // missing.
        if (type == null) type = "";

        sharedPreferences = new ClsSharedPreference(contInst);
        updatetext = getIntent().getStringExtra("update_msg");
        // The callback finishes the whole affinity in force mode and only this activity otherwise.
        updateText.setRichText(updatetext, () -> {
            if (type.equals("force")) {
                finishAffinity();
            } else {
                finish();
            }
        });

        String[] permissions;
        // The constant-first equals sends a null flag to the else branch. In "product" mode only
        // the store button stays visible, and INSTALL_PACKAGES is left out of the request.
        if ("product".equals(Global.cafebazaar)) {
            getAppView.setVisibility(View.GONE);
            explorerButton.setVisibility(View.GONE);
            cafebazaarButton.setVisibility(View.VISIBLE);
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };
            // When Global reports that storage permission is not needed, the request shrinks to
            // the non-storage entries.
            if (Global.checkNotNeedPermissionStorage()) {
                permissions = new String[]{
                        Manifest.permission.WAKE_LOCK
                };
            }
        } else {
            getAppView.setVisibility(View.VISIBLE);
            explorerButton.setVisibility(View.VISIBLE);
            cafebazaarButton.setVisibility(View.VISIBLE);
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK,
                    Manifest.permission.INSTALL_PACKAGES
            };
            if (Global.checkNotNeedPermissionStorage()) {
                permissions = new String[]{
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.INSTALL_PACKAGES
                };
            }
        }
        // The request is made only if at least one listed permission is not yet granted; 1 is the
        // request code.
        if (!hasPermissions(Dialog_NewVersion.this, permissions)) {
            ActivityCompat.requestPermissions(Dialog_NewVersion.this, permissions, 1);
        }
        // The portrait lock is applied only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        switch (id) {
            // Non-cancelable, so a back press cannot hide the bar while the download runs; any
            // other id yields no dialog.
            case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * A raw AsyncTask. Progress travels as a one-element String[] holding a percentage, and the
     * result is an install Intent or null.
     */
    public class DownloadFileAsync extends AsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // showDialog calls onCreateDialog on the main thread, which assigns mProgressDialog
            // before any progress update can arrive.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        public final Object doInBackground(Object... aurl) {
            int count;

            try {

                URL url = new URL((String) aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // Length taken from the response header; it is the divisor for the percentage
                // below.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                // The same directory that onPostExecute later passes to installApk, so download
                // and install use one location.
                String pathDir = Global.getProviderFindFile().getPathEnviroment(Dialog_NewVersion.this.getActivityContext()).toString();

                File mFolder = new File(pathDir);
                mFolder.mkdirs();

                File apkFile = new File(mFolder, "clientapp.apk");
                // Any earlier download under the fixed name clientapp.apk is removed before
                // writing.
                if (apkFile.exists()) apkFile.delete();

                OutputStream output = new FileOutputStream(apkFile);

                InputStream input = conexion.getInputStream();

                // Each read may fill only part of the 1 KB buffer, so count decides how many bytes
                // are added and written.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Because total is a long, total * 100 cannot overflow before the division.
                    // For example, 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                    publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                String fileLoc = pathDir + "/clientapp.apk";
                File file = new File(fileLoc);
                // getPackageArchiveInfo yields null for a file that is not a readable APK; either
                // that or a different package name ends the task with null.
                if (!isUpdateOfThisApp(file)) {
                    return null;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From API 24, file URIs cannot be handed to other apps, so a content URI from
                // FileProvider with a read grant is used instead. The authority string must equal
                // the one the app's FileProvider is registered under.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri photoURI = FileProvider.getUriForFile(Dialog_NewVersion.this.getActivityContext(),
                            "com.example.clientapp.provider",
                            file);
                    intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                return intent;

            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public final void onProgressUpdate(Object... progress) {
            // publishProgress received a String[] for its Object varargs, and that array itself
            // became the parameter. This is why the cast back to String[] holds.
            Log.d("ANDRO_ASYNC", ((String[]) progress)[0]);
            mProgressDialog.setProgress(Integer.parseInt(((String[]) progress)[0]));


        }


        @Override
        public final void onPostExecute(Object unused) {

            // Runs on the main thread whether or not the download succeeded. doInstall re-checks
            // the archive, so when no matching APK was written, no installer is launched.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

            /** Installing the application */
            installApk(Dialog_NewVersion.this, Global.getProviderFindFile().getPathEnviroment(Dialog_NewVersion.this.getActivityContext()).toString());

        }

    }

    /**
     * Returns true below API 23, where permissions are granted at install, and also when context
     * or the list is null. Otherwise it returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void installApk(Dialog_NewVersion activity, String ref) {
        // doInstall joins these with another "/", giving e.g. "dir//clientapp.apk"; java.io.File
        // collapses the doubled separator, so it still names the downloaded file.
        String baseDirStr = ref;
        String fileStr = "/clientapp.apk";
        activity.doInstall(baseDirStr, fileStr);
    }

    /**
     * Flag 0 asks for basic archive info only. The result is false for a missing or unparseable
     * file (null info) or for any other package name.
     */
    private boolean isUpdateOfThisApp(File apk) {
        PackageInfo archive = getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        return archive != null && getPackageName().equals(archive.packageName);
    }

    private void doInstall(String baseDirStr, String fileStr) {
        if (!isUpdateOfThisApp(new File(baseDirStr + "/" + fileStr))) {
            return;
        }
        Intent install;
        Uri file;
        // Same URI split as in the download task: a content URI with a read grant from API 24, a
        // file URI below that. NEW_TASK is set in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            file = FileProvider.getUriForFile(contInst, "com.example.clientapp.provider", new File(baseDirStr + "/" + fileStr));
        } else {
            install = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            file = Uri.fromFile(new File(baseDirStr + "/" + fileStr));
        }


        install.setDataAndType(file, "application/vnd.android.package-archive");
        contInst.startActivity(install);
    }

    public Context getActivityContext() {
        return contInst;
    }

    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    /**
     * Each button gets a ClickActionListener with a distinct id: explorer 0, store 1, download 2,
     * dismiss 3.
     */
    private void _bindViews() {
        updateText = (RichText) findViewById(R.id.tvUpdate);
        getAppView = (View) findViewById(R.id.tvGetApp);
        explorerButton = (View) findViewById(R.id.tvGetApp_explorer);
        cafebazaarButton = (View) findViewById(R.id.tvGetApp_cafebazaar);
        findViewById(R.id.tvGetApp_explorer).setOnClickListener(new ClickActionListener(this, 0));
        findViewById(R.id.tvGetApp_cafebazaar).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.tvGetApp).setOnClickListener(new ClickActionListener(this, 2));
        findViewById(R.id.tvNotdl).setOnClickListener(new ClickActionListener(this, 3));
    }

    /**
     * These static entry points take the host activity and forward to its matching action; the
     * view argument is not read.
     */
    public static void onExplorerClick(Dialog_NewVersion host, View view) {
        host.tvGetApp_explorer();
    }

    public static void onCafebazaarClick(Dialog_NewVersion host, View view) {
        host.tvGetApp_cafebazaar();
    }

    public static void onNotDownloadClick(Dialog_NewVersion host, View view) {
        host.tvNotdl();
    }

    public static void onGetAppClick(Dialog_NewVersion host, View view) {
        host.tvGetApp();
    }
}
