/*
 * Drives the app under Robolectric the way a device would. Tests start a screen with run, act on
 * its views, then call proceed, click or until; all of these go through follow, which runs the
 * main looper in small steps, launches each activity the app starts and completes the intro
 * videos. top holds the controller of the current screen and finished the videos already
 * completed, both shared across those calls on one AppHost. The static helpers read the view tree,
 * lay it out at a fixed phone size, capture it, and prepare the server, the preferences and the
 * content providers a launch needs.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Html;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import standin.StandInServer;

/**
 * Plays the Android host's part under Robolectric: starts the activities the app asks for, runs the main looper
 * while the network answers, finishes the intro videos it plays, and shows what is on top.
 */
public class AppHost {

    static {
        // Android's VM names itself so; libraries such as Retrofit read it to deliver callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Controller of the screen now on top; each launch replaces it, and follow always steps and
     * inspects this one.
     */
    private ActivityController<? extends Activity> top;
    /**
     * Compared by identity, so each VideoView instance is completed once, however often follow
     * walks the tree.
     */
    private final Set<View> finished = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Shared by every AppHost and every test in the run; only the first startServer call creates
     * it.
     */
    private static StandInServer server;

    /**
     * The server the app's config host points at, on this machine (see the pom's stand-in settings): started once
     * and kept up for the whole run, as the app's background work (the analytics SDK) goes on between tests.
     */
    public static synchronized StandInServer startServer() throws Exception {
        // The synchronized null check means tests on parallel threads still start a single server;
        // the port defaults to 443 when no property sets it.
        if (server == null) {
            server = StandInServer.start(System.getProperty("stand-in.data"), System.getProperty("stand-in.keystore"),
                    "standin", Integer.getInteger("stand-in.port", 443));
        }
        return server;
    }

    /** Stores the stand-in's known user (stubs/server/data.json) as the login leaves it. */
    public static void storeUser(ClsSharedPreference preference) {
        preference.set_uuid("user-1");
        preference.set_api_token("token-1");
        preference.updateUser("Sara", "Ahmadi");
    }

    /** Android creates the manifest's content providers as the process starts (the analytics SDK starts so). */
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // A package with no providers reports null, which is read as an empty array.
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            // Each provider class is loaded by its manifest name and created with its authority,
            // before any activity runs.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
    }

    /** Launches the intent's activity, then follows the activities it starts until the app rests or time is up. */
    public Activity run(Intent intent, long millis) throws Exception {
        // Providers start before the launch so the first activity finds them ready.
        startProviders();
        launch(intent);
        // idle runs every task that is due now, without moving the clock.
        return follow(millis, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> previous = top;
        // setup takes the new activity through create, start and resume, and visible attaches its
        // window, so it is ready before the previous one is torn down.
        top = Robolectric.buildActivity(type, intent).setup().visible();
        // Only a previous activity that called finish is destroyed; one that did not finish is
        // left in whatever state it had, behind the new one.
        if (previous != null && previous.get().isFinishing()) {
            previous.pause().stop().destroy();
        }
    }

    /** The host's media player: a video the app has set plays to its end. */
    private void finishVideos(View view) {
        if (view instanceof VideoView) {
            ShadowVideoView video = shadowOf((VideoView) view);
            // A video completes only when both a completion listener and a URI are set, and
            // finished.add returns false after the first time, so follow fires each onCompletion
            // once.
            if (video.getOnCompletionListener() != null && video.getVideoURIString() != null && finished.add(view)) {
                video.getOnCompletionListener().onCompletion(null);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishVideos(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts a person sees on the activity. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks every ancestor, so one hidden layout skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty text falls back to the hint, so an empty field with the hint Code yields
            // Code; text made only of spaces is dropped.
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first TextView under the view whose text is the given one, shown or not. */
    public static TextView find(View view, String text) {
        // contentEquals compares only the characters, so styled text still matches; the search
        // goes depth-first in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw; laidOut gives it a size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Goes on hosting after a test's own action (a click, a typed code): follows the activities the app starts while
     * the clock runs.
     */
    public Activity proceed(long millis) throws Exception {
        // the clock moves on with the run, so views draw their new content (lists lay out their rows)
        return follow(millis, () -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)));
    }

    /** Re-creates the top activity, as turning the device does, then lets the host go on. */
    public Activity recreate(long millis) throws Exception {
        // recreate destroys the activity and creates it again with its saved state, as a
        // configuration change does.
        top.recreate();
        return follow(millis, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Runs the main looper a step at a time, launching each activity the app starts, until it rests or time is up. */
    private Activity follow(long millis, Runnable step) throws Exception {
        // Two clocks: the deadline bounds the whole wait, while quietSince marks the last launch,
        // so the loop also ends after 3 s of wall time with no new activity.
        long deadline = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            step.run();
            finishVideos(top.get().getWindow().getDecorView());
            // A start may be recorded on the application or on the top activity, so both are
            // checked, the application first.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(top.get()).getNextStartedActivity();
            }
            // An intent without a component, such as one meant for another app, names no class to
            // build here, so it is only printed.
            if (next != null && next.getComponent() == null) {
                System.out.println("asked the system for: " + next);
            } else if (next != null) {
                launch(next);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 3000) {
                break;
            }
            // The real sleep gives background threads, such as the network's, time to post their
            // answers to the main looper.
            Thread.sleep(50);
        }
        // A last idle runs whatever the final sleep let in before the top activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return top.get();
    }

    /** Clicks the view as a touch does, then lets the host go on (network, started screens) and lays out the window. */
    public static Activity click(AppHost host, View view, long millis) throws Exception {
        view.performClick();
        // Laid out after proceeding, so lists that received new data bind their rows before the
        // test reads them.
        return laidOut(host.proceed(millis));
    }

    /** Lets the host go on until the condition holds (the network may be slow on a busy machine) or 20 s pass. */
    public static Activity until(AppHost host, BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        // At least one 500 ms round always runs and the condition is checked after each round; the
        // top activity is returned even when time runs out with the condition still false, so
        // callers must check it again.
        Activity top = laidOut(host.proceed(500));
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            top = laidOut(host.proceed(500));
        }
        return top;
    }

    /** Measures and lays out the window on a phone-sized screen, so the lists bind their rows. */
    public static Activity laidOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exactly 1080 by 1920 pixels, whatever the configured screen density.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The last call of those the stand-in kept. */
    public static Map<String, String> last(List<Map<String, String>> calls) {
        // Fails the test with a clear message, not an index error, when the server recorded no
        // call.
        org.junit.Assert.assertFalse("no call reached the server", calls.isEmpty());
        return calls.get(calls.size() - 1);
    }

    /** The feature switches Splash stores from application/config at start. */
    public static void storeConfigs(ClsSharedPreference preference) throws Exception {
        try (FileReader reader = new FileReader(System.getProperty("stand-in.data"), StandardCharsets.UTF_8)) {
            JsonObject answer = new JsonObject();
            // Only the configs member of the server's data file is kept, wrapped in a new object
            // so that it parses as an application config answer.
            answer.add("configs", JsonParser.parseReader(reader).getAsJsonObject().get("configs"));
            preference.setListConfigs(new Gson().fromJson(answer, Ser_ApplicationConfig.class));
        }
    }

    public static Intent intent(Class<? extends Activity> screen) {
        // An explicit intent, so run can load the activity class from its component name.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The host's WebView as a device gives it: a page loaded into it has a height, that of its text laid out at the
     * view's width (Robolectric's own WebView measures 0 high, so a screen waiting for the page's height never draws).
     */
    @Implements(WebView.class)
    public static class LoadedPageWebView extends ShadowWebView {

        /** The page's content sets its size anew, as a device's WebView asks for a layout when a page comes in. */
        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            // A new page asks for a new layout, so onMeasure computes the height from it.
            realView.requestLayout();
        }

        @Override
        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            super.loadData(data, mimeType, encoding);
            realView.requestLayout();
        }

        @Implementation
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Data from loadDataWithBaseURL wins over loadData when both were called; with
            // neither, or with a width of 0, the height stays 0.
            String page = getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data
                    : getLastLoadData() != null ? getLastLoadData().data : null;
            int height = 0;
            if (page != null && width > 0) {
                // Script and style blocks are removed, case-insensitively and across lines, so
                // their code adds no height; the rest is laid out as text at 16 sp.
                CharSequence text = Html.fromHtml(page.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", ""),
                        Html.FROM_HTML_MODE_LEGACY);
                TextPaint paint = new TextPaint();
                paint.setTextSize(16 * realView.getResources().getDisplayMetrics().scaledDensity);
                height = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build().getHeight();
            }
            // setMeasuredDimension is protected and final on View, so it is called by reflection;
            // resolveSize keeps the parent's limits, so AT_MOST 500 with text 800 high gives 500.
            ReflectionHelpers.callInstanceMethod(View.class, realView, "setMeasuredDimension",
                    ClassParameter.from(int.class, View.resolveSize(width, widthMeasureSpec)),
                    ClassParameter.from(int.class, View.resolveSize(height, heightMeasureSpec)));
        }
    }
}
