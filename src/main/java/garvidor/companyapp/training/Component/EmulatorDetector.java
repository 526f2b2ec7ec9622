/*
 * Decides whether the device is an emulator. It compares Build properties with values that
 * emulator images report and, only when it is switched on, checks the telephony operator name.
 * with() creates an instance, the setters configure it in chained calls, and detect() runs the
 * checks and reports the result. Everything runs synchronously on the calling thread, and nothing
 * is cached, so each detect() call checks again.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Tells whether the app runs on an emulator, from the build properties and, when asked for, the
 * network operator the emulator's telephony reports.
 */
public class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private static final String TAG = "EmulatorDetector";

    private final Context context;
    /**
     * Both flags are off by default, so a bare with(context).detect(listener) runs only the build
     * checks and logs nothing.
     */
    private boolean checkTelephony = false;
    private boolean debug = false;

    private EmulatorDetector(Context context) {
        // Keeps the application context, so a detector held for a long time does not keep an
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector(context);
    }

    public EmulatorDetector setCheckTelephony(boolean checkTelephony) {
        this.checkTelephony = checkTelephony;
        return this;
    }

    public EmulatorDetector setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * Runs the checks and reports the result to the listener at once.
     */
    public void detect(OnEmulatorDetectorListener listener) {
        // Because of short-circuiting, the telephony service is queried only when the build checks
        // find nothing and checkTelephony is set.
        boolean isEmulator = checkBuild() || (checkTelephony && checkOperatorName());
        if (debug) {
            Log.d(TAG, "isEmulator = " + isEmulator);
        }
        if (listener != null) {
            // A null listener is allowed; the checks still run, and the result is only logged when
            // debug is on.
            listener.onResult(isEmulator);
        }
    }

    private boolean checkBuild() {
        // Any single match is enough, and each field is null-checked first. For example, HARDWARE
        // "ranchu" alone gives true. The last case needs both BRAND and DEVICE to start with
        // "generic".
        return (Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")))
                || (Build.MODEL != null && (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")))
                || (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion"))
                || (Build.HARDWARE != null && (Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")))
                || (Build.PRODUCT != null && (Build.PRODUCT.equals("sdk") || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.startsWith("sdk_")))
                || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic"));
    }

    private boolean checkOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Calling equalsIgnoreCase on the literal means a null operator name gives false instead
        // of throwing.
        return telephonyManager != null && "android".equalsIgnoreCase(telephonyManager.getNetworkOperatorName());
    }
}
