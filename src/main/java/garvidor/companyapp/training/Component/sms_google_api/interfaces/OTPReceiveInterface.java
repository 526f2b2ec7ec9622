/*
 * Callback pair that MySMSBroadcastReceiver calls once per retrieved message, or once when the
 * retriever stops waiting.
 */
package garvidor.companyapp.training.Component.sms_google_api.interfaces;

/**
 * Gets the code read from an SMS by MySMSBroadcastReceiver, or the SMS Retriever's timeout.
 */
public interface OTPReceiveInterface {

    /**
     * The first run of digits of the expected length in the SMS, or null when there is none.
     */
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
