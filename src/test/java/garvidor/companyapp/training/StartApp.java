/*
 * Launches the app from system properties and reports what ends up on top, stopping the server in
 * finally even when the launch throws. The property parsing and the two launch paths are what
 * decide which screen a manual run reaches.
 */
package garvidor.companyapp.training;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import standin.StandInServer;

/**
 * The start (README): the stand-in server, then the launcher (or -Dstart.activity with -Dstart.extras=k=v;k=[a,b] and
 * -Dstart.data=uri, as links and pushes start screens) with the real Application under Robolectric; prints the activity
 * on top and its texts, and writes a screenshot. -Dstart.user=true starts with a user stored as the login leaves it.
 * Another activity starts after Splash has run, as on a device where it ran before. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.LoadedPageWebView.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started first because Splash asks this server for its settings.
        StandInServer server = AppHost.startServer();
        try {
            if (Boolean.getBoolean("start.user")) {
                AppHost.storeUser(new ClsSharedPreference(RuntimeEnvironment.getApplication()));
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(System.getProperty("start.activity", Splash.class.getName())));
            // Each item is split at its first =, so a value may hold more = signs. An item without
            // = is skipped, which also covers the single empty item when start.extras is unset.
            // Example: photos=[a.jpg,b.jpg];title=x gives the list a.jpg, b.jpg and the string x.
            for (String extra : System.getProperty("start.extras", "").split(";")) {
                String value = extra.substring(extra.indexOf('=') + 1);
                if (extra.contains("=") && value.startsWith("[") && value.endsWith("]")) { // a list, as Global.IntentMain hands pictures
                    intent.putStringArrayListExtra(extra.substring(0, extra.indexOf('=')),
                            new ArrayList<>(Arrays.asList(value.substring(1, value.length() - 1).split(","))));
                } else if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), value);
                }
            }
            if (System.getProperty("start.data") != null) {
                intent.setData(Uri.parse(System.getProperty("start.data")));
            }
            AppHost host = new AppHost();
            Activity top;
            if (System.getProperty("start.activity") == null) {
                top = host.run(intent, 30000);
            } else {
                // a link or a push opens its screen where Splash has run before and stored the api url and configs
                host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
                // FLAG_ACTIVITY_NEW_TASK is required because an Application context, not an
                // activity, starts this intent; proceed then waits for the activity to come on
                // top.
                RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                top = host.proceed(30000);
            }
            System.out.println("on top: " + top.getClass().getName());
            for (String text : AppHost.visibleTexts(top)) {
                System.out.println("  " + text);
            }
            // The file is named after the top activity's simple class name, so a later run that
            // ends on the same screen overwrites the shot.
            File shot = AppHost.screenshot(top, new File("target/start/" + top.getClass().getSimpleName() + ".png"));
            System.out.println("screenshot: " + shot.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
