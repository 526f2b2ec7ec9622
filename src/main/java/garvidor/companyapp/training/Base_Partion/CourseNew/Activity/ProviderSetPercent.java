/*
 * Collects per-file study percents in a private SharedPreferences store named file_study, keyed by
 * file uuid, and pushes the whole store to the server in one call. The constructor and both mark
 * setters call reqSetPercent, so every change starts an upload of everything still pending. A 200
 * reply removes the keys captured when that request was built. Any other code, or an error, leaves
 * the entries for the next attempt.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Keeps the study marks of files the user has opened (a picture or a PDF counts as fully studied)
 * and sends them to the server (v1/file-study/send). Marks are kept on the device until the server
 * has taken them, so marks made offline are sent by the next screen that asks (reqSetPercent, or
 * creating a provider).
 */
public class ProviderSetPercent {

    /**
     * Name of the preferences file holding pending marks: every key is a file uuid and every value
     * an int percent.
     */
    private static final String PREF_NAME = "file_study";

    private final RetrofitApiInterface retrofitApiInterface;
    private final ClsSharedPreference sharedPreference;
    private final SharedPreferences studies;

    public ProviderSetPercent(Context context, RetrofitApiInterface retrofitApiInterface) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sharedPreference = new ClsSharedPreference(context);
        // The store outlives this object, which is what lets marks from earlier sessions be sent
        // later.
        this.studies = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Flushes any marks left from before, so creating a provider is enough to retry them.
        reqSetPercent();
    }

    /**
     * A picture file was opened: it counts as fully studied.
     */
    public void setWatchImage(Context context, String file_uuid) {
        // apply writes to disk later but updates the in-memory map at once, so the getAll in
        // reqSetPercent already sees this mark.
        studies.edit().putInt(file_uuid, 100).apply();
        reqSetPercent();
    }

    /**
     * A PDF file was opened: it counts as fully studied.
     */
    public void setWatchPdf(Context context, String file_uuid) {
        studies.edit().putInt(file_uuid, 100).apply();
        reqSetPercent();
    }

    /**
     * Sends every kept mark as one JSON list of {"uuid", "percent"}; the marks sent are dropped
     * when the server answers 200. Nothing is sent for a guest or when no mark is kept.
     */
    public void reqSetPercent() {
        // Snapshot taken before the request; the success handler removes these keys, not whatever
        // the store holds when the reply arrives.
        final Map<String, ?> all = studies.getAll();
        if (all.isEmpty() || !sharedPreference.isLoggedIn())
            return;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Map<String, Object> item = new HashMap<>();
            item.put("uuid", entry.getKey());
            // The value keeps its stored type; putInt makes it an Integer, so Gson writes a
            // number, e.g. [{"uuid":"a1","percent":100}].
            item.put("percent", entry.getValue());
            list.add(item);
        }
        // Sends the logged-in user's uuid and token with the JSON string; the request runs on the
        // io scheduler and the reply is handled on the main thread.
        retrofitApiInterface.setPercentFile(sharedPreference.get_uuid(), sharedPreference.get_api_token(), new Gson().toJson(list), 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        // Only 200 clears the sent marks; any other code leaves them in place, so
                        // a later call sends them again.
                        if (response.code() == 200) {
                            SharedPreferences.Editor editor = studies.edit();
                            for (String key : all.keySet())
                                editor.remove(key);
                            editor.apply();
                        }
                    }

                    // A failed request leaves the store unchanged and shows nothing to the user.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
