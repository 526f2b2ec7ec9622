/*
 * Covers the user's own screens and several extra screens. Each test opens a screen through
 * open(), which builds an intent from name and value pairs and runs it with AppHost, then checks
 * shown texts, the last request on an API path, or the intent the screen starts. Setup stores a
 * user, the server's API URL, and the configs array read from a data file, as Splash would.
 * Offline tests seed the local database through download() instead of the network. The conditional
 * settle() lets a test stop waiting once a reply is visible, while row() assumes its row is
 * already bound.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.Gallery.Act_GalleryList;
import garvidor.companyapp.training.Base_Partion.Gallery.Dialog.DialogAddComment;
import garvidor.companyapp.training.Base_Partion.Gallery.Single.Act_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Tools.ToolsActivity;
import garvidor.companyapp.training.Base_Partion.Tools.ToolsDateSetListener;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Warranty.Act_WarrantyList;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import standin.StandInServer;
import webinar.UserComment.Act_UserComments;
import webinar.single.WebinarSingleActivity;

/** My trainings, offline downloads, favourites, FAQ, shared plans, landing, tools, gallery, warranty, app tutorial. */
@RunWith(RobolectricTestRunner.class)
public class Learning2JobsTest {

    private StandInServer server;
    private Context app;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        ClsSharedPreference preference = new ClsSharedPreference(app);
        AppHost.storeUser(preference);
        // What Splash stores from application/config before any of these screens opens.
        preference.setApiUrl(server.apiUrl());
        // The data file's path comes from a system property. Only its configs member is copied
        // into a new object, so Ser_ApplicationConfig is filled with that list alone.
        try (FileReader data = new FileReader(System.getProperty("stand-in.data"), StandardCharsets.UTF_8)) {
            JsonObject config = new JsonObject();
            config.add("configs", JsonParser.parseReader(data).getAsJsonObject().get("configs"));
            preference.setListConfigs(new Gson().fromJson(config, Ser_ApplicationConfig.class));
        }
    }

    /**
     * Extras alternate name and value, so ("type", "spring-offer") puts one extra. An odd count
     * throws ArrayIndexOutOfBoundsException when the last name is read.
     */
    private Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return new AppHost().run(intent, 20000);
    }

    private static Map<String, String> lastCall(StandInServer server, String path) {
        List<Map<String, String>> calls = server.calls(path);
        // Fails with the path in the message when no call was made, instead of an index error.
        assertTrue("no call to " + path, calls.size() > 0);
        return calls.get(calls.size() - 1);
    }

    private static void assertShows(Activity activity, String... texts) {
        // Runs 100 ms of looper time first, so updates posted from a reply reach the views before
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = AppHost.visibleTexts(activity);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    /** Lets the main looper and the network run for a while (a screen opened after the host's run). */
    private static void settle(long millis) throws InterruptedException {
        // A condition that is never true makes this wait for the full time.
        settle(millis, () -> false);
    }

    /** Lets the main looper and the network run until the condition holds or the time is up. */
    private static void settle(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each round, so a true condition ends the wait at once.
        // Each round advances the looper clock 20 ms and sleeps 50 ms of real time.
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        // A final idle runs any tasks already due, even when the time ran out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int id, int position) {
        // No forced layout here: a row still unbound after 100 ms of looper time leaves the holder
        // null, and the itemView read throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(id);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myTrainingsListsTheUsersTrainings() throws Exception {
        Activity top = open(Act_MyTrains.class);
        // The training list also shows each training's progress text, matched here as the screen
        // writes it.
        assertShows(top, "Accounting basics", "Tax law", "%40");
        Map<String, String> call = lastCall(server, "v1/product/user-product");
        assertEquals("token-1", call.get("api_token"));
        assertEquals("user-1", call.get("uuid"));
        // The first page of the user's products is requested as page 1.
        assertEquals("1", call.get("page"));
    }

    @Test
    public void offlineDownloadsListTheDownloadedTrainingsAndOpenTheirCourses() throws Exception {
        // Seeds one finished download of training-1, so the offline list has something to show
        // without a network download.
        download("training-1", "Accounting basics", "course-1", "Chapter 1", "file-1", "files/file-1.mp4", 1);
        Activity top = open(Act_Offline_Train.class);
        assertShows(top, "Accounting basics", "تعداد فصل دانلود شده : 1");
        assertEquals("user-1", lastCall(server, "v1/product/list/list-all-shared-products").get("uuid"));
        // Opening the offline screen also fetches the shared products and stores their uuids; only
        // training-3 is expected.
        assertEquals(List.of("training-3"), new ClsSharedPreference(app).getAllSharedTrains());

        row(top, R.id.rvList, 0).findViewById(R.id.rl_Item).performClick();
        // get removes the recorded intent, so Act_Offline_Course is checked here and never run.
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(Act_Offline_Course.class.getName(), next.getComponent().getClassName());
        assertEquals("training-1", next.getStringExtra("uuid_training"));
    }

    @Test
    public void aSharedTrainingStaysClosedOfflineWithoutASubscription() throws Exception {
        // training-3 is the training listed as shared above; without a subscription its row must
        // start nothing.
        download("training-3", "Payroll in practice", "course-9", "Chapter 1", "file-9", "files/file-9.mp4", 1);
        Activity top = open(Act_Offline_Train.class);
        row(top, R.id.rvList, 0).findViewById(R.id.rl_Item).performClick();
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void aDownloadedPdfStillBeingDecryptedWhenTheDeviceTurnsDoesNotCrashTheScreen() throws Exception {
        // Type 3 is given to this .pdf file, so it is listed in the PDF fragment of the offline
        // file screen.
        download("training-1", "Accounting basics", "course-1", "Chapter 1", "file-7", "files/file-7.pdf", 3);
        File stored = new File(Global.getProviderFindFile().getLocalDirFilePdf(), Global.namefileEncrtput("files/file-7.pdf"));
        stored.getParentFile().mkdirs();
        // Writes a short PDF header at the path the screen looks in, so the click finds a local
        // file to process.
        Files.write(stored.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        AppHost host = new AppHost();
        Act_Offline_File files = (Act_Offline_File) host.run(new Intent(app, Act_Offline_File.class)
                .putExtra("uuid_course", "course-1").putExtra("course_name", "Chapter 1"), 20000);
        AppHost.laidOut(files);
        files.pdfFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_Item).performClick();
        Thread.sleep(1000); // the file is decrypted on its own thread while the device turns
        // Recreating while that thread may still run must leave an Act_Offline_File on screen and
        // not throw.
        assertEquals(Act_Offline_File.class, host.recreate(5000).getClass());
    }

    /** A file as the download leaves it in the local database (status 2: done). */
    private void download(String training, String trainingTitle, String course, String courseTitle, String id,
                          String token, int type) {
        Obj_File file = new Obj_File();
        file.setId(id);
        file.setName("Lesson 1");
        file.setToken(token);
        file.setType(type);
        file.setStatus(2);
        // user-1 matches the user stored in setup.
        file.setUser_id("user-1");
        file.setId_course(course);
        file.setName_course(courseTitle);
        file.setId_train(training);
        file.setName_train(trainingTitle);
        // The database is opened before the insert and closed after it within the same call.
        DbAdapter db = new DbAdapter(app).open();
        db.INSERT_Files(file);
        db.close();
    }

    @Test
    public void favouritesShowTheBookmarksOfTheOpenTab() throws Exception {
        Activity top = open(Act_User_Favorite.class);
        assertShows(top, "Lesson 3: Journal entries");
        // The first tab asks for bookmarks with describe_uuid favorite_type_file, and its file is
        // shown.
        assertEquals("favorite_type_file", lastCall(server, "v1/action/bookmark/list").get("describe_uuid"));
    }

    @Test
    public void productFaqShowsQuestionsAndOpensAnAnswer() throws Exception {
        // The FAQ request carries the product_uuid given to the screen.
        Activity top = open(Act_FAQ.class, "product_uuid", "training-1");
        assertShows(top, "How long can I watch a training?", "Can I download the files?");
        assertEquals("training-1", lastCall(server, "v1/CommonQuestion/getItems").get("product_uuid"));

        // The arrow expands the answer; settle(300) lets that happen before the answer text is
        // checked.
        row(top, R.id.rvList, 0).findViewById(R.id.ivArrow).performClick();
        settle(300);
        assertShows(top, "As long as your access lasts; the training page shows the end date.");
    }

    @Test
    public void sharedTrainingShowsTheSubscriptionPlansOfItsCategory() throws Exception {
        Activity top = open(Act_Shared_Train.class, "title", "Shared trainings", "category_uuid", "cat-shared");
        assertShows(top, "Three-month plan", "۹۰۰,۰۰۰ تومان");
        assertEquals("cat-shared", lastCall(server, "v1/subscription/list").get("category_uuid"));
    }

    @Test
    public void landingShowsTheServersPageForTheButtonsType() throws Exception {
        Activity top = open(Act_Landing.class, "type", "spring-offer");
        assertShows(top, "Spring offer");
        WebView page = top.findViewById(R.id.webView);
        // The page is loaded as data with a base URL, so its HTML string is searched for the offer
        // text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("30% off"));
    }

    @Test
    public void degreeCalculatorSendsTheDegreeAndShowsTheAnswer() throws Exception {
        ToolsActivity tools = (ToolsActivity) open(ToolsActivity.class, "title", "Degree calculator");
        Spinner degrees = tools.findViewById(R.id.spDegree);
        // Selecting index 2 without animation is later sent as degree_id 2, so the spinner index
        // becomes the id.
        degrees.setSelection(2, false);
        settle(100);
        // The date listeners are called directly instead of opening a picker. Listener 1 fills the
        // last degree's date and listener 0 the previous one, as the two request fields show.
        new ToolsDateSetListener(tools, 1).onDateSet(null, 1400, 0, 1, "");
        new ToolsDateSetListener(tools, 0).onDateSet(null, 1396, 0, 1, "");
        tools.findViewById(R.id.tv_submit).performClick();
        // Stops waiting as soon as the answer text is shown, or after three seconds.
        settle(3000, () -> AppHost.visibleTexts(tools).contains("2024-03-21"));

        Map<String, String> call = lastCall(server, "v1/calculation");
        assertEquals("2", call.get("degree_id"));
        assertEquals("2021-03-21", call.get("last_degree_date"));
        assertEquals("2017-03-21", call.get("previous_degree_date"));
        assertShows(tools, "2024-03-21");
    }

    @Test
    public void degreeCalculatorAsksForThePreviousDegreesDateFirst() throws Exception {
        ToolsActivity tools = (ToolsActivity) open(ToolsActivity.class, "title", "Degree calculator");
        // The call count taken before is compared later, to prove that no new calculation request
        // was sent.
        int before = server.calls("v1/calculation").size();
        ((Spinner) tools.findViewById(R.id.spDegree)).setSelection(2, false);
        settle(100);
        // Only the last degree's date is set and the previous one stays empty, so submit shows a
        // toast asking for it instead of sending.
        new ToolsDateSetListener(tools, 1).onDateSet(null, 1400, 0, 1, "");
        tools.findViewById(R.id.tv_submit).performClick();
        settle(500);
        assertEquals(before, server.calls("v1/calculation").size());
        assertEquals("تاریخ اخذ مدرک Diploma را تکمیل نمایید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPostCanBeLikedAndCommented() throws Exception {
        Activity list = open(Act_GalleryList.class);
        assertShows(list, "Our new studio for recording lessons.", "Looks great!");
        row(list, R.id.rvList, 0).findViewById(R.id.ivComment).performClick();
        // The comment icon only records an intent carrying the post's uuid, and that intent is
        // used below to build the single-post screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("post-1", next.getStringExtra("post_uuid"));

        // Built from the captured intent and made visible by hand, because getNextStartedActivity
        // only records the intent and never runs the screen.
        Activity single = Robolectric.buildActivity(Act_GallerySingle.class, next).setup().visible().get();
        RecyclerView post = single.findViewById(R.id.rvListGallery);
        settle(3000, () -> post.getAdapter().getItemCount() > 0);
        row(single, R.id.rvListGallery, 0).findViewById(R.id.ivLike).performClick();
        // Waits until the like count among the shown texts becomes 5.
        settle(3000, () -> AppHost.visibleTexts(single).contains("5"));
        assertEquals("post-1", lastCall(server, "v1/gallery/like").get("post_uuid"));
        assertShows(single, "5");

        single.findViewById(R.id.tvAddComment).performClick();
        Intent write = shadowOf(single).getNextStartedActivity();
        // The comment dialog is an activity; it too is built from the recorded intent.
        Activity dialog = Robolectric.buildActivity(DialogAddComment.class, write).setup().visible().get();
        ((EditText) dialog.findViewById(R.id.edtContent)).setText("A bright room, well done.");
        dialog.findViewById(R.id.tvSubmit).performClick();
        // Waits until the dialog finishes, which it does once the comment has been sent.
        settle(3000, dialog::isFinishing);
        assertTrue(dialog.isFinishing());
        assertEquals("A bright room, well done.", lastCall(server, "v1/gallery/comment").get("description"));
    }

    @Test
    public void warrantyListShowsTheUsersWarranties() throws Exception {
        Activity top = open(Act_WarrantyList.class);
        assertShows(top, "Accounting basics", "Tax law", "فایل صوتی", "فایل متنی");
        assertEquals("token-1", lastCall(server, "v1/user-warranty").get("api_token"));
    }

    @Test
    public void warrantyDialogOpensTheWarrantyChat() throws Exception {
        Activity top = open(Act_WarrantyList.class);
        // status_show 1 and a link that already has a query are parsed into WarrantyAccess without
        // any server call.
        Obj_Data.WarrantyAccess access = new Gson().fromJson("{\"status_show\": 1, \"title_dialog\": \"Warranty\","
                + " \"text_dialog\": \"<p>Ask the support team.</p>\", \"link\": \"https://panel.training.example/warranty/chat?id=5\"}",
                Obj_Data.WarrantyAccess.class);
        Dialog dialog = new Dialog(top);
        // The dialog is shown directly for training-1; its button must open the chat with the
        // product uuid added to the link.
        Global.showDialogWarranty(dialog, top, "training-1", access);
        dialog.findViewById(R.id.tv_observed).performClick();
        Intent chat = shadowOf(top).getNextStartedActivity();
        assertEquals(WebActivitySelectFile.class.getName(), chat.getComponent().getClassName());
        // The uuid is joined with & because the link already contains a query.
        assertEquals("https://panel.training.example/warranty/chat?id=5&uuid=training-1", chat.getStringExtra("url_chat"));
    }

    @Test
    public void appTutorialListsTheGuideVideosAndPlaysOne() throws Exception {
        Activity top = open(Act_Learning_App.class);
        assertShows(top, "Finding your trainings", "Watching offline");
        // Row 1 is the second guide video; its play icon starts the player with a file path ending
        // in that guide's file.
        row(top, R.id.rvList, 1).findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(top).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("file_name").endsWith("guides/offline.mp4"));
    }

    @Test
    public void aWebinarsPageOpensItsUsersComments() throws Exception {
        AppHost host = new AppHost();
        Activity webinar = host.run(new Intent(app, WebinarSingleActivity.class).putExtra("product_uuid", "webinar-1"), 20000);
        // The comments button must open Act_UserComments, which loads the comments for the
        // webinar's uuid.
        Activity comments = AppHost.click(host, webinar.findViewById(R.id.tv_comments), 20000);
        assertEquals(Act_UserComments.class, comments.getClass());
        assertShows(comments, "Neda Karimi", "The VAT examples were just what I needed.");
        assertEquals("webinar-1", lastCall(server, "v1/user-result/list").get("webinar_uuid"));
    }
}
