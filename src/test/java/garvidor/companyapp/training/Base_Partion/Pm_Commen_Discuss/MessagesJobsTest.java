/*
 * Robolectric tests that drive the inbox, question sending, course discussion and support screens
 * against a local HTTP server. Each test starts the activity under test through AppHost, then
 * follows taps with proceed or click, which hand back the next hosted activity. Each test checks
 * two things: what the screen shows, and the parameters each endpoint received. The server keeps
 * one list of parameter maps per endpoint path. Several tests record a list's size before acting
 * and read that index afterwards, so they inspect the request their own action caused rather than
 * one already logged.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static garvidor.companyapp.training.AppHost.storeConfigs;
import static garvidor.companyapp.training.AppHost.intent;
import static garvidor.companyapp.training.AppHost.click;
import static garvidor.companyapp.training.AppHost.last;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.HomeWork.HomeWorkJobsTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** Inbox, sending a message or question, and course discussions. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    /**
     * Started anew in startServer for every test; its calls log is read per endpoint path and its
     * uploaded store is keyed by file uuid.
     */
    private StandInServer server;
    /**
     * Backed by the Robolectric application, so values written here are the ones the activities
     * read.
     */
    private ClsSharedPreference preference;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // Set before any activity starts, so every request the app sends goes to this test's
        // server.
        preference.setApiUrl(server.apiUrl());
        // storeConfigs writes the app configuration into the same preference the activities will
        // read.
        storeConfigs(preference);
    }

    @Test
    public void theInboxShowsTheUsersMessagesAndARowOpensTheConversation() throws Exception {
        // Stores a logged-in user; the assertions below show its uuid is "user-1".
        AppHost.storeUser(preference);
        // Counting before launch lets the get(before) below pick out the inbox's own list request.
        int before = server.calls("v1/messageTitle/list").size();
        AppHost host = new AppHost();
        // run starts the intent and waits up to 20000 ms for the screen to be hosted.
        Activity inbox = host.run(intent(Act_Message.class), 20000);

        List<String> texts = AppHost.visibleTexts(inbox);
        // Passing the whole text list as the message prints every visible string when the
        // assertion fails.
        assertTrue(texts.toString(), texts.contains("خوش آمدید"));
        assertTrue(texts.contains("Class schedule"));
        // A message the server holds for another user must not be shown, so the list is filtered
        // for the stored user.
        assertFalse(texts.contains("Another user's message"));
        Map<String, String> call = server.calls("v1/messageTitle/list").get(before);
        // The inbox asks for type "0" together with the user's uuid; both are read from the
        // request that was logged.
        assertEquals("0", call.get("type"));
        assertEquals("user-1", call.get("uuid"));

        RecyclerView list = inbox.findViewById(R.id.rvList);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; row 0 is on
        // screen at the default size.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // proceed waits for the activity started by the tap and returns it.
        Activity conversation = host.proceed(20000);
        assertEquals(Act_Message_Single.class, conversation.getClass());
        assertTrue(AppHost.visibleTexts(conversation).toString(),
                AppHost.visibleTexts(conversation).contains("The next live class starts on Monday at 18:00."));
    }

    @Test
    public void anExpiredSessionsInboxAnswered401LogsTheUserOut() throws Exception {
        // Only a uuid and a token are stored, without storeUser, and the server answers this token
        // with 401.
        preference.set_uuid("user-1");
        preference.set_api_token("expired-token");
        new AppHost().run(intent(Act_Message.class), 20000);
        // The logout request carries the rejected token; get(0) relies on this being the first
        // logout in the test.
        assertEquals("expired-token", server.calls("v1/user/logout").get(0).get("api_token"));
        // The app clears the login locally as well as calling logout.
        assertFalse(preference.isLoggedIn());
    }

    @Test
    public void aTextQuestionIsSentForTheCourse() throws Exception {
        AppHost.storeUser(preference);
        Intent pick = intent(Act_SelectType.class);
        // The product uuid and type_product given here come back as product_uuid and type "1" in
        // the sent question.
        pick.putExtra("product_uuid", "course-1");
        pick.putExtra("type_product", 1);
        AppHost host = new AppHost();
        Activity select = host.run(pick, 10000);
        // rl_text picks a text-only question, which leads to Act_UploadMessage without a file.
        select.findViewById(R.id.rl_text).performClick();
        Activity upload = host.proceed(10000);
        assertEquals(Act_UploadMessage.class, upload.getClass());

        ((EditText) upload.findViewById(R.id.et_description_upload_question)).setText("Is there a session on Friday?");
        upload.findViewById(R.id.tv_submit).performClick();
        // A successful send ends on Dialog_Ok; waiting 15000 ms covers the request.
        Activity done = host.proceed(15000);

        assertEquals(Dialog_Ok.class, done.getClass());
        // get(0) is safe because nothing earlier in this test posts to this endpoint.
        Map<String, String> sent = server.calls("v1/messageTitle/set").get(0);
        assertEquals("Is there a session on Friday?", sent.get("description"));
        assertEquals("course-1", sent.get("product_uuid"));
        assertEquals("1", sent.get("type"));
    }

    /** An image picked in the document picker is uploaded (multipart), then the question is sent with its file_uuid. */
    @Test
    public void anImageQuestionIsUploadedAndSentWithItsFile() throws Exception {
        AppHost.storeUser(preference);
        // Registers PickedImages for the documents authority, so queries on the picked Uri, such
        // as its MIME type, resolve inside Robolectric.
        Robolectric.setupContentProvider(PickedImages.class, "com.android.externalstorage.documents");
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/board.png");
        // Arbitrary bytes; they are only compared byte for byte with what the server stored.
        byte[] image = "a png of the board".getBytes(StandardCharsets.UTF_8);
        // The supplier builds a fresh stream on every open, so the app can read the Uri more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(image));
        // Granted up front so the upload path does not stop at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both counts are taken before acting, so the indexes below select this test's upload and
        // question.
        int uploads = server.calls("v1/upload").size();
        int questions = server.calls("v1/messageTitle/set").size();
        Intent pick = intent(Act_SelectType.class);
        pick.putExtra("product_uuid", "course-1");
        pick.putExtra("type_product", 1);
        AppHost host = new AppHost();
        Activity select = host.run(pick, 10000);
        // rl_video opens the same upload screen, but with the file field in use.
        select.findViewById(R.id.rl_video).performClick();
        Activity upload = host.proceed(10000);

        // cl_file starts the picker for a result; the test takes that intent and answers it itself
        // with the picked Uri, acting as the picker.
        upload.findViewById(R.id.cl_file).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) upload.findViewById(R.id.et_description_upload_question)).setText("Is this diagram right?");
        upload.findViewById(R.id.tv_submit).performClick();
        Activity done = host.proceed(15000);

        assertEquals(Dialog_Ok.class, done.getClass());
        // The upload's "file" parameter is the last path segment of the picked Uri, board.png.
        assertEquals("board.png", server.calls("v1/upload").get(uploads).get("file"));
        Map<String, String> sent = server.calls("v1/messageTitle/set").get(questions);
        assertEquals("Is this diagram right?", sent.get("description"));
        // Looking up the stored bytes by the question's file_uuid shows the question points at the
        // very file that was uploaded.
        assertArrayEquals(image, server.uploaded(sent.get("file_uuid")));
    }

    /** The document picker's provider, for a picked image. */
    public static class PickedImages extends HomeWorkJobsTest.PickedDocuments {
        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen, so that every row of the list is laid out
    public void theCourseDiscussionListsTheCoursesQuestions() throws Exception {
        // The tall-screen qualifier above makes every row visible to visibleTexts.
        AppHost.storeUser(preference);
        Intent discuss = intent(Act_Discuss.class);
        discuss.putExtra("product_uuid", "course-1");
        int before = server.calls("v1/messageTitle/list").size();
        Activity questions = new AppHost().run(discuss, 20000);
        List<String> texts = AppHost.visibleTexts(questions);
        assertTrue(texts.toString(), texts.contains("Homework deadline"));
        // A question that belongs to another course is absent, so the list is filtered by the
        // product_uuid passed in.
        assertFalse(texts.contains("Other course"));
        // The list request carries the course from the intent extra.
        assertEquals("course-1", server.calls("v1/messageTitle/list").get(before).get("product_uuid"));
    }

    @Test
    public void aQuestionOpenedFromALinkShowsTheAnswerAndTakesAVote() throws Exception {
        AppHost.storeUser(preference);
        Intent single = intent(Act_DiscussSingle.class);
        // Only a message uuid is given, as a link would supply it; the screen loads the question
        // and its answer itself.
        single.putExtra("message_uuid", "question-1");
        AppHost questionHost = new AppHost();
        Activity question = questionHost.run(single, 20000);
        assertTrue(AppHost.visibleTexts(question).contains("The deadline is Friday."));
        question.findViewById(R.id.tv_like).performClick();
        // proceed(3000) gives the vote request and the refresh time to finish on the looper.
        questionHost.proceed(3000);
        // A like is sent as vote value "1".
        assertEquals("1", server.calls("v1/action/vote/store").get(0).get("value"));
        // After the vote, the count shown on the screen reads "1".
        assertTrue(AppHost.visibleTexts(question).toString(), AppHost.visibleTexts(question).contains("1"));
    }

    @Test
    public void theSupportPlansAreListedAndAPickedPlanGoesToThePayment() throws Exception {
        AppHost.storeUser(preference);
        AppHost host = new AppHost();
        // putExtra returns the intent, so the extra is chained onto the launch intent.
        Activity support = host.run(intent(Act_Support.class).putExtra("product_uuid", "course-1"), 20000);
        // click taps the view and returns the activity hosted next, here the plan list.
        Activity plans = click(host, support.findViewById(R.id.tv_add_conversation), 20000);
        assertEquals(Act_Shared.class, plans.getClass());
        List<String> texts = AppHost.visibleTexts(plans);
        assertTrue(texts.toString(), texts.contains("Support one month") && texts.contains("Support six months"));

        RecyclerView list = plans.findViewById(R.id.rvList);
        // Row 1 is the second plan; the server's plan order maps it to "support-plan-6m", which is
        // checked in the payment request below.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioItem).performClick();
        Activity pay = click(host, plans.findViewById(R.id.tv_pay_online), 20000);
        assertEquals(Dialog_Codeoff.class, pay.getClass());
        // The payment dialog is told it is paying for support, not for a course.
        assertEquals("support", pay.getIntent().getStringExtra("type_param"));

        click(host, pay.findViewById(R.id.tvNext), 5000);
        // last takes the newest prepare request, the one caused by tvNext.
        Map<String, String> prepared = last(server.calls("v2/payment/prepare"));
        assertEquals("support-plan-6m", prepared.get("subscription_id"));
        // Finishing after prepare is how the payment step hands over to the browser.
        assertTrue("the app hands the gateway to the browser and closes", pay.isFinishing());
    }

    @Test
    public void aSupportTicketOpensAndAMessageSentShowsInItAndInTheList() throws Exception {
        AppHost.storeUser(preference);
        AppHost host = new AppHost();
        Activity support = host.run(intent(Act_Support.class).putExtra("product_uuid", "course-1"), 20000);
        RecyclerView questions = support.findViewById(R.id.rvList);
        // The first row is the server's ticket "support-question-1", whose uuid the sent message
        // must carry.
        Activity ticket = click(host, questions.findViewHolderForAdapterPosition(0).itemView, 20000);
        assertEquals(Act_Support_Single.class, ticket.getClass());
        assertTrue(AppHost.visibleTexts(ticket).toString(),
                AppHost.visibleTexts(ticket).contains("How do I get the course certificate?"));

        // Adding to a ticket goes through the type picker first; rl_text then opens
        // Act_SendSupportMessage.
        Activity select = click(host, ticket.findViewById(R.id.tv_add_conversation), 10000);
        Activity send = click(host, select.findViewById(R.id.rl_text), 10000);
        assertEquals(Act_SendSupportMessage.class, send.getClass());
        ((EditText) send.findViewById(R.id.et_description)).setText("Is a printed copy sent too?");
        Activity done = click(host, send.findViewById(R.id.tv_submit), 15000);
        assertEquals(Dialog_Ok.class, done.getClass());
        // The new message is filed under the ticket that was opened, not as a new ticket.
        assertEquals("support-question-1", last(server.calls("v1/question-subscription/set-question")).get("question_uuid"));

        // Opening the list again reloads it from the server, so the message just sent shows both
        // in the list and inside the ticket.
        support = host.run(intent(Act_Support.class).putExtra("product_uuid", "course-1"), 20000);
        assertTrue(AppHost.visibleTexts(support).toString(), AppHost.visibleTexts(support).contains("Is a printed copy sent too?"));
        questions = support.findViewById(R.id.rvList);
        ticket = click(host, questions.findViewHolderForAdapterPosition(0).itemView, 20000);
        assertTrue(AppHost.visibleTexts(ticket).toString(), AppHost.visibleTexts(ticket).contains("Is a printed copy sent too?"));
    }
}
