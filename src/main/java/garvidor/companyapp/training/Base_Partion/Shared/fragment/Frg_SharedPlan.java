/*
 * Shows a subscription page: an image, optional rich-text notes above and below the list, a status
 * line, a list of plans with one selectable, and pay buttons that open a payment screen for the
 * chosen plan. No data is loaded here. The host, through SharedPlanListener, supplies product and
 * type values in onViewCreated and is told when the view is ready. The host then pushes results in
 * through setResponse, showWait, removeWait and the failure methods, and most of these do nothing
 * until isViewCreated is true. The messenger flag only changes which extra key carries the plan
 * id.
 */
package garvidor.companyapp.training.Base_Partion.Shared.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.ItemViewHelpers;

import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterSharedTrain;
import garvidor.companyapp.training.Base_Partion.Shared.model.ObjSharedTrain;
import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Frg_SharedPlan extends Fragment {

    private String type_param;
    private String product_uuid;
    private String catUuid;
    /**
     * Read from the arguments in onCreate. It picks the intent key for the plan id in doIntent.
     */
    private boolean isMessengerPage = false;
    public RecyclerView recyclerList;
    public View progressBar;
    public View retryView;
    public TextView shareSubView;

    public TextView revivalShareView;

    public ImageView shareSubIcon;

    public View payWalletLayout;
    public RichText topShareText;
    public RichText bottomShareText;
    public View topShareCard;
    public View bottomShareCard;
    public View payOnlineLayout;
    public ImageView image;
    private List<ObjSharedTrain> listinfo;
    private Context context;
    private AdapterSharedTrain adapterShared;
    private ClsSharedPreference sharedPreference;
    private LinearLayoutManager mLayoutManager;
    private SharedPlanListener listener;
    /**
     * Holds the last response's status. True selects the renewal label with ic_note_share, and
     * false selects the purchase label with ic_close_share.
     */
    private boolean subscription_status = false;
    private String subscription_message = "";
    /**
     * Set in onViewCreated and never reset here. Most of the host-facing methods check it.
     */
    private boolean isViewCreated = false;

    public Frg_SharedPlan() {
    }

    /**
     * The flag is stored as the string "true" or "false" under ARG_PARAM1 and parsed back in
     * onCreate, so it survives recreation of the fragment.
     */
    public static Frg_SharedPlan newInstance(boolean isMessenger) {
        Frg_SharedPlan fragment = new Frg_SharedPlan();
        Bundle args = new Bundle();
        args.putString("ARG_PARAM1", isMessenger ? "true" : "false");
        fragment.setArguments(args);
        return fragment;
    }

    public void setResponse(SerSharedTrain obj) {
        // The image URL is the stored file URL prefix plus the response's image path. This needs
        // sharedPreference, which is created in onViewCreated, so the call must come after that.
        if (obj.getImage() != null) {
            ((RequestBuilder) ((RequestBuilder) ItemViewHelpers.withRoundedCorners(20, Glide.with(context).load(sharedPreference.get_file_url() + obj.getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(image);
        }
        // The rest of the response is applied only once the view exists and createAdapter has made
        // listinfo; otherwise it is dropped.
        if (isViewCreated && listinfo != null) {
            // Clearing first means a repeat response replaces the plans instead of duplicating
            // them.
            if (!listinfo.isEmpty())
                listinfo.clear();

            subscription_message = obj.getSubscription_message();
            subscription_status = obj.isSubscription_status();

            // A null or empty note hides its card, and nothing here makes the card visible again.
            if (obj.getSubscription_description() != null && !obj.getSubscription_description().isEmpty())
                topShareText.setRichText(obj.getSubscription_description(), context);
            else
                topShareCard.setVisibility(View.GONE);

            if (obj.getSubscription_description_bottom() != null && !obj.getSubscription_description_bottom().isEmpty())
                bottomShareText.setRichText(obj.getSubscription_description_bottom(), context);
            else
                bottomShareCard.setVisibility(View.GONE);

            initSubscriptionSection();


            // ArrayList.addAll throws if getData returns null.
            listinfo.addAll(obj.getData());
            // The adapter already holds this same list from createAdapter. Notifying afterwards
            // redraws every row.
            adapterShared.setData(listinfo);
            adapterShared.notifyDataSetChanged();
        }
    }

    private void initSubscriptionSection() {
        if (subscription_status) {
            revivalShareView.setText("تمدید اشتراک");
            shareSubIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_share));
        } else {
            revivalShareView.setText("خرید اشتراک");
            shareSubIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_share));
        }
        // The "" + concatenation shows a null message as the text "null" instead of throwing.
        shareSubView.setText("" + subscription_message);
    }

    public void tvRetry() {
        if (listener != null) listener.onRetryClicked();
    }

    public void tv_pay_online() {
        doIntent(Dialog_Codeoff.class);
    }

    public void tv_pay_wallet() {
        doIntent(Dialog_Codeoffe_wallet.class);
    }

    /**
     * Called once from onViewCreated. The fragment and the adapter share one listinfo, so the
     * adapter's selection flags sit on the same objects that setResponse fills.
     */
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapterShared = new AdapterSharedTrain(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerList.setLayoutManager(mLayoutManager);
        recyclerList.setNestedScrollingEnabled(true);
        adapterShared.setData(listinfo);
        recyclerList.setAdapter(adapterShared);
    }

    /**
     * getUuidSelected returns "0" when nothing is selected, which shows a toast instead of opening
     * the screen. Otherwise the name, id, price, product uuid and type param are passed on. The id
     * key is message_subscription_uuid on the messenger page and subscription_id otherwise.
     */
    public void doIntent(Class<?> ac) {
        if (adapterShared.getUuidSelected().equals("0")) {
            Toast.makeText(context, "ابتدا اشتراک مورد نظر را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        } else {
            Intent main = new Intent(context, ac);
            main.putExtra("name", adapterShared.getNameSelected());
            main.putExtra(isMessengerPage ? "message_subscription_uuid" : "subscription_id", adapterShared.getUuidSelected());
            main.putExtra("price", adapterShared.getPriceSelected());
            main.putExtra("uuid_value", product_uuid);
            main.putExtra("type_param", type_param);
            startActivity(main);
        }
    }

    public boolean isViewCreated() {
        return isViewCreated;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host is the listener only if it implements SharedPlanListener. Without it, retry and
        // ready callbacks are skipped and the product and type values stay null.
        if (context instanceof SharedPlanListener) {
            listener = (SharedPlanListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments that lack ARG_PARAM1 would make equals throw; newInstance always sets it.
        if (getArguments() != null)
            isMessengerPage = getArguments().getString("ARG_PARAM1").equals("true");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_shared_plan, container, false);
        _bindViews(root);
        return root;
    }

    private void _bindViews(View view) {
        recyclerList = view.findViewById(R.id.rvList);
        progressBar = view.findViewById(R.id.pb_list);
        retryView = view.findViewById(R.id.tvRetry);
        shareSubView = view.findViewById(R.id.tvShareSub);
        revivalShareView = view.findViewById(R.id.tvRevivalShare);
        shareSubIcon = view.findViewById(R.id.ivShareSub);
        payWalletLayout = view.findViewById(R.id.llPayWallet);
        topShareText = view.findViewById(R.id.rtTopShareText);
        bottomShareText = view.findViewById(R.id.rtBottomShareText);
        topShareCard = view.findViewById(R.id.cvTopShareText);
        bottomShareCard = view.findViewById(R.id.cvBottomShareText);
        payOnlineLayout = view.findViewById(R.id.llPayOnline);
        image = view.findViewById(R.id.ivImage);

        view.findViewById(R.id.tvRetry).setOnClickListener(v ->
                tvRetry());
        view.findViewById(R.id.tv_pay_online).setOnClickListener(v ->
                tv_pay_online());
        view.findViewById(R.id.tv_pay_wallet).setOnClickListener(v ->
                tv_pay_wallet());
    }

    public void onFailure() {
        // Before onViewCreated, failures show no toast and leave the retry view alone.
        if (!isViewCreated) return;
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        if (retryView != null) retryView.setVisibility(View.VISIBLE);
    }

    public void onServerFailure() {
        if (!isViewCreated) return;
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        if (retryView != null) retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set and the adapter is built before onPlanFragmentReady below, so a host
        // that pushes data right away finds the view ready.
        isViewCreated = true;

        if (listener != null) {
            type_param = listener.getTypeParam();
            product_uuid = listener.getProductUuid();
            catUuid = listener.getCatUuid();
        }
        // Created here because setResponse needs it for the image URL.
        sharedPreference = new ClsSharedPreference(context);

        createAdapter();

        // Only wallet payment is offered when Global.cafebazaar is "product"
        if ("product".equals(Global.cafebazaar)) {
            payOnlineLayout.setVisibility(View.GONE);
            payWalletLayout.setVisibility(View.VISIBLE);
        } else {
            payOnlineLayout.setVisibility(View.VISIBLE);
            payWalletLayout.setVisibility(View.GONE);
        }

        // Tells the host it may now push data, because listinfo, the adapter and all views exist
        // at this point.
        if (listener != null) {
            listener.onPlanFragmentReady();
        }
    }

    public void removeWait() {
        if (isViewCreated && progressBar != null) progressBar.setVisibility(View.GONE);
    }

    public void showWait() {
        if (isViewCreated && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The retry view is hidden while waiting; only onFailure and onServerFailure show it
            // again.
            retryView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity, which onAttach picks up. It supplies the values for
     * payment extras and receives retry and ready events.
     */
    public interface SharedPlanListener {
        void onRetryClicked();

        String getProductUuid();

        String getCatUuid();

        String getTypeParam();

        void onPlanFragmentReady();
    }
}
