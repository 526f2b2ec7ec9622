/*
 * Drives the app from its splash screen through sign-in to the main screen, then touches controls
 * on the home rows, the drawer and two bottom tabs, checking what each touch starts. Every
 * interaction goes through touch, which scrolls the view into sight, checks its size and bounds,
 * taps its centre and drains the main looper; assertOpens then reads the started activity from the
 * shadow. showFrames must follow anything that slides or refills a list, since rows exist only
 * after frames are idled and drawn.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import standin.StandInServer;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the login, the home screen's rows, bar, drawer and
 * tabs. Each control touched has a size, lies on the screen once scrolled to, and answers a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    private final AppHost host = new AppHost();

    @Test
    public void aGuestSignsInAndReachesTheHomeRowsTheDrawerAndTheTabsByTouch() throws Exception {
        // Started before the splash is launched; the same server later gives the code sent to the
        // number typed on the login screen.
        StandInServer server = AppHost.startServer();
        // Set before any activity starts, so the SIM country reported by the shadowed
        // TelephonyManager is in place from the splash onward.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("ir");
        Activity login = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText("09120000000");
        touch(login, login.findViewById(R.id.tv_submit));
        Activity activation = host.proceed(20000);
        assertEquals(Act_Activation.class, activation.getClass());
        ((EditText) activation.findViewById(R.id.et_code)).setText(server.codeSentTo("09120000000"));
        Activity main = host.proceed(30000);
        assertEquals(Act_Main.class, main.getClass());

        // View.NO_ID makes the whole first row take the touch; any other id picks the clickable
        // part inside that row.
        assertOpens(main, row(main.findViewById(R.id.rv_train), View.NO_ID), "Act_Training_Single_Percent");
        assertOpens(main, row(main.findViewById(R.id.rvBtn2), R.id.llOnClick), "Act_Category");
        assertOpens(main, row(main.findViewById(R.id.rv_category), R.id.cvItem), "Act_Category");
        assertOpens(main, row(main.findViewById(R.id.rv_teachers), R.id.layout_clickable), "Act_Teachers_Single");
        assertOpens(main, row(main.findViewById(R.id.rv_shop), R.id.layout_clickable), "Act_ShopProductSingle");
        assertOpens(main, row(main.findViewById(R.id.rv_Blog), View.NO_ID), "Act_BlogSingle");
        assertOpens(main, row(main.findViewById(R.id.rvFreeFile), R.id.clItem), "Act_VideoPlayer");
        assertOpens(main, row(main.findViewById(R.id.rv_story), R.id.clClick), "StoryPlayerActivity");
        assertOpens(main, main.findViewById(R.id.ivSearch), "Act_Search");
        assertOpens(main, main.findViewById(R.id.ivBasket), "Act_List_Buy_Packet");

        // showFrames lets the slide finish so isDrawerOpen sees the settled drawer.
        touch(main, main.findViewById(R.id.iv_navbar));
        showFrames(main); // the drawer slides in
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        // iv_user is looked up under the parent of tv_name_user so the drawer header's photo is
        // used; null means the touch must start no activity.
        assertOpens(main, ((View) main.findViewById(R.id.tv_name_user).getParent()).findViewById(R.id.iv_user), null);
        // the drawer's photo closes it on the profile tab
        showFrames(main);
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        assertEquals(0, pager.getCurrentItem());
        // page gives only the shown page, so tv_edit is found on the profile tab and not on
        // another page.
        assertOpens(main, page(pager).findViewById(R.id.tv_edit), "Dialog_EditProfile");

        // proceed(3000) and showFrames follow each tab touch so the tab's rvList has rows before
        // row reads its first child.
        touch(main, main.findViewById(R.id.tvNavMyTrain));
        host.proceed(3000);
        showFrames(main);
        assertOpens(main, row(page(pager).findViewById(R.id.rvList), R.id.rl_Item), "Act_Training_Single_Percent");
        touch(main, main.findViewById(R.id.tvNavMessage));
        host.proceed(3000);
        showFrames(main);
        assertOpens(main, row(page(pager).findViewById(R.id.rvList), View.NO_ID), "Act_Message_Single");
    }

    /** The screen draws its frames for a second, as a device's display does: lists bind their rows, slides settle. */
    private static void showFrames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms idle the looper for 960 ms; each frame lays out dirty lists and then
        // draws, so adapters bind and animations advance.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layOutLists(window);
            window.draw(screen);
        }
    }

    /** A list whose rows changed lays them out in its own bounds (Robolectric's traversal does not reach it). */
    private static void layOutLists(View view) {
        // A list with width 0 has no bounds yet and is skipped until a later frame.
        if (view instanceof RecyclerView && view.isLayoutRequested() && view.getWidth() > 0) {
            // EXACTLY specs at its current size keep the list where it is, so only its children
            // are laid out again.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // Recursion also enters lists, so a list nested in another, such as the RecyclerView
        // inside a ViewPager2 page, is reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            layOutLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The view of the pager's page on show. */
    private static View page(ViewPager2 pager) {
        // The layout manager returns null if the current page is not laid out, which is why
        // callers run showFrames first.
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    /** The list's first row, or the part of it that takes the touch. */
    private static View row(RecyclerView list, int part) {
        // The first attached child, which after a scroll need not be adapter position 0.
        View row = list.getChildAt(0);
        assertNotNull("a row in " + list.getResources().getResourceEntryName(list.getId()), row);
        return part == View.NO_ID ? row : row.findViewById(part);
    }

    /** Touches the view and checks the screen it opens, by its class's simple name (null: none). */
    private static void assertOpens(Activity activity, View view, String screen) {
        touch(activity, view);
        // Robolectric consumes the intent here, so each check sees only what its own touch
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        String opened = next == null ? null : next.getComponent().getClassName();
        // For "a.b.Act_Search", lastIndexOf('.') + 1 skips past the last dot, giving "Act_Search";
        // with no dot, -1 + 1 keeps the name whole.
        assertEquals(screen, opened == null ? null : opened.substring(opened.lastIndexOf('.') + 1));
    }

    /** Scrolls the view onto the screen as a finger does, checks that it shows there, then touches its centre. */
    private static void touch(Activity activity, View view) {
        // The rectangle is in the view's own coordinates, asking each parent to bring the whole
        // view into sight at once rather than smoothly.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Runs the scroll and its layout before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // A view at 100,200 sized 80x40 is touched at 140,220.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the decor view so normal hit-testing picks the target; the up comes 50
        // ms after the down, a short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets posted click handling and activity starts run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
