/*
 * Drives the community screens in Robolectric against a StandInServer. Each test builds an intent,
 * lets AppHost run the screen, clicks views, and then checks both the texts shown and the request
 * fields the server recorded under an API path. The @Before step points the stored API URL at the
 * server and stores configs and a user, so every screen opens as if already signed in. Several
 * tests chain screens through one AppHost, whose proceed call returns the screen or dialog opened
 * next. Two tests instead create or destroy an activity by hand to force a particular order of
 * lifecycle events.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static garvidor.companyapp.training.AppHost.storeConfigs;
import static garvidor.companyapp.training.AppHost.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** Forum, channels, messenger subscription, contact and support, tags. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Started anew before each test. Its calls(path) list holds the form fields of the requests
     * received on that path, and these tests read the first with get(0).
     */
    private StandInServer server;
    /**
     * Preference store of the test application, kept as a field so the rules test can write the
     * rule URL into it before opening its screen.
     */
    private ClsSharedPreference preference;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // Must happen before any screen opens, so that the screens' requests are addressed to this
        // server and show up in server.calls.
        preference.setApiUrl(server.apiUrl());
        storeConfigs(preference);
        // A stored user lets screens send a token and user id; the support test later expects that
        // uuid to be user-1.
        AppHost.storeUser(preference);
    }

    /**
     * Joining a group: the member count shown goes from 1 to 2, and the membership label changes
     * to the text asserted.
     */
    @Test
    @Config(qualifiers = "h2000dp") // a tall screen, so that every row of the list is laid out
    public void theForumGroupListsItsPostsAndTheUserJoinsIt() throws Exception {
        Intent forum = intent(Act_Forum.class);
        // The group id travels as product_uuid, and the membership request is later expected to
        // carry the same value under category_uuid.
        forum.putExtra("product_uuid", "forum-group-1");
        forum.putExtra("title", "English learners");
        AppHost host = new AppHost();
        Activity group = host.run(forum, 20000);
        List<String> texts = AppHost.visibleTexts(group);
        assertTrue(texts.toString(), texts.contains("Best way to learn grammar?"));
        assertTrue(texts.contains("1 عضو"));

        // Clicking the membership label sends the toggle request; proceed(3000) runs the app on
        // before the first recorded call is read.
        group.findViewById(R.id.tv_membership).performClick();
        host.proceed(3000);
        assertEquals("forum-group-1", server.calls("v1/user/toggle-membership/group").get(0).get("category_uuid"));
        assertEquals("خروج از گروه", ((TextView) group.findViewById(R.id.tv_membership)).getText().toString());
        assertTrue(AppHost.visibleTexts(group).contains("2 عضو"));
    }

    @Test
    public void aCategoryPickThatReachesTheReCreatedForumBeforeItsPagesDoesNotCrashIt() throws Exception {
        // No AppHost here: the activity is built directly so the test controls exactly when the
        // result arrives.
        Intent forum = intent(Act_Forum.class).putExtra("product_uuid", "forum-group-1");
        // re-created under the category dialog, the screen gets the dialog's result before the
        // pages that onCreate posts are built
        Act_Forum group = Robolectric.buildActivity(Act_Forum.class, forum).create().start().get();
        // Delivered right after create and start, before the main looper has run, so the result
        // lands while the pages posted by onCreate do not exist yet. Request code 1 and result
        // code 1 carry the picked category id cat-1.
        group.onActivityResult(1, 1, new Intent().putExtra("uuid", "cat-1"));
        // Running the posted work now builds the pages. The test passes only if neither the early
        // result nor this step throws and the pager ends with four pages.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, group.viewPager.getAdapter().getCount());
    }

    /**
     * Sending a new forum post: title and description are filled in and submitted, and the request
     * is checked field by field.
     */
    @Test
    public void aNewForumPostIsSentToTheGroup() throws Exception {
        Intent create = intent(Act_Forum_Create.class);
        create.putExtra("category_uuid", "forum-group-1");
        AppHost host = new AppHost();
        Activity editor = host.run(create, 10000);
        ((EditText) editor.findViewById(R.id.et_title)).setText("Listening practice");
        ((EditText) editor.findViewById(R.id.et_description)).setText("Which podcasts help with listening?");
        editor.findViewById(R.id.tv_submit).performClick();
        // Submitting ends on Dialog_Ok, which proceed returns as the next screen.
        assertEquals(Dialog_Ok.class, host.proceed(15000).getClass());

        Map<String, String> sent = server.calls("v1/messageTitle/set").get(0);
        // New posts go to v1/messageTitle/set with type 4, and the group id from the category_uuid
        // extra.
        assertEquals("4", sent.get("type"));
        assertEquals("forum-group-1", sent.get("category_uuid"));
        assertEquals("Listening practice", sent.get("title"));
    }

    @Test
    public void aForumPostWhoseScreenIsLeftBeforeTheReplyOpensNothingAfterIt() throws Exception {
        Intent create = intent(Act_Forum_Create.class).putExtra("category_uuid", "forum-group-1");
        // setup() takes the screen through its start-up steps by hand, so the test can destroy it
        // at a chosen moment.
        ActivityController<Act_Forum_Create> controller = Robolectric.buildActivity(Act_Forum_Create.class, create).setup();
        Activity editor = controller.get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("Listening practice");
        ((EditText) editor.findViewById(R.id.et_description)).setText("Which podcasts help with listening?");
        editor.findViewById(R.id.tv_submit).performClick();
        controller.pause().stop().destroy(); // the user leaves before the reply has come
        // About three seconds of looper runs (60 rounds of 50 ms) let a late reply arrive and be
        // handled after the screen is gone.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The destroyed screen must have started nothing once the reply is handled.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aForumPostShowsItsAnswersAndTakesANewAnswer() throws Exception {
        Intent single = intent(Act_ForumSingle.class);
        single.putExtra("message_uuid", "forum-post-1");
        AppHost host = new AppHost();
        Activity post = host.run(single, 20000);
        List<String> texts = AppHost.visibleTexts(post);
        assertTrue(texts.toString(), texts.contains("Which book do you suggest for grammar?"));
        assertTrue(texts.contains("Start with the course workbook."));

        // The answer button opens Act_Forum_Create from the post. Only the description is filled,
        // and the request goes to the answer path rather than messageTitle/set.
        post.findViewById(R.id.tv_add_conversation).performClick();
        Activity editor = host.proceed(10000);
        assertEquals(Act_Forum_Create.class, editor.getClass());
        ((EditText) editor.findViewById(R.id.et_description)).setText("Grammar in Use is good too.");
        editor.findViewById(R.id.tv_submit).performClick();
        assertEquals(Dialog_Ok.class, host.proceed(15000).getClass());
        Map<String, String> sent = server.calls("v1/message/set-answer").get(0);
        // The post's message_uuid comes back as messageTitle_uuid, so the create screen was told
        // which post it answers.
        assertEquals("forum-post-1", sent.get("messageTitle_uuid"));
        assertEquals("Grammar in Use is good too.", sent.get("description"));
    }

    /**
     * A channel page: its name and posts are shown, membership is toggled, and the first post is
     * voted on.
     */
    @Test
    public void aChannelShowsItsPostsTheUserJoinsAndVotes() throws Exception {
        Intent open = intent(Act_ChannelSingle.class);
        open.putExtra("uuid", "channel-1");
        AppHost host = new AppHost();
        Activity channel = host.run(open, 20000);
        List<String> texts = AppHost.visibleTexts(channel);
        assertTrue(texts.toString(), texts.contains("کانال اخبار آموزشی"));
        // Checked on the joined list string, so the post text may appear as part of a longer shown
        // text instead of as a whole view text.
        assertTrue(texts.toString().contains("Tonight's live class starts at 20:00."));

        channel.findViewById(R.id.tv_membership).performClick();
        host.proceed(3000);
        assertEquals("channel-1", server.calls("v1/user/toggle-membership/channel").get(0).get("channel_uuid"));
        assertEquals("خروج از کانال", ((TextView) channel.findViewById(R.id.tv_membership)).getText().toString());

        RecyclerView posts = channel.findViewById(R.id.rvList);
        // Liking the first row's post is recorded with value_uuid channel-post-2, so adapter
        // position 0 holds that post in the data the server returns.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_like).performClick();
        host.proceed(3000);
        assertEquals("channel-post-2", server.calls("v1/action/vote/store").get(0).get("value_uuid"));
    }

    /**
     * A tag on a channel post leads to the tag list, whose channel tab then opens the tagged post;
     * the post must survive a recreate.
     */
    @Test
    public void aPostsTagListsWhatCarriesTheTagAndOpensATaggedPost() throws Exception {
        Intent open = intent(Act_ChannelSingle.class);
        open.putExtra("uuid", "channel-1");
        AppHost host = new AppHost();
        Activity channel = host.run(open, 20000);
        RecyclerView posts = channel.findViewById(R.id.rvList);
        // Each post row holds its own nested tag list, and the first tag of the first post is
        // clicked.
        RecyclerView tags = posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_Recruitment_click).performClick();
        Activity tag = host.proceed(20000);
        assertEquals(Act_List_hashtag.class, tag.getClass());
        // The tag text reaches the tag screen as the caret extra and is sent unchanged as the body
        // of v1/tag/search.
        assertEquals("beginners", tag.getIntent().getStringExtra("caret"));
        assertEquals("beginners", server.calls("v1/tag/search").get(0).get("body"));
        assertTrue(AppHost.visibleTexts(tag).toString(), AppHost.visibleTexts(tag).contains("Accounting basics"));

        ((RecyclerView) tag.findViewById(R.id.rvTabs)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // After tab position 2 is clicked, the loop below expects an Frg_Hashtag_channel among the
        // attached fragments and clicks its first row. If none is found nothing is clicked, and
        // the next assertion fails.
        host.proceed(10000);
        for (Fragment page : ((Act_List_hashtag) tag).getSupportFragmentManager().getFragments()) {
            if (page.getClass() == Frg_Hashtag_channel.class) {
                ((Frg_Hashtag_channel) page).rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
        Activity post = host.proceed(20000);
        assertEquals(Act_Single_post_Hashtag.class, post.getClass());
        assertTrue(AppHost.visibleTexts(post).contains("Tonight's live class starts at 20:00."));
        // recreate rebuilds the post screen as on a configuration change, and the same text must
        // show in the new instance.
        Activity turned = host.recreate(10000);
        assertTrue(AppHost.visibleTexts(turned).contains("Tonight's live class starts at 20:00."));
    }

    @Test
    public void aVipChannelWithoutASubscriptionLeadsToTheMessengerPlans() throws Exception {
        AppHost host = new AppHost();
        Activity channels = host.run(intent(Act_List_All_Channel.class), 20000);
        RecyclerView list = channels.findViewById(R.id.rvList);
        // Row 1 is the channel the test expects to need a subscription; with none stored, the
        // click ends on the messenger plans screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        Activity plans = host.proceed(20000);
        assertEquals(Act_MessengerSetting.class, plans.getClass());
        assertTrue(AppHost.visibleTexts(plans).toString(), AppHost.visibleTexts(plans).contains("VIP one month"));
    }

    /**
     * Contact screen: it shows the contact data the server returns, and a phone row starts a dial
     * intent.
     */
    @Test
    public void contactUsShowsTheServersAddressesAndAPhoneRowDials() throws Exception {
        AppHost host = new AppHost();
        Activity contact = host.run(intent(Act_contact.class), 20000);
        List<String> texts = AppHost.visibleTexts(contact);
        assertTrue(texts.toString(), texts.contains("info@academy.example"));
        assertTrue(texts.contains("021-22220000"));

        RecyclerView phones = contact.findViewById(R.id.rv_phone);
        phones.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dial intent may be recorded on the application or on the activity, depending on
        // which context starts it, so both are checked in turn.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (dial == null) {
            dial = shadowOf(contact).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled from the first row is a different one from the number checked among
        // the shown texts.
        assertEquals("tel:021-11110000", dial.getDataString());
    }

    @Test
    public void theRulesPageLoadsTheStoredRulesAddress() throws Exception {
        // Written before the screen opens; with link=rules, Act_WebView must load this stored
        // address, which the WebView shadow reports as the last loaded URL.
        preference.setRuleUrl("https://academy.example/rules");
        Intent rules = intent(Act_WebView.class);
        rules.putExtra("link", "rules");
        Activity page = new AppHost().run(rules, 5000);
        WebView web = page.findViewById(R.id.webPayWeb_webview);
        assertEquals("https://academy.example/rules", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Support: only the user's own questions are listed, and with no subscription the add button
     * leads to Act_Shared.
     */
    @Test
    public void supportListsTheUsersQuestionsAndWithoutASubscriptionOffersThePlans() throws Exception {
        Intent support = intent(Act_Support.class);
        support.putExtra("product_uuid", "course-1");
        AppHost host = new AppHost();
        Activity questions = host.run(support, 20000);
        List<String> texts = AppHost.visibleTexts(questions);
        assertTrue(texts.toString(), texts.contains("Certificate"));
        // Questions of other users must not be listed.
        assertFalse(texts.contains("Someone else's question"));

        // Tapping add first checks the subscription with the user uuid, then moves to Act_Shared
        // carrying the same product_uuid.
        questions.findViewById(R.id.tv_add_conversation).performClick();
        Activity next = host.proceed(20000);
        assertEquals(Act_Shared.class, next.getClass());
        assertEquals("user-1", server.calls("v1/question-subscription/check-subscription").get(0).get("uuid"));
        assertEquals("course-1", next.getIntent().getStringExtra("product_uuid"));
    }
}
