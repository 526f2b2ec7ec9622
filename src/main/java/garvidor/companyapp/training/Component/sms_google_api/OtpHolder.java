package garvidor.companyapp.training.Component.sms_google_api;

import androidx.annotation.Nullable;

/**
 * Short-lived holder for a single OTP code that may arrive before the
 * screen that needs it is shown.
 *
 * Codes expire after {@link #VALIDITY_MS} so a stale code is not returned.
 */
public final class OtpHolder {

    /**
     * Two minutes: 2 * 60 * 1000 = 120000 ms.
     */
    private static final long VALIDITY_MS = 2 * 60 * 1000L;

    private static String pendingOtp  = null;
    private static long   receivedAt  = 0L;

    private OtpHolder() { /* no-op */ }

    /** Store a freshly-captured code with the current timestamp. */
    public static synchronized void park(@Nullable String otp) {
        pendingOtp = otp;
        receivedAt = System.currentTimeMillis();
    }

    /**
     * Read + clear the pending code if it's still within the
     * validity window, else null. Calling this consumes the code so
     * it is not re-used later.
     */
    @Nullable
    public static synchronized String consume() {
        String code = pendingOtp;
        // With no code parked, receivedAt is 0 so age is huge, but code is null anyway.
        long  age   = System.currentTimeMillis() - receivedAt;
        // Cleared before the validity check so an expired code is also discarded and cannot be
        // returned later.
        clear();
        // A code exactly 120000 ms old is still accepted; only strictly older codes are dropped.
        if (code == null || age > VALIDITY_MS) return null;
        return code;
    }

    public static synchronized void clear() {
        pendingOtp = null;
        receivedAt = 0;
    }
}
