/*
 * Immutable holder of one onActivityResult call: the three values are set in the constructor and
 * only read afterwards. data is the result Intent as received, which Android may pass as null, so
 * readers must check it.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;

/**
 * Carries Act_Main's onActivityResult arguments to the pages through an EventBus EventModel
 * (type on_activity_result).
 */
public class OnActivityResultModel {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public OnActivityResultModel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
