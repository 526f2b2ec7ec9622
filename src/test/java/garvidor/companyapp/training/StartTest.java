/*
 * Checks where the launcher leads: Splash, run against the test server, must end on the login
 * screen for a guest and on the home screen once a user is stored. storeUser must run before run
 * is called so Splash finds the user.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void theLauncherLeadsAGuestToTheLoginScreen() throws Exception {
        // run waits up to 30000 ms and gives back the activity left on top after Splash has moved
        // on.
        Activity top = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertEquals(Act_Login.class, top.getClass());
    }

    @Test
    public void theLauncherLeadsAStoredUserToTheHomeScreen() throws Exception {
        AppHost.storeUser(new ClsSharedPreference(RuntimeEnvironment.getApplication()));
        Activity top = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertEquals(Act_Main.class, top.getClass());
    }
}
