/*
 * Hosts the messenger screen. onCreateView inflates the layout, binds the tab bar, pager and
 * subscription button, obtains the API client through the application's injection component, and
 * fills a five-page ViewPager2 whose tab labels come from the adapter. Each time the fragment
 * resumes, it asks the server whether the user holds a message subscription and pushes the yes or
 * no answer to four of the five tab fragments. That check depends on sharedPreference and
 * retrofitApi, both of which are set in onCreateView.
 */
package garvidor.companyapp.training.Base_Partion.Messenger;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Base_Partion.Messenger.adapter.MessengerTabAdapter;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerAll;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerChannel;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerGroup;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerPersonal;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerVip;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_MessengerMain extends Fragment {
    /**
     * A static entry point that opens the messenger settings screen, the same action as the
     * floating button's listener; the fragment must be attached, because requireActivity throws
     * otherwise.
     */
    public static void onButtonClick(Frg_MessengerMain f, View view) { f.startActivity(new Intent(f.requireActivity(), Act_MessengerSetting.class)); }

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public FloatingActionButton fabSubscription;

    /**
     * Non-private so the members injector can assign it directly; it stays null until onCreateView
     * runs the injection.
     */
    public RetrofitApiInterface retrofitApi;

    private MessengerTabAdapter tabAdapter;
    private ClsSharedPreference sharedPreference;
    /**
     * Only the four tabs that receive the subscription status are kept as fields; the personal tab
     * is created inline and never receives it.
     */
    private Frg_MessengerAll frgAll;
    private Frg_MessengerChannel frgChannel;
    private Frg_MessengerGroup frgGroup;
    private Frg_MessengerVip frgVip;
    private boolean isLoadOnce = false;

    public static Frg_MessengerMain newInstance(String from) {
        Frg_MessengerMain f = new Frg_MessengerMain();
        Bundle b = new Bundle();
        // Fragment arguments survive recreation, unlike constructor parameters, so the from value
        // outlasts a configuration change.
        b.putString("from", from);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messenger_main, container, false);

        // Views are bound first because setupViewPager uses tabLayout and viewPager, and the
        // listener below needs fabSubscription.
        _bindViews(view);

        ((Global) requireActivity().getApplication())
                .getGitHubComponent().inject_messenger_main(this);

        // Both this and the injected retrofitApi are ready before onResume runs checkSubscription,
        // which reads them.
        sharedPreference = new ClsSharedPreference(requireActivity());

        setupViewPager();

        fabSubscription.setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), Act_MessengerSetting.class)));

        return view;
    }

    private void _bindViews(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        fabSubscription = view.findViewById(R.id.fabSubscription);
    }

    private void setupViewPager() {
        frgAll = new Frg_MessengerAll();
        frgChannel = new Frg_MessengerChannel();
        frgGroup = new Frg_MessengerGroup();
        frgVip = new Frg_MessengerVip();

        // The child fragment manager and this fragment's lifecycle tie the tab pages to this
        // fragment rather than to the activity.
        tabAdapter = new MessengerTabAdapter(getChildFragmentManager(), getLifecycle());
        // Tab order: VIP, Group, Channel, Personal, All (All is last)
        tabAdapter.addFragment(frgVip, "VIP");
        tabAdapter.addFragment(frgGroup, "گروه");
        tabAdapter.addFragment(frgChannel, "کانال");
        tabAdapter.addFragment(new Frg_MessengerPersonal(), "شخصی");
        tabAdapter.addFragment(frgAll, "همه");
        viewPager.setAdapter(tabAdapter);
        // A limit of 5 with five pages keeps every page attached once created, so switching tabs
        // does not rebuild the pages.
        viewPager.setOffscreenPageLimit(5);

        // The mediator labels each tab with the adapter's title at the same position, so tab text
        // follows the addFragment order.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(tabAdapter.getTitle(position))
        ).attach();

        // show the last tab (All) initially
        viewPager.setCurrentItem(tabAdapter.getItemCount() - 1, false);
    }

    public void loadDataOnce() {
        if (!isLoadOnce) {
            isLoadOnce = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the settings screen re-reads
        // the subscription status.
        checkSubscription();
    }

    private void checkSubscription() {
        // With no connection the check is skipped, and the tabs keep whatever status they last
        // received.
        if (!Global.NetworkConnection()) return;

        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the tab fragments are updated on the UI thread.
        retrofitApi.getMessageSubscriptionList(
                sharedPreference.get_api_token(),
                sharedPreference.get_uuid(),
                0, 1
        ).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(response -> {
             // A non-success status, a null body or a false flag each count as no subscription; a
             // 500 response, for example, yields false without reading the body, and the error
             // callback also sends false instead of leaving an earlier true.
             boolean hasSub = response.isSuccessful()
                     && response.body() != null
                     && response.body().isSubscription_status();
             notifySubscriptionStatus(hasSub);
         }, throwable -> notifySubscriptionStatus(false));
    }

    private void notifySubscriptionStatus(boolean hasSub) {
        // Each null check skips a tab fragment that setupViewPager has not yet created.
        if (frgAll != null) frgAll.setHasSubscription(hasSub);
        if (frgChannel != null) frgChannel.setHasSubscription(hasSub);
        if (frgGroup != null) frgGroup.setHasSubscription(hasSub);
        if (frgVip != null) frgVip.setHasSubscription(hasSub);
    }
}
