/*
 * Exercises the learning screens in Robolectric on a fixed 411×891 dp screen, against a
 * StandInServer that also serves files. Each test seeds stored settings, opens a screen through
 * AppHost, clicks rows, and checks shown texts, recorded request fields, started intents and
 * stored files. Setup is per test: started() stores only the API URL, the file URL and a config
 * list, and storeUser() adds a signed-in user on top, so each test chooses whether a user exists.
 * row() forces a layout when a row is not yet bound. settle() runs the looper without following
 * new screens, for tests that inspect the started intent instead of running it.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static garvidor.companyapp.training.AppHost.click;
import static garvidor.companyapp.training.AppHost.intent;
import static garvidor.companyapp.training.AppHost.last;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_End_Of_Access;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import standin.StandInServer;
import webinar.UsersResults.Act_UsersResults;

/** The learning area's jobs (categories, product lists, a training, a course and its files, free files). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Learning1JobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // Makes the server answer file requests too; download tests then count calls on paths
        // under /files/.
        server.serveFiles();
    }

    /** What the start leaves on the device: the api url (Splash) and the file url (the home screen's sort config). */
    private void started() {
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        preference.setApiUrl(server.apiUrl());
        // The base for file URLs, which is why the started players' file_name extras end with
        // paths under /files/.
        preference.set_file_url("https://" + StandInServer.HOST + "/files/");
        StringBuilder configs = new StringBuilder("{\"status\":1,\"configs\":[");
        // Enables config types 1 through 34, each with status 1. The first entry gets no leading
        // comma, so types 1 and 2 give [{"type":1,"status":1},{"type":2,"status":1}].
        for (int type = 1; type <= 34; type++) {
            configs.append(type == 1 ? "" : ",").append("{\"type\":").append(type).append(",\"status\":1}");
        }
        // The appended ]} closes the array and object opened above before Gson parses the text
        // into Ser_ApplicationConfig.
        preference.setListConfigs(new Gson().fromJson(configs + "]}", Ser_ApplicationConfig.class));
    }

    /** A logged-in user on a started device. */
    private void storeUser() {
        // A user test gets the same stored settings as started() plus the user.
        started();
        AppHost.storeUser(new ClsSharedPreference(RuntimeEnvironment.getApplication()));
    }

    /** The row view of a list at a position, laid out as the screen shows it. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A holder is null when its row is not laid out. The list is then measured and laid out at
        // exactly 1080×1920 pixels so further rows get bound; a row still missing after that makes
        // the itemView read throw NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the network answer and the main looper run, without following the screens the app starts. */
    private static void settle(long millis) throws InterruptedException {
        // Runs until the wall clock passes the deadline and never returns early. Each round idles
        // the main looper and then sleeps 50 ms so replies from other threads can arrive; 3000
        // gives about 60 rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The top categories screen shows only main categories, and opening one shows its
     * sub-categories under the parent title.
     */
    @Test
    public void theCategoriesScreenListsTheMainCategoriesAndOpensASubCategory() throws Exception {
        started();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_Category.class), 20000);
        List<String> texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Finance and accounting") && texts.contains("Law"));
        // A sub-category must not show before its parent is opened.
        assertFalse(texts.contains("Bookkeeping"));

        row(top, R.id.rvList, 0).findViewById(R.id.cvItem).performClick();
        top = host.proceed(20000);

        // The sub-category screen is fetched with the picked category's id.
        assertEquals("cat-finance", last(server.calls("v1/main-category/single")).get("category_uuid"));
        texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Bookkeeping") && texts.contains("Tax"));
        assertTrue(texts.toString(), texts.contains("Finance and accounting"));
    }

    @Test
    public void theFreeFileCategoriesOpenTheFreeFilesOfACategory() throws Exception {
        // Free files need a user, because the category request carries the user's uuid.
        storeUser();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_DynamicCategory.class).putExtra("title", "Free files")
                .putExtra("page", "FREE_FILE_LIST"), 20000);
        List<String> texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Sample lessons") && texts.contains("Ready forms"));
        assertEquals("user-1", last(server.calls("v1/product/free-category")).get("uuid"));

        row(top, R.id.rvList, 0).findViewById(R.id.cvItem).performClick();
        top = host.proceed(20000);

        assertEquals(Act_FreeFileList.class, top.getClass());
        assertEquals("free-samples", last(server.calls("v1/product/list/free-file")).get("product_uuid"));
        texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Sample: opening entries"));

        row(top, R.id.recycler_Train_Product, 0).findViewById(R.id.clItem).performClick();
        // peek leaves the intent recorded without running it. settle does not follow new screens
        // either, so the player is only checked, never started.
        Intent started = org.robolectric.Shadows.shadowOf(top).peekNextStartedActivity();
        settle(3000);

        // Opening a free file also records a purchase call for the file's product uuid.
        assertEquals("free-1", last(server.calls("v1/payment/buy-free-product")).get("product_uuid"));
        assertTrue(started.getComponent().getClassName().endsWith("Act_VideoPlayer"));
        // The file name is the stored file base plus the file's path on the server.
        assertTrue(started.getStringExtra("file_name"), started.getStringExtra("file_name").endsWith("/files/free/opening-entries.mp4"));
    }

    /**
     * Switching categories quickly: a file page that arrives after another category was picked
     * must not be merged into the new list.
     */
    @Test
    public void aLateFilePageOfTheCategoryLeftIsNotAddedToTheCategoryPicked() throws Exception {
        storeUser();
        Activity top = new AppHost().run(intent(Act_FreeFileList.class), 20000);
        // Row 1 and then row 0 are clicked without waiting, so row 1's page request is still open
        // when row 0 is picked.
        row(top, R.id.recycler_categories, 1).findViewById(R.id.rl_Item).performClick();
        // the strip is laid out again and the first category picked before the forms' page has come
        row(top, R.id.recycler_categories, 0).findViewById(R.id.rl_Item).performClick();
        settle(3000);

        // laidOut lays the screen out again before reading, so the texts reflect the rows the
        // adapter holds after the replies. Only row 0's files may remain.
        List<String> texts = AppHost.visibleTexts(AppHost.laidOut(top));
        assertTrue(texts.toString(), texts.contains("Sample: opening entries"));
        assertFalse(texts.toString(), texts.contains("Invoice form"));
    }

    @Test
    public void aProductCategoryListsItsTrainingsAndOpensOne() throws Exception {
        started();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_Category_Single.class).putExtra("product_uuid", "cat-bookkeeping"), 20000);
        List<String> texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Accounting basics") && texts.contains("Tax law"));

        // Row 1 is the second training; its product_uuid must reach the training screen's intent.
        row(top, R.id.rvList, 1).findViewById(R.id.cl_item).performClick();
        top = host.proceed(20000);

        assertEquals(Act_Training_Single.class, top.getClass());
        assertEquals("training-2", top.getIntent().getStringExtra("product_uuid"));
    }

    @Test
    public void aTrainingShowsItsPriceAndTheUserMarksItAsAFavourite() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_Training_Single.class).putExtra("product_uuid", "training-2"), 20000);
        List<String> texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Tax law") && texts.contains("Income tax"));
        // The price text is matched exactly as the screen formats it.
        assertTrue(texts.toString(), texts.contains("۲۵۰,۰۰۰ تومان"));

        // The favourite icon sends a bookmark call with the stored token and shows a toast.
        top.findViewById(R.id.iv_fav).performClick();
        host.proceed(10000);

        Map<String, String> call = last(server.calls("v1/action/bookmark/store"));
        assertEquals("training-2", call.get("product_uuid"));
        assertEquals("token-1", call.get("api_token"));
        assertEquals("به لیست علاقه مندی ها اضافه شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTrainingWhoseAccessEndedAsksForAccessAgain() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_Training_Single.class).putExtra("product_uuid", "training-3"), 20000);
        // For training-3 the run ends on Dialog_End_Of_Access instead of the training page, so the
        // server's data for it leads to this dialog.
        assertEquals(Dialog_End_Of_Access.class, top.getClass());
        assertTrue(AppHost.visibleTexts(top).contains("Your access to Payroll ended on 1405/09/01."));

        top.findViewById(R.id.tv_submit).performClick();
        host.proceed(10000);

        assertEquals("training-3", last(server.calls("v1/access-request/store")).get("product_uuid"));
        assertEquals("Your request was sent.", ShadowToast.getTextOfLatestToast());
        // Once the request is sent, the dialog finishes itself.
        assertTrue(top.isFinishing());
    }

    @Test
    public void aCourseListsItsFilesAndPlaysOneOnline() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_Course_Single_New.class).putExtra("product_uuid", "course-1"), 20000);
        List<String> texts = AppHost.visibleTexts(top);
        assertTrue(texts.toString(), texts.contains("Journal and ledger") && texts.contains("Lesson 1: the journal"));

        // The online button starts the player straight away. The intent is peeked and the player
        // is never run.
        row(top, R.id.rvList, 0).findViewById(R.id.tv_online).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(top).peekNextStartedActivity();

        // Strips everything up to the last dot, so only the simple class name is compared:
        // x.y.Act_VideoPlayer becomes Act_VideoPlayer.
        assertEquals("Act_VideoPlayer", started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(started.getStringExtra("file_name"), started.getStringExtra("file_name").endsWith("course-1/lesson-1.mp4"));
    }

    @Test
    public void aFileNotYetOnTheDeviceIsDownloadedFromTheDownloadList() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = host.run(intent(Act_Course_Single_New.class).putExtra("product_uuid", "course-1"), 20000);

        // The download button of row 1 leads to Act_ListDownload with the file's id, and the file
        // is fetched and stored.
        row(top, R.id.rvList, 1).findViewById(R.id.tv_download).performClick();
        top = host.proceed(10000);

        assertEquals(Act_ListDownload.class, top.getClass());
        assertEquals("file-2", top.getIntent().getStringExtra("id_file"));
        // Exactly one request for the file reaches the server.
        assertEquals(1, server.calls("/files/course-1/lesson-2.mp3").size());
        // The stored copy is looked up under the name Global.namefileEncrtput derives from the
        // path, with the type argument 2. It must exist and hold data.
        File stored = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("course-1/lesson-2.mp3"), 2);
        assertTrue(stored + " was not stored", stored != null && stored.length() > 0);
    }

    /** Downloads a course-1 file through its row and the download list, then opens the course again. */
    private Activity downloadAndReopen(AppHost host, int position) throws Exception {
        Activity top = host.run(intent(Act_Course_Single_New.class).putExtra("product_uuid", "course-1"), 20000);
        row(top, R.id.rvList, position).findViewById(R.id.tv_download).performClick();
        top = host.proceed(10000);
        assertEquals(Act_ListDownload.class, top.getClass());
        // Opening the course again from the download list builds a new course screen that finds
        // the stored file, and proceed returns that screen.
        top.startActivity(intent(Act_Course_Single_New.class).putExtra("product_uuid", "course-1"));
        return host.proceed(20000);
    }

    @Test
    public void aDownloadedVoiceFilePlaysInThePlayer() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = downloadAndReopen(host, 1);

        // Clicking the downloaded row starts a playback service and then the player screen.
        row(top, R.id.rvList, 1).findViewById(R.id.rl_item).performClick();
        // The service start is read before proceed moves on to the player screen.
        Intent service = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        top = host.proceed(10000);

        assertEquals("file-2", service.getStringExtra("idfile"));
        assertEquals(garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro.class, top.getClass());
        assertEquals("garvidor.company.training.component.action.startservicep", service.getAction());
        RecyclerView playlist = top.findViewById(R.id.rvPlayeFile_media);
        // Only the one downloaded voice file is in the playlist.
        assertEquals(1, playlist.getAdapter().getItemCount());
    }

    @Test
    public void aDownloadedPdfOpensInTheReader() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = downloadAndReopen(host, 2);

        // Row 2 holds the file downloaded through position 2 in downloadAndReopen, so the same
        // index opens it.
        row(top, R.id.rvList, 2).findViewById(R.id.rl_item).performClick();
        top = host.proceed(10000);

        assertEquals(garvidor.companyapp.training.Base_Partion.Pdfact.class, top.getClass());
        assertTrue(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).contains("نمایش فایل متنی"));
    }

    /** A PDF opened counts as studied: its percent reaches the server, and the course shows it when opened again. */
    @Test
    public void aFileStudiedSendsItsPercentAndTheCourseShowsIt() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity top = downloadAndReopen(host, 2);

        row(top, R.id.rvList, 2).findViewById(R.id.rl_item).performClick();
        top = host.proceed(10000);
        // file_studies is JSON text, and the check looks for the file's uuid and percent 100 as
        // substrings rather than as parsed fields.
        String sent = last(server.calls("v1/file-study/send")).get("file_studies");
        assertTrue(sent, sent.contains("\"uuid\":\"file-3\"") && sent.contains("\"percent\":100"));

        top.startActivity(intent(Act_Course_Single_New.class).putExtra("product_uuid", "course-1"));
        top = host.proceed(20000);
        // The course reopened after the study must show the percent on the same row as the studied
        // file.
        TextView percent = row(top, R.id.rvList, 2).findViewById(R.id.tv_present);
        assertTrue(percent.isShown());
        assertEquals("100%", percent.getText().toString());
    }

    @Test
    public void aTrainingsUsersResultsAreListedAndOneShowsItsPicture() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity training = host.run(intent(Act_Training_Single.class).putExtra("product_uuid", "training-1"), 20000);
        // Opening the users' results sends the training's product_uuid to the results request.
        Activity results = click(host, training.findViewById(R.id.tv_userResult), 20000);
        assertEquals(Act_UsersResults.class, results.getClass());
        List<String> texts = AppHost.visibleTexts(results);
        assertTrue(texts.toString(), texts.contains("Maryam Hosseini") && texts.contains("Ali Moradi"));
        assertEquals("training-1", last(server.calls("v1/user-result/list")).get("product_uuid"));

        Activity picture = click(host, row(results, R.id.rvList, 0).findViewById(R.id.iv_image), 10000);
        assertEquals(garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter.class, picture.getClass());
        // The picture screen gets a list of image paths, and the first is the result's relative
        // path rather than a full URL.
        assertEquals("results/result-1.png", picture.getIntent().getStringArrayListExtra("img_url").get(0));
    }

    // the home's "See all" of trainings opens the list without a category
    @Test
    public void allTrainingsAreListedByCategoryAndOneOpens() throws Exception {
        storeUser();
        AppHost host = new AppHost();
        Activity all = host.run(intent(Act_List_All_Train.class), 20000);
        List<String> texts = AppHost.visibleTexts(all);
        assertTrue(texts.toString(), texts.contains("Accounting basics") && texts.contains("Payroll"));

        // Picking the first category fetches trainings again with its category_uuid, and the list
        // narrows to that category's trainings.
        all = click(host, row(all, R.id.recycler_categories, 0).findViewById(R.id.rl_Item), 20000);
        texts = AppHost.visibleTexts(all);
        assertEquals("cat-bookkeeping", last(server.calls("v1/product/list/training")).get("category_uuid"));
        assertTrue(texts.toString(), texts.contains("Accounting basics") && !texts.contains("Tax law"));

        // The first training row of the narrowed list opens its training page.
        Activity training = click(host, row(all, R.id.recycler_Train_Product, 0).findViewById(R.id.cl_item), 20000);
        assertEquals(Act_Training_Single.class, training.getClass());
        assertEquals("training-1", training.getIntent().getStringExtra("product_uuid"));
    }
}
