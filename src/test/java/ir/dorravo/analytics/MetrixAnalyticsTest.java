/*
 * Checks that an event raised with MetrixAnalytics.newEvent is delivered to the test server.
 * Delivery is asynchronous, so the test idles the main looper and polls every 100 ms for up to 30
 * seconds, then asserts once more so that a timeout fails.
 */
package ir.dorravo.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.AppHost;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MetrixAnalyticsTest {

    @Test
    public void anEventReachesTheAnalyticsServerInAParcel() throws Exception {
        StandInServer server = AppHost.startServer();
        AppHost.startProviders();
        MetrixAnalytics.newEvent("xxfwz");
        long deadline = System.currentTimeMillis() + 30000;
        while (!sent(server, "xxfwz") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(sent(server, "xxfwz"));
    }

    /**
     * Scans each recorded parcel's messages array for a message of type event with this slug; a
     * message without a slug is skipped rather than throwing.
     */
    private static boolean sent(StandInServer server, String slug) {
        for (JsonObject parcel : server.parcels()) {
            for (JsonElement message : parcel.getAsJsonArray("messages")) {
                JsonObject event = message.getAsJsonObject();
                if ("event".equals(event.get("type").getAsString()) && event.has("slug")
                        && slug.equals(event.get("slug").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
