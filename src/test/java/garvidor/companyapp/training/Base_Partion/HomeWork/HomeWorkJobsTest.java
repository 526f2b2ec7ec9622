package garvidor.companyapp.training.Base_Partion.HomeWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_HomeWork.class);
        intent.putExtra("product_uuid", "training-1");
        AppHost host = new AppHost();
        Activity list = host.run(intent, 20000);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("تمرین فصل اول: ثبت اسناد"));
        assertEquals("training-1", last(server.calls("v1/homeWork/list-product-home-work")).get("product_uuid"));

        RecyclerView rows = list.findViewById(R.id.rvList);
        Activity single = host.clickAndRun(rows.getChildAt(0).findViewById(R.id.cvItem), 20000);
        assertEquals(Act_HomeWork_Single.class, single.getClass());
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
        Activity single = host.run(intent, 20000);
        Activity send = host.clickAndRun(single.findViewById(R.id.tvSendQuestion), 10000);
        assertEquals(Act_SendHomeWork.class, send.getClass());

        ((EditText) send.findViewById(R.id.et_description_upload_question)).setText("سه سند ثبت شد.");
        host.clickAndRun(send.findViewById(R.id.tv_submit), 20000);
        Map<String, String> sent = last(server.calls("v1/homeWork/set"));
        assertEquals("hw-1", sent.get("homeWork_id"));
        assertEquals("سه سند ثبت شد.", sent.get("description"));
        assertTrue(send.isFinishing());
        // the single screen reloads on the app's update event
        assertTrue(AppHost.visibleTexts(single).toString(), AppHost.visibleTexts(single).contains("سه سند ثبت شد."));
    }

    private static Map<String, String> last(List<Map<String, String>> calls) {
        return calls.get(calls.size() - 1);
    }
}
