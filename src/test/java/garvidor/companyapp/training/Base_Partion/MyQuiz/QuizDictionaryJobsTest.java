/*
 * Drives the app's quiz and dictionary screens under Robolectric against the server that
 * AppHost.startServer returns, and checks both what the screens show and what requests they sent.
 * Each test launches an activity through an AppHost, waits with until for network-driven text to
 * appear, clicks views found by their shown text, and then reads the server's recorded calls for
 * the parameters sent. Screens are reached directly or through push intents for Act_Getpush built
 * by push. The helpers clickable and find locate views by text, and askedTheSystem catches intents
 * handed to the system, such as a browser page.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static garvidor.companyapp.training.AppHost.click;
import static garvidor.companyapp.training.AppHost.until;
import static garvidor.companyapp.training.AppHost.laidOut;
import static garvidor.companyapp.training.AppHost.last;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.PushNotification.Act_Getpush;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** My quizzes, taking a quiz in the quiz module and the dictionary module. */
@RunWith(RobolectricTestRunner.class)
public class QuizDictionaryJobsTest {

    /**
     * Fresh for every test, because startServer runs before each one. Its calls(path) list holds
     * the parameters of each request to that path, and the tests read the latest with last.
     */
    private StandInServer server;

    /**
     * The preferences must be written before host.run starts any activity in the test. Otherwise
     * the screens would have no user and no server address to read.
     */
    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        AppHost.storeUser(preference);
        // as Splash stores them from application/config and v1/sort-config
        preference.setApiUrl(server.apiUrl());
        // The dictionary base address is set apart from the main API address. The dictionary
        // requests therefore reach the same host through their own setting.
        preference.setBaseUrlDictionary("https://" + StandInServer.HOST + "/api/");
    }

    /** My quizzes lists the user's quizzes; an active one opens its details in the quiz module. */
    @Test
    public void myQuizzesOpensAQuizsDetails() throws Exception {
        AppHost host = new AppHost();
        Activity list = laidOut(host.run(new Intent(RuntimeEnvironment.getApplication(), Act_MyQuiz.class), 20000));
        // The disabled quiz's title is the cue that the list has loaded. Clicking before then
        // would find no row.
        until(host, () -> AppHost.visibleTexts(list).contains("آزمون قدیمی مالیات"));
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("آزمون قدیمی مالیات"));

        // click returns the activity that opened. The details text is then waited for on that new
        // activity, not on the list.
        Activity quiz = click(host, clickable(list, "آزمون مقدماتی حسابداری"), 20000);
        until(host, () -> AppHost.visibleTexts(quiz).contains("دو پرسش از فصل‌های اول و دوم."));
        assertTrue(AppHost.visibleTexts(quiz).toString(), AppHost.visibleTexts(quiz).contains("دو پرسش از فصل‌های اول و دوم."));
        // The quiz id the details screen asked for must be the clicked quiz's id, 11.
        assertEquals("11", last(server.calls("v1/quiz/get-quiz-with-details")).get("quiz_id"));
    }

    /** A quiz the server has disabled does not open from my quizzes. */
    @Test
    public void aDisabledQuizDoesNotOpen() throws Exception {
        AppHost host = new AppHost();
        Activity list = laidOut(host.run(new Intent(RuntimeEnvironment.getApplication(), Act_MyQuiz.class), 20000));
        until(host, () -> AppHost.visibleTexts(list).contains("آزمون قدیمی مالیات"));
        // The result equals the list itself when no new activity opened. Only 5 seconds are
        // allowed because there is no load to wait for.
        assertEquals(list, click(host, clickable(list, "آزمون قدیمی مالیات"), 5000));
        assertEquals("آزمون غیر فعال شده است", ShadowToast.getTextOfLatestToast());
    }

    /** A push "quizList" opens the quiz list; a category shows its quizzes and a quiz its details. */
    @Test
    public void theQuizListLeadsToAQuizsDetails() throws Exception {
        AppHost host = new AppHost();
        Activity quiz = laidOut(host.run(push("quizList", ""), 20000));
        until(host, () -> AppHost.visibleTexts(quiz).contains("آزمون‌های حسابداری"));
        Map<String, String> asked = last(server.calls("v1/quiz/get-quiz-list"));
        // An empty link in the push leads to an empty product_uuid, and quiz_type 1 is asked for.
        assertEquals("", asked.get("product_uuid"));
        assertEquals("1", asked.get("quiz_type"));

        // Opening the category stays in the same activity, so the returned activity is ignored.
        // The quiz and its details are then looked for in quiz.
        click(host, clickable(quiz, "آزمون‌های حسابداری"), 5000);
        click(host, clickable(quiz, "آزمون جامع مالیات"), 20000);
        until(host, () -> AppHost.visibleTexts(quiz).contains("پرسش‌های قانون مالیات‌های مستقیم."));
        List<String> texts = AppHost.visibleTexts(quiz);
        assertTrue(texts.toString(), texts.contains("پرسش‌های قانون مالیات‌های مستقیم."));
        // A quiz that has not been bought shows Buy and hides Start. This is how it shows as
        // locked.
        assertTrue(quiz.findViewById(R.id.btnBuy).isShown());
        assertTrue(!quiz.findViewById(R.id.btnStart).isShown());
    }

    /** A free quiz is answered, its result shown, and its report card lists each question's verdict. */
    @Test
    public void aQuizTakenShowsItsResultAndReportCard() throws Exception {
        AppHost host = new AppHost();
        // The push link 11 names the quiz to open directly. btnStart is waited for because it
        // shows only once the details have loaded.
        Activity quiz = laidOut(host.run(push("quizSingle", "11"), 20000));
        until(host, () -> quiz.findViewById(R.id.btnStart) != null && quiz.findViewById(R.id.btnStart).isShown());
        click(host, quiz.findViewById(R.id.btnStart), 20000);
        until(host, () -> AppHost.visibleTexts(quiz).contains("موجودی نقد"));
        // Each answer is chosen by its text. The clicks are interleaved with btnNext, so one
        // answer goes to each of the two questions.
        click(host, clickable(quiz, "موجودی نقد"), 2000);
        click(host, quiz.findViewById(R.id.btnNext), 2000);
        click(host, clickable(quiz, "دارایی = درآمد - هزینه"), 2000);
        click(host, quiz.findViewById(R.id.btnFinish), 2000);
        // Finishing opens a confirmation dialog. Only its OK button sends the result.
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.btnOk), 20000);
        until(host, () -> quiz.findViewById(R.id.txtScore) != null
                && "50%".equals(((TextView) quiz.findViewById(R.id.txtScore)).getText().toString()));

        // user_answers holds a JSON array in question order. The first element therefore carries
        // the first answer's id, 1001, and the second carries 1004.
        JsonArray sent = JsonParser.parseString(last(server.calls("v1/quiz/set-quiz-result")).get("user_answers"))
                .getAsJsonArray();
        assertEquals(1001, sent.get(0).getAsJsonObject().get("answer_id").getAsInt());
        assertEquals(1004, sent.get(1).getAsJsonObject().get("answer_id").getAsInt());
        // With two questions, 50% means one answer counted as correct. The report card then lists
        // both verdicts.
        assertEquals("50%", ((TextView) quiz.findViewById(R.id.txtScore)).getText().toString());

        click(host, quiz.findViewById(R.id.btnReview), 20000);
        until(host, () -> AppHost.visibleTexts(quiz).contains("نادرست"));
        List<String> texts = AppHost.visibleTexts(quiz);
        assertTrue(texts.toString(), texts.contains("درست"));
        assertTrue(texts.toString(), texts.contains("نادرست"));
    }

    /**
     * A paid quiz: a discount code lowers the price, the wallet (empty) refuses, and paying online asks the
     * system for the gateway's page; the quiz stays locked.
     */
    @Test
    public void aPaidQuizGoesToTheGatewayAndStaysLocked() throws Exception {
        AppHost host = new AppHost();
        Activity quiz = laidOut(host.run(push("quizSingle", "12"), 20000));
        until(host, () -> quiz.findViewById(R.id.btnBuy) != null && quiz.findViewById(R.id.btnBuy).isShown());
        click(host, quiz.findViewById(R.id.btnBuy), 2000);
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(R.id.edtCode)).setText("TAX20");
        click(host, payment.findViewById(R.id.btnApply), 20000);
        until(host, () -> "120000".equals(((TextView) payment.findViewById(R.id.txtPriceNew)).getText().toString()));
        assertEquals("120000", ((TextView) payment.findViewById(R.id.txtPriceNew)).getText().toString());

        click(host, payment.findViewById(R.id.btnPayWallet), 20000);
        // The refusal comes back as a toast after the request completes. This is why the test
        // waits for it instead of asserting right away.
        until(host, () -> "موجودی کیف پول کافی نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("موجودی کیف پول کافی نیست", ShadowToast.getTextOfLatestToast());

        // performClick is used instead of click. This screen opens no activity of its own, so
        // askedTheSystem polls for the started intent instead.
        payment.findViewById(R.id.btnPayOnline).performClick();
        assertEquals("https://panel.training.example/pay/quiz/12?code=TAX20", String.valueOf(askedTheSystem(quiz).getData()));
        // No question request for quiz 12 may have been made. That shows the quiz stayed locked
        // after the gateway was opened.
        for (Map<String, String> asked : server.calls("v1/quiz/get-quiz-question")) {
            assertTrue(!"12".equals(asked.get("quiz_id")));
        }
        assertTrue(quiz.findViewById(R.id.btnBuy).isShown());
    }

    /** A push "dictionary" opens the dictionary; typed letters find words, and a word shows its meaning. */
    @Test
    public void theDictionaryFindsAWordAndShowsItsMeaning() throws Exception {
        AppHost host = new AppHost();
        Activity dictionary = laidOut(host.run(push("dictionary", ""), 10000));
        ((EditText) dictionary.findViewById(R.id.edtSearch)).setText("acc");
        // Typing alone does not search. Advancing the main looper clock by 500 ms lets work posted
        // with a delay after the text change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        until(host, () -> AppHost.visibleTexts(dictionary).contains("accountant"));
        List<String> texts = AppHost.visibleTexts(dictionary);
        assertTrue(texts.toString(), texts.contains("accountant"));
        // The word asset is absent, so the results are filtered by the typed letters and not a
        // full list.
        assertTrue(texts.toString(), !texts.contains("asset"));
        Map<String, String> asked = last(server.calls("v1/dictionary/search"));
        assertEquals("acc", asked.get("word"));
        assertEquals("en", asked.get("lang"));
        // The search sends the letters exactly as typed, the language en for Latin letters, and a
        // limit of 20 results.
        assertEquals("20", asked.get("limit"));

        click(host, clickable(dictionary, "accountant"), 2000);
        assertTrue(AppHost.visibleTexts(dictionary).toString(), AppHost.visibleTexts(dictionary).contains("حسابدار"));
    }

    /** Persian letters search the Persian meanings. */
    @Test
    public void persianLettersSearchTheMeanings() throws Exception {
        AppHost host = new AppHost();
        Activity dictionary = laidOut(host.run(push("dictionary", ""), 10000));
        ((EditText) dictionary.findViewById(R.id.edtSearch)).setText("مالیات");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        until(host, () -> AppHost.visibleTexts(dictionary).contains("tax"));
        // The only difference from the English case is the language sent, fa. The same search path
        // is used.
        assertEquals("fa", last(server.calls("v1/dictionary/search")).get("lang"));
        assertTrue(AppHost.visibleTexts(dictionary).toString(), AppHost.visibleTexts(dictionary).contains("tax"));
    }

    /** My quizzes by training (the drawer's "آزمون‌های من"): a training lists the quizzes taken in it; one opens its quiz. */
    @Test
    public void myQuizzesByTrainingReachAQuiz() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Category_Single.class);
        intent.putExtra("title", "انتخاب دوره");
        // typePage quiz makes the category screen list trainings for the quiz flow. Tax law must
        // not be listed among them.
        intent.putExtra("typePage", "quiz");
        AppHost host = new AppHost();
        Activity trainings = laidOut(host.run(intent, 20000));
        until(host, () -> AppHost.visibleTexts(trainings).contains("Accounting basics"));
        assertTrue(AppHost.visibleTexts(trainings).toString(), !AppHost.visibleTexts(trainings).contains("Tax law"));

        RecyclerView rows = trainings.findViewById(R.id.rvList);
        // getChildAt(0) is the first laid-out row. It matches the first adapter item only while
        // the list is scrolled to the top, which holds right after loading.
        Activity taken = click(host, rows.getChildAt(0).findViewById(R.id.cl_item), 20000);
        assertEquals("training-1", last(server.calls("v1/quiz/get-quiz-taken-by-user")).get("product_uuid"));
        until(host, () -> AppHost.visibleTexts(taken).contains("آزمون حسابداری مقدماتی"));
        RecyclerView quizzes = taken.findViewById(R.id.rvList);
        // In the taken-quizzes list the clickable part of a row is cvItem. In the trainings list
        // it was cl_item.
        Activity quiz = click(host, quizzes.getChildAt(0).findViewById(R.id.cvItem), 20000);
        until(host, () -> AppHost.visibleTexts(quiz).contains("دو پرسش از فصل‌های اول و دوم."));
        assertTrue(AppHost.visibleTexts(quiz).toString(), AppHost.visibleTexts(quiz).contains("دو پرسش از فصل‌های اول و دوم."));
        assertEquals("11", last(server.calls("v1/quiz/get-quiz-with-details")).get("quiz_id"));
    }

    /** Runs the looper while the network answers until the screen asks the system for an intent (a browser). */
    private static Intent askedTheSystem(Activity activity) throws Exception {
        // Polls for up to 20 seconds, sleeping 50 ms between rounds. Each round idles the main
        // looper so that network callbacks posted to it can run.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns. A second call would not see
            // the same intent again.
            Intent asked = shadowOf(activity).getNextStartedActivity();
            if (asked != null) {
                return asked;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing asked of the system");
    }

    /** The intent a push notification leaves for Act_Getpush (MyFirebaseMessagingService). */
    private static Intent push(String action, String link) {
        // Only the extras Act_Getpush reads are set. action_type chooses the screen, and link
        // carries its argument, such as a quiz id or an empty string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Getpush.class);
        intent.putExtra("app_name", "sampleapp");
        intent.putExtra("action_type", action);
        intent.putExtra("link", link);
        return intent;
    }

    /** The clickable view (or its clickable parent) that shows the text. */
    private static View clickable(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        // Walks up the parents until a view has a click listener. A text label inside a row
        // therefore resolves to the row that handles the click.
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        if (found == null) {
            throw new AssertionError("no clickable '" + text + "' in " + AppHost.visibleTexts(activity));
        }
        return found;
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text matches
     * exactly, or null. EditText is a TextView, so a field holding the text would match too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
