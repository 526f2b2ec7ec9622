/*
 * Robolectric tests that boot the app from Splash through AppHost until Act_Main is on top, then
 * drive the home screen and the screens it opens. These cover home sections, bottom tabs, shortcut
 * buttons, deep links, search, teachers, stories, the drawer, blog articles and special offers. A
 * tap is checked through the next started intent. The screen it names is often then built directly
 * with Robolectric and loaded by this file's own open and settle, which pump the main looper while
 * network threads answer. assertOnScreen and assertSectionShows require a view that is shown and
 * has area inside the window, so tests scroll sv_Main to a section first. Drawer steps need
 * frames(), because the drawer only moves as the window draws.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static garvidor.companyapp.training.AppHost.find;
import static garvidor.companyapp.training.AppHost.last;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Link;
import garvidor.companyapp.training.Base_Partion.Act_Callback_Link_Http;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.StoryPlayerActivity;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** The home shell and its pages, its shortcut buttons, links into the app and server action codes. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Replaced before every test by a newly started server.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        AppHost.storeUser(new ClsSharedPreference(RuntimeEnvironment.getApplication()));
        // The revoked-token test later swaps in a token other than this admitted one.
        server.admit("user-1", "token-1"); // a sign-out ends the session on the server
    }

    private Activity home() throws Exception {
        // Splash gets up to 30000 to route; asserting Act_Main here makes every test stop early if
        // the boot does not reach home.
        Activity top = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertEquals(Act_Main.class, top.getClass());
        return top;
    }

    @Test
    public void homeShowsTheServedSectionsOnScreen() throws Exception {
        Activity main = home();
        assertOnScreen(main, "Accounting basics");
        assertOnScreen(main, "Tax law");
        // each section the sort config turns on, scrolled to, shows its first item
        assertSectionShows(main, R.id.layout_stories, "News");
        assertSectionShows(main, R.id.layout_banner_top, R.id.iv_banner_top);
        assertSectionShows(main, R.id.layout_special_offer, R.id.iv_offer);
        assertSectionShows(main, R.id.layout_category, "Finance and accounting");
        assertSectionShows(main, R.id.layout_teachers, "Leila Rahimi");
        assertSectionShows(main, R.id.layout_shop_product, "کتاب حسابداری مقدماتی");
        assertSectionShows(main, R.id.layout_ads, R.id.iv_ads);
        assertSectionShows(main, R.id.layout_blogs, "Closing the books each month");
        assertSectionShows(main, R.id.layout_free_files, "Sample: opening entries");
        // The home request carries the stored user's uuid and token.
        Map<String, String> firstPage = last(server.calls("v1/firstpage"));
        assertEquals("user-1", firstPage.get("uuid"));
        assertEquals("token-1", firstPage.get("api_token"));
    }

    @Test
    public void theBottomTabsTurnThePages() throws Exception {
        Activity main = home();
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // Profile maps to page 0 and home to page 3; an idle after each tap lets the posted page
        // change run before the pager is read.
        main.findViewById(R.id.tvNavProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.tvNavHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertOnScreen(main, "Accounting basics");
    }

    @Test
    public void aHomeTrainingOpensItsPage() throws Exception {
        // the served configs turn the percent (progress) training page on
        Activity main = home();
        RecyclerView trainings = main.findViewById(R.id.rv_train);
        // Adapter position 1 is the second served training, "training-2".
        trainings.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Training_Single_Percent.class.getName(), next.getComponent().getClassName());
        assertEquals("training-2", next.getStringExtra("product_uuid"));
    }

    @Test
    public void aHomeShortcutButtonOpensWhatTheServerSetItTo() throws Exception {
        Activity main = home();
        // scrollTo moves sv_Main so the button row's top is at the top of the view, which
        // assertOnScreen needs.
        main.findViewById(R.id.sv_Main).scrollTo(0, main.findViewById(R.id.layout_btn2).getTop()); // the buttons sit below the trainings
        assertOnScreen(main, "Categories");
        assertOnScreen(main, "Contact us");
        ((View) find(main.findViewById(R.id.rvBtn2), "Spring offer").getParent()).performClick(); // the tile's click area
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Landing.class.getName(), next.getComponent().getClassName());
        assertEquals("spring-offer", next.getStringExtra("type"));
    }

    @Test
    public void theHomeTagRowOpensTheListOfAllTagsAndATag() throws Exception {
        Activity main = home();
        main.findViewById(R.id.sv_Main).scrollTo(0, main.findViewById(R.id.layout_hashtag).getTop()); // the tags sit below the trainings
        assertOnScreen(main, "beginners");
        ((View) find(main.findViewById(R.id.rv_tags), "بیشتر").getParent()).performClick(); // the third chip is "more"
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_List_All_Caters.class.getName(), next.getComponent().getClassName());
        // open waits until "grammar" appears, so the tag rows are bound before they are searched.
        Activity tags = open(next, "grammar");
        assertOnScreen(tags, "tax");
        RecyclerView list = tags.findViewById(R.id.rvList);
        // findContainingItemView climbs from the matched text to its list row, which holds the
        // click listener.
        list.findContainingItemView(find(list, "grammar")).performClick();
        Intent tag = shadowOf(tags).getNextStartedActivity();
        assertEquals(Act_List_hashtag.class.getName(), tag.getComponent().getClassName());
        assertEquals("grammar", tag.getStringExtra("caret"));
        // The tag list request carries the stored user's uuid.
        assertEquals("user-1", last(server.calls("v1/tag/list")).get("uuid"));
    }

    @Test
    public void anAppLinkOpensItsTrainingThroughSplashAndHome() throws Exception {
        // An https view intent aimed at Act_Callback_Link_Http; the host follows the chain until a
        // training page is on top, with the uuid from the link's last path segment as
        // product_uuid.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://panel.training.example/training/detail/training-1"))
                .setClass(RuntimeEnvironment.getApplication(), Act_Callback_Link_Http.class);
        Activity top = new AppHost().run(link, 30000);
        assertEquals(Act_Training_Single.class, top.getClass());
        assertEquals("training-1", top.getIntent().getStringExtra("product_uuid"));
    }

    @Test
    public void aSchemeLinkOpensItsCategoryThroughSplashAndHome() throws Exception {
        // A scheme link whose type chooses the category page and whose value becomes product_uuid.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sampletrainer://open?type=category&value=category-1"))
                .setClass(RuntimeEnvironment.getApplication(), Act_Callback_Link.class);
        Activity top = new AppHost().run(link, 30000);
        assertEquals(Act_Category_Single.class, top.getClass());
        assertEquals("category-1", top.getIntent().getStringExtra("product_uuid"));
    }

    @Test
    public void aLinkWithATrackingQueryOrWithNoQueryStillOpensTheApp() throws Exception {
        // A query after the path must not change the uuid read from the path.
        Intent tracked = new Intent(Intent.ACTION_VIEW, Uri.parse("https://panel.training.example/training/detail/training-1?utm_source=mail"))
                .setClass(RuntimeEnvironment.getApplication(), Act_Callback_Link_Http.class);
        Activity training = new AppHost().run(tracked, 30000);
        assertEquals(Act_Training_Single.class, training.getClass());
        assertEquals("training-1", training.getIntent().getStringExtra("product_uuid"));

        // With no type and no value the chain ends on the home screen.
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("sampletrainer://open"))
                .setClass(RuntimeEnvironment.getApplication(), Act_Callback_Link.class);
        assertEquals(Act_Main.class, new AppHost().run(bare, 30000).getClass());
    }

    @Test
    public void theSearchBoxListsTheMatchingTrainings() throws Exception {
        Activity main = home();
        main.findViewById(R.id.ivSearch).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Search.class.getName(), next.getComponent().getClassName());
        // Built directly from the captured intent; the search runs only after the text is typed
        // and the icon tapped.
        Activity search = Robolectric.buildActivity(Act_Search.class, next).setup().visible().get();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("tax");
        search.findViewById(R.id.ivSearch).performClick();
        // Waits up to 15 s for the result; the later null check shows the list holds only matches,
        // not the home trainings.
        settle(() -> find(search.getWindow().getDecorView(), "Tax law") != null);
        assertOnScreen(search, "Tax law");
        assertNull(find(search.getWindow().getDecorView(), "Accounting basics"));
        Map<String, String> call = last(server.calls("v1/search"));
        // The typed text reaches the server as the "body" parameter.
        assertEquals("tax", call.get("body"));
    }

    @Test
    public void aSearchWithARevokedTokenLogsTheUserOut() throws Exception {
        Activity main = home();
        ClsSharedPreference preference = new ClsSharedPreference(main);
        // The token is replaced after home has loaded, so only the search request carries the
        // unadmitted token.
        preference.set_api_token("token-revoked");
        Activity search = Robolectric.buildActivity(Act_Search.class, new Intent(main, Act_Search.class)).setup().visible().get();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("tax");
        search.findViewById(R.id.ivSearch).performClick();
        // Waits until the preference reports signed out; the restart is read from the
        // application's started intents, not from the search activity's.
        settle(() -> !preference.isLoggedIn());
        assertFalse(preference.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTeachersListOpensATeacher() throws Exception {
        home();
        // Waiting for the second teacher's name makes sure row 1 is bound before it is tapped.
        Activity teachers = open(new Intent(RuntimeEnvironment.getApplication(), Act_MoreTeacher.class), "Omid Farahani");
        assertOnScreen(teachers, "Leila Rahimi");
        assertOnScreen(teachers, "Omid Farahani");
        RecyclerView list = teachers.findViewById(R.id.rvList);
        // Row 1's cl_root holds the click; it passes "teacher-2" as m_uuid.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_root).performClick();
        Intent next = shadowOf(teachers).getNextStartedActivity();
        assertEquals(Act_Teachers_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("teacher-2", next.getStringExtra("m_uuid"));
    }

    @Test
    public void aTeacherPageShowsTheTeacherAndTheirTrainings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Teachers_Single.class).putExtra("m_uuid", "teacher-2");
        home();
        // The page is loaded until its training shows; "Accounting basics" being absent shows only
        // this teacher's trainings are listed.
        Activity teacher = open(intent, "Tax law");
        assertOnScreen(teacher, "Omid Farahani");
        assertOnScreen(teacher, "Tax law");
        assertNull(find(teacher.getWindow().getDecorView(), "Accounting basics"));
        assertEquals("teacher-2", last(server.calls("v1/teacher/single")).get("user_uuid"));
    }

    @Test
    public void aStoryButtonOpensWhatTheStoryPointsTo() throws Exception {
        Activity main = home();
        main.findViewById(R.id.sv_Main).scrollTo(0, main.findViewById(R.id.layout_stories).getTop());
        ((View) find(main.findViewById(R.id.layout_stories), "News").getParent()).findViewById(R.id.clClick).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity(); // Frg_Home.startStory hands the player the story categories
        assertEquals(StoryPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player loads the story until its title shows; its button then opens the training the
        // story points to.
        Activity player = open(intent, "New training");
        assertOnScreen(player, "New training");
        player.findViewById(R.id.tvButtonText).performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(Act_Training_Single_Percent.class.getName(), next.getComponent().getClassName());
        assertEquals("training-1", next.getStringExtra("product_uuid"));
    }

    @Test
    public void signingOutFromTheDrawerEndsTheSession() throws Exception {
        Activity main = home();
        main.findViewById(R.id.iv_navbar).performClick();
        // Forty frames of 16 ms each move the clock 640 ms, drawing after every step.
        frames(main, 40); // the drawer slides in as the window draws
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        assertOnScreen(main, main.getString(R.string.sign_out));
        ((View) find(main.findViewById(R.id.rv_navigation_drawer), main.getString(R.string.sign_out)).getParent())
                .performClick(); // the row holding the title
        // Sign-out first asks for confirmation; btn_dialog_ok is the confirming button of the
        // newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        ClsSharedPreference preference = new ClsSharedPreference(main);
        settle(() -> !preference.isLoggedIn());
        assertFalse(preference.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        // Splash is restarted with action "loginPage" once the session is cleared.
        assertEquals("loginPage", next.getStringExtra("action"));
        Map<String, String> logout = last(server.calls("v1/user/logout"));
        assertEquals("user-1", logout.get("uuid"));
        // The logout call carries the same user and token that were admitted in setup.
        assertEquals("token-1", logout.get("api_token"));
    }

    @Test
    public void aBlogArticleOpensFromTheBlogList() throws Exception {
        home();
        // The "single_category" action is passed as the list's caller would; loading waits until
        // the second article's title shows.
        Activity blogs = open(new Intent(RuntimeEnvironment.getApplication(), Act_List_All_blog.class)
                .putExtra("action", "single_category"), "Reading a balance sheet");
        RecyclerView list = blogs.findViewById(R.id.rvList);
        // Row 1 is the second article, "blog-2".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(blogs).getNextStartedActivity();
        assertEquals(Act_BlogSingle.class.getName(), next.getComponent().getClassName());
        Activity article = open(next, "Reading a balance sheet");
        assertOnScreen(article, "Reading a balance sheet");
        // The article body is loaded as HTML data into the WebView; the shadow keeps the last
        // load.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("What the company owns"));
        assertEquals("blog-2", last(server.calls("v1/product/single")).get("product_uuid"));
    }

    @Test
    public void aBookmarkedBlogArticleShowsInTheDrawersFavouriteArticles() throws Exception {
        Activity main = home();
        Activity article = open(new Intent(main, Act_BlogSingle.class).putExtra("product_uuid", "blog-1"),
                "Closing the books each month");
        article.findViewById(R.id.iv_fav).performClick();
        // Waits until the newest bookmark store call names "blog-1", so the drawer's list is
        // opened only after the bookmark reached the server.
        settle(() -> !server.calls("v1/action/bookmark/store").isEmpty()
                && "blog-1".equals(last(server.calls("v1/action/bookmark/store")).get("product_uuid")));

        main.findViewById(R.id.iv_navbar).performClick();
        frames(main, 40); // the drawer slides in as the window draws
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        ((View) find(drawer, main.getString(R.string.trains)).getParent()).performClick(); // the group opens
        frames(main, 40);
        View favourites = find(drawer, main.getString(R.string.favorites_blogs));
        // Climbs from the title to the view whose parent is the RecyclerView, which is the row
        // that holds the click listener.
        while (!(favourites.getParent() instanceof RecyclerView)) {
            favourites = (View) favourites.getParent(); // the row holding the title
        }
        favourites.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_FavBlog.class.getName(), next.getComponent().getClassName());
        Activity favouriteArticles = open(next, "Closing the books each month");
        assertOnScreen(favouriteArticles, "Closing the books each month");
        // Only the bookmarked article may be listed among the favourites.
        assertNull(find(favouriteArticles.getWindow().getDecorView(), "Reading a balance sheet"));

        RecyclerView list = favouriteArticles.findViewById(R.id.rvList);
        // Tapping the favourite reopens the article with the same product_uuid it was bookmarked
        // under.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(favouriteArticles).getNextStartedActivity();
        assertEquals(Act_BlogSingle.class.getName(), opened.getComponent().getClassName());
        assertEquals("blog-1", opened.getStringExtra("product_uuid"));
    }

    /** Opens a screen from home, as its caller does, and lets it load until the text shows. */
    private static Activity open(Intent intent, String text) throws Exception {
        // The class comes from the intent's component name; setup() runs the lifecycle through
        // resume and visible() attaches the window so views get laid out.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().visible().get();
        // There is no assertion here: after 15 s the screen is returned anyway, and callers check
        // the text themselves.
        settle(() -> find(screen.getWindow().getDecorView(), text) != null);
        return screen;
    }

    /** Plays the window's frames: the clock moves on and the window draws, as the screen shows it. */
    private static void frames(Activity activity, int count) {
        // A 1×1 bitmap is enough to draw into; drawing the decor view is what steps the drawer's
        // animation frame by frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Runs the main looper while the network answers, until the condition holds or 15 s pass. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is 15000 ms of wall-clock time, since responses come from network threads.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
            // idle() runs only tasks already due, so unlike frames() this does not move the looper
            // clock forward.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text is drawn inside the window: shown, and with some of it within the screen. */
    private static void assertOnScreen(Activity activity, String text) {
        // find gives the TextView showing exactly this text, or null when none does.
        TextView view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // isShown fails if the view or any ancestor is not visible.
        assertTrue(text + " is not shown", view.isShown());
        // getGlobalVisibleRect is false when no part lies within the window, which is why callers
        // scroll the section into view first.
        assertTrue(text + " is off the screen", view.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theHomeBannerOpensWhatItPointsTo() throws Exception {
        Activity main = home();
        // The banner sits below the fold, so the scroll puts it within the window before its tap.
        main.findViewById(R.id.sv_Main).scrollTo(0, main.findViewById(R.id.layout_banner_top).getTop());
        main.findViewById(R.id.iv_banner_top).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Category_Single.class.getName(), next.getComponent().getClassName());
        // The banner's served target is a category page with "cat-bookkeeping" as product_uuid.
        assertEquals("cat-bookkeeping", next.getStringExtra("product_uuid"));
        Activity category = open(next, "Accounting basics");
        assertOnScreen(category, "Accounting basics");
    }

    @Test
    public void theDrawerSpecialOffersListTheOffersAndOneOpens() throws Exception {
        Activity main = home();
        main.findViewById(R.id.iv_navbar).performClick();
        frames(main, 40); // the drawer slides in as the window draws
        RecyclerView drawer = main.findViewById(R.id.rv_navigation_drawer);
        ((View) find(drawer, main.getString(R.string.trains)).getParent()).performClick(); // the group opens
        frames(main, 40);
        ((View) find(drawer, "پیشنهاد ویژه").getParent()).performClick(); // the row holding the title
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Special_offerAct.class.getName(), next.getComponent().getClassName());
        Activity offers = Robolectric.buildActivity(Special_offerAct.class, next).setup().visible().get();
        RecyclerView list = offers.findViewById(R.id.rvList);
        // Waits up to 15 s until exactly two offer rows are laid out; the assertion that follows
        // fails if fewer or more came.
        settle(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // The first offer's picture takes the tap and opens "training-2" on the percent training
        // page.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_offer).performClick();
        Intent offer = shadowOf(offers).getNextStartedActivity();
        assertEquals(Act_Training_Single_Percent.class.getName(), offer.getComponent().getClassName());
        assertEquals("training-2", offer.getStringExtra("product_uuid"));
        // The offers request carries the stored user's uuid.
        assertEquals("user-1", last(server.calls("v1/firstpage/slide/special-offer")).get("uuid"));
    }

    /**
     * Scrolls the home to the section and checks a picture of its items is drawn within the screen and takes taps
     * (a placeholder shown while the section loads takes none).
     */
    private static void assertSectionShows(Activity main, int section, int picture) {
        // The section's top is relative to sv_Main's content, so scrolling to it puts the section
        // at the top of the view.
        main.findViewById(R.id.sv_Main).scrollTo(0, main.findViewById(section).getTop());
        assertTrue(main.getResources().getResourceEntryName(picture) + " is not shown", shows(main.findViewById(section), picture));
    }

    /**
     * Searches the subtree depth-first for the id. A match counts only if it is shown, has area
     * within the window and has a click listener. A match that fails does not stop the search in
     * later siblings; a view that is not a ViewGroup ends its branch.
     */
    private static boolean shows(View view, int picture) {
        if (view.getId() == picture) {
            return view.isShown() && view.getGlobalVisibleRect(new Rect()) && view.hasOnClickListeners();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), picture)) {
                return true;
            }
        }
        return false;
    }

    private static void assertSectionShows(Activity main, int section, String text) {
        // Scrolls the same way, then requires some TextView with exactly this text to be on
        // screen, not necessarily inside the section.
        main.findViewById(R.id.sv_Main).scrollTo(0, main.findViewById(section).getTop());
        assertOnScreen(main, text);
    }
}
