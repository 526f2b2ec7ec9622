/*
 * Robolectric tests for the homework screens: a training's homework list, a single homework with
 * its answers, the send screen, and the my-homework entry by training. Each test stores a
 * logged-in user and the StandInServer's API URL in ClsSharedPreference. It then drives screens
 * with AppHost's click, until and laidOut helpers, and checks both the shown texts and the last
 * request the server recorded. The upload test also feeds a picked document to the send screen in
 * two ways: through PickedDocuments, a ContentProvider registered under the document picker's
 * authority, and through an input stream registered on the content resolver's shadow.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static garvidor.companyapp.training.AppHost.click;
import static garvidor.companyapp.training.AppHost.until;
import static garvidor.companyapp.training.AppHost.laidOut;
import static garvidor.companyapp.training.AppHost.last;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/**
 * Every test starts with a new server. Unlike the community tests, only the user and the API URL
 * are stored here, with no configs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        AppHost.storeUser(preference);
        preference.setApiUrl(server.apiUrl());
    }

    /** A course's homework button (Frg_Training) lists its homework; a row opens the homework with its answers. */
    @Test
    public void theHomeworkListOpensAHomeworkWithItsAnswers() throws Exception {
        // Opened with a training's product_uuid, the list loads from
        // v1/homeWork/list-product-home-work.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_HomeWork.class);
        intent.putExtra("product_uuid", "training-1");
        AppHost host = new AppHost();
        // laidOut forces a layout pass so that RecyclerView rows exist, and until keeps the host
        // running until the first homework title shows.
        Activity list = laidOut(host.run(intent, 20000));
        until(host, () -> AppHost.visibleTexts(list).contains("تمرین فصل اول: ثبت اسناد"));
        // The check is asserted again with the shown texts as the message, so a failure lists what
        // the screen did show.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("تمرین فصل اول: ثبت اسناد"));
        // last reads the most recent recorded call to the path, so a reload of the list is checked
        // by its newest request.
        assertEquals("training-1", last(server.calls("v1/homeWork/list-product-home-work")).get("product_uuid"));

        RecyclerView rows = list.findViewById(R.id.rvList);
        // click taps the row's card and returns the screen then on top, which here is the single
        // homework.
        Activity single = click(host, rows.getChildAt(0).findViewById(R.id.cvItem), 20000);
        assertEquals(Act_HomeWork_Single.class, single.getClass());
        // The test waits on the answers' text, then reads both texts from one snapshot.
        until(host, () -> AppHost.visibleTexts(single).contains("پاسخ‌ها را تا پایان هفته بفرستید."));
        List<String> texts = AppHost.visibleTexts(single);
        assertTrue(texts.toString(), texts.contains("سه سند حسابداری برای خرید نسیه بنویسید."));
        assertTrue(texts.toString(), texts.contains("پاسخ‌ها را تا پایان هفته بفرستید."));
    }

    /** The user's answer goes to the server from the send screen and shows under the homework on its return. */
    @Test
    public void anAnswerSentShowsUnderTheHomework() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_HomeWork_Single.class);
        intent.putExtra("homework_uuid", "hw-1");
        AppHost host = new AppHost();
        Activity single = laidOut(host.run(intent, 20000));
        // For an open homework such as hw-1, tvSendQuestion opens the send screen; compare hw-2
        // below.
        Activity send = click(host, single.findViewById(R.id.tvSendQuestion), 10000);
        assertEquals(Act_SendHomeWork.class, send.getClass());

        ((EditText) send.findViewById(R.id.et_description_upload_question)).setText("سه سند ثبت شد.");
        click(host, send.findViewById(R.id.tv_submit), 20000);
        // The test waits for the send screen to finish before it reads the recorded request.
        until(host, send::isFinishing);
        Map<String, String> sent = last(server.calls("v1/homeWork/set"));
        // The homework id is sent under homeWork_id, with a capital W, and the answer text under
        // description.
        assertEquals("hw-1", sent.get("homeWork_id"));
        assertEquals("سه سند ثبت شد.", sent.get("description"));
        assertTrue(send.isFinishing());
        // the single screen reloads on the app's update event
        until(host, () -> AppHost.visibleTexts(laidOut(single)).contains("سه سند ثبت شد."));
        assertTrue(AppHost.visibleTexts(single).toString(), AppHost.visibleTexts(single).contains("سه سند ثبت شد."));
    }

    /** A homework whose time has ended takes no more answers: the send screen does not open. */
    @Test
    public void anEndedHomeworkTakesNoAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_HomeWork_Single.class);
        intent.putExtra("homework_uuid", "hw-2");
        AppHost host = new AppHost();
        Activity single = laidOut(host.run(intent, 20000));
        until(host, () -> AppHost.visibleTexts(single).contains("تمرین فصل دوم: تراز آزمایشی"));
        // For an ended homework, click gives back the same activity after 5000 ms because no send
        // screen opens, and a toast gives the reason instead.
        assertEquals(single, click(host, single.findViewById(R.id.tvSendQuestion), 5000));
        assertEquals("زمان این تکلیف به پایان رسیده است", ShadowToast.getTextOfLatestToast());
    }

    /** A file picked in the system's document picker is uploaded first, then sent with the answer by its file_uuid. */
    @Test
    public void anAnswerCarriesTheFileUploadedForIt() throws Exception {
        // Registers PickedDocuments under the picked URI's authority, so the send screen's queries
        // for the file's name and type reach it.
        Robolectric.setupContentProvider(PickedDocuments.class, "com.android.externalstorage.documents");
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/ledger.pdf");
        // Opening the picked URI's stream yields these bytes, which are what the upload sends.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream("ledger, page 1".getBytes(StandardCharsets.UTF_8)));
        // These permissions are granted up front so the send screen does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the list stores the server's upload limits (count and size) that the send screen checks
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_HomeWork.class);
        intent.putExtra("product_uuid", "training-1");
        AppHost host = new AppHost();
        Activity list = laidOut(host.run(intent, 20000));
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Rows appear only once the list's request has been answered.
        until(host, () -> rows.getChildCount() > 0);
        Activity single = click(host, rows.getChildAt(0).findViewById(R.id.cvItem), 20000);
        Activity send = click(host, single.findViewById(R.id.tvSendQuestion), 10000);

        send.findViewById(R.id.tvAddFile).performClick();
        // tvAddFile starts an ACTION_CHOOSER for a result, and the test answers with RESULT_OK and
        // the picked URI, as the system picker would.
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(picked));
        RecyclerView files = laidOut(send).findViewById(R.id.files_recycler_view);
        // After the result, the file shows as one row; if the file was refused, the latest toast
        // becomes the failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, files.getChildCount());
        // The file is uploaded from its own row's tvUpload before the answer is sent, and exactly
        // one v1/upload call must follow.
        click(host, files.getChildAt(0).findViewById(R.id.tvUpload), 20000);
        until(host, () -> !server.calls("v1/upload").isEmpty());
        assertEquals(1, server.calls("v1/upload").size());

        ((EditText) send.findViewById(R.id.et_description_upload_question)).setText("سند پیوست شد.");
        click(host, send.findViewById(R.id.tv_submit), 20000);
        until(host, send::isFinishing);
        // files_uuid is sent as JSON array text, and the one picked file gives one entry.
        JsonArray sent = JsonParser.parseString(last(server.calls("v1/homeWork/set")).get("files_uuid")).getAsJsonArray();
        assertEquals(1, sent.size());
        assertTrue(send.isFinishing());
        // As in the plain answer test, the single screen reloads and shows the new answer.
        until(host, () -> AppHost.visibleTexts(laidOut(single)).contains("سند پیوست شد."));
        assertTrue(AppHost.visibleTexts(single).toString(), AppHost.visibleTexts(single).contains("سند پیوست شد."));
    }

    /** My homework (the drawer's "تکالیف من") lists the user's trainings with homework; a training's homework opens. */
    @Test
    public void myHomeworkByTrainingReachesAHomework() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Category_Single.class);
        intent.putExtra("title", "انتخاب دوره");
        // typePage homework makes the category screen list the user's trainings that have
        // homework.
        intent.putExtra("typePage", "homework");
        AppHost host = new AppHost();
        Activity trainings = laidOut(host.run(intent, 20000));
        until(host, () -> AppHost.visibleTexts(trainings).contains("Accounting basics"));
        assertTrue(AppHost.visibleTexts(trainings).toString(), AppHost.visibleTexts(trainings).contains("Accounting basics"));
        // Tax law, a training with no homework for this user, must not be listed.
        assertTrue(AppHost.visibleTexts(trainings).toString(), !AppHost.visibleTexts(trainings).contains("Tax law"));

        RecyclerView rows = trainings.findViewById(R.id.rvList);
        // From this entry the homework list loads through v1/homeWork/list-home-work-user, not the
        // product list call of the first test.
        Activity list = click(host, rows.getChildAt(0).findViewById(R.id.cl_item), 20000);
        assertEquals(Act_HomeWork.class, list.getClass());
        assertEquals("training-1", last(server.calls("v1/homeWork/list-home-work-user")).get("product_uuid"));
        RecyclerView homeWorks = list.findViewById(R.id.rvList);
        until(host, () -> homeWorks.getChildCount() > 0);
        Activity single = click(host, homeWorks.getChildAt(0).findViewById(R.id.cvItem), 20000);
        assertEquals(Act_HomeWork_Single.class, single.getClass());
        until(host, () -> AppHost.visibleTexts(single).contains("سه سند حسابداری برای خرید نسیه بنویسید."));
        assertTrue(AppHost.visibleTexts(single).toString(), AppHost.visibleTexts(single).contains("سه سند حسابداری برای خرید نسیه بنویسید."));
    }

    /** The system's document picker's provider: the type and name of a picked document (its bytes: see the test). */
    public static class PickedDocuments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reads as a PDF, so that is the type the send screen sees for the picked
            // file.
            return "application/pdf";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever projection is asked for, the cursor has one row whose DISPLAY_NAME is the
            // URI's last path segment, which is ledger.pdf for the picked URI.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives no URI, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
