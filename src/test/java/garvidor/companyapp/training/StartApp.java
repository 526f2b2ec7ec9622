package garvidor.companyapp.training;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import standin.StandInServer;

/**
 * The start (README): the stand-in server, then the launcher (or -Dstart.activity with -Dstart.extras=k=v;k=v) with
 * the real Application under Robolectric; prints the activity on top and its texts, and writes a screenshot.
 * -Dstart.user=true starts with a user stored as the login leaves it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = AppHost.startServer();
        try {
            if (Boolean.getBoolean("start.user")) {
                AppHost.storeUser(new ClsSharedPreference(RuntimeEnvironment.getApplication()));
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(System.getProperty("start.activity", Splash.class.getName())));
            for (String extra : System.getProperty("start.extras", "").split(";")) {
                if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            Activity top = new AppHost().run(intent, 30000);
            System.out.println("on top: " + top.getClass().getName());
            for (String text : AppHost.visibleTexts(top)) {
                System.out.println("  " + text);
            }
            File shot = AppHost.screenshot(top, new File("target/start/" + top.getClass().getSimpleName() + ".png"));
            System.out.println("screenshot: " + shot.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
