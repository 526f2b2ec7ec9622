/*
 * Keeps only SMS Retriever broadcasts and reads their status extra. On success it extracts a code
 * of the configured length from the message text and passes it to the listener. Every broadcast is
 * ignored until setOnOtpListeners has run.
 */
package garvidor.companyapp.training.Component.sms_google_api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;

/**
 * Receives the SMS Retriever broadcast and hands the activation code in the message to the
 * listener; a timeout of the retriever is passed on as well.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    private OTPReceiveInterface otpReceiveInterface;
    private int codeLength;

    public void setOnOtpListeners(OTPReceiveInterface otpReceiveInterface, int codeLength) {
        this.otpReceiveInterface = otpReceiveInterface;
        this.codeLength = codeLength;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpReceiveInterface == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing status, or any status other than success or timeout, ends without calling the
        // listener.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                otpReceiveInterface.onOtpReceived(findCode(message));
                break;
            case CommonStatusCodes.TIMEOUT:
                otpReceiveInterface.onOtpTimeout();
                break;
            default:
                break;
        }
    }

    private String findCode(String message) {
        if (message == null || codeLength <= 0) {
            return null;
        }
        // The lookarounds reject digit runs longer than codeLength. With a length of 5, "code
        // 12345 ref 9876543" gives "12345", while "1234567" alone gives null. Here \d matches
        // ASCII digits only.
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)").matcher(message);
        return matcher.find() ? matcher.group() : null;
    }
}
