/*
 * Fetches the detail of one quiz, fills the page, and shows either a start button or a buy button
 * depending on detail.isBuy(). The response is kept in detail, which the start, buy and share
 * actions read; those controls sit inside lnParent, shown only after a successful load. Buying
 * opens a dialog built fresh each time and remembered in paymentDialog. Its discount and pay
 * actions call the view model and give the dialog and a progress/button pair to an observer.
 * onDiscountObserved and onPaymentObserved restore that pair and update the dialog or the page. A
 * successful wallet purchase reloads the detail so the buttons follow the new state.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload;
import com.garvidor.barexamlibrary.data.model.response.buy_wallet.ResponseApplyDiscountCode;
import com.garvidor.barexamlibrary.data.model.response.buy_wallet.ResponseBuyWalletModel;
import com.garvidor.barexamlibrary.data.model.response.get_category_detail.ResponseGetCategoryDetailModel;
import com.garvidor.barexamlibrary.data.model.response.online_payment.ResponseOnlinePaymentModel;
import com.garvidor.barexamlibrary.ui.view.adapter.download_file_list.DownloadFileAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.slider_list.AdapterImageSlider;
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel;
import com.garvidor.barexamlibrary.utils.EventModel;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools;
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools;
import com.garvidor.barexamlibrary.utils.tools.ToastTools;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The details of one quiz ("category_id" argument): texts, images, files and the share link. A
 * bought (or free) quiz can be started; otherwise the buy button opens the payment dialog, where a
 * discount code can be applied and the quiz paid from the wallet or online.
 */
public class QuizDetailsFragment extends Fragment {

    /**
     * Chooses which view model call onPayClick makes.
     */
    public enum TypePayment {
        WALLET,
        ONLINE
    }

    private Toolbar toolbar;
    private TextView txtTitle;
    private TextView txtDescription;
    private TextView txtPrice;
    private TextView txtQuestionCount;
    private TextView txtTime;
    private TextView txtShareLink;
    private RecyclerView rcSlider;
    private RecyclerView rcFile;
    private View btnStart;
    private View btnBuy;
    private View imgShare;
    private View lnParent;
    private View progressBar;
    private View lnError;
    private View btnRetry;
    private NavController navController;
    private AdapterImageSlider adapterImageSlider;
    private DownloadFileAdapter downloadFileAdapter;
    /**
     * The most recent payment dialog; close and the result handlers act on it.
     */
    private Dialog paymentDialog;

    private ToastTools toastTools;
    private ThrowableTools throwableTools;
    private HandelErrorTools handelErrorTools;
    private QuizViewModel quizViewModel;
    /**
     * -1 when the argument is missing.
     */
    private int quizId = -1;
    /**
     * Null until the first successful load.
     */
    private ResponseGetCategoryDetailModel detail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toastTools = (ToastTools) new ToastToolsProvider(this, null, null).invoke();
        throwableTools = (ThrowableTools) new ThrowableToolsProvider(this, null, null).invoke();
        handelErrorTools = (HandelErrorTools) new HandelErrorToolsProvider(this, null, null).invoke();
        quizViewModel = (QuizViewModel) new QuizViewModelProvider(this, null, null).invoke();
        // CategoryFragment puts the quiz id under this key.
        quizId = requireArguments().getInt("category_id", -1);
        try {
            initView(view);
            initAction();
        } catch (Exception e) {
            handelErrorTools.handelError(e);
        }
    }

    private void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtDescription = view.findViewById(R.id.txtDescription);
        txtPrice = view.findViewById(R.id.txtPrice);
        txtQuestionCount = view.findViewById(R.id.txtQuestionCount);
        txtTime = view.findViewById(R.id.txtTime);
        txtShareLink = view.findViewById(R.id.txtShareLink);
        rcSlider = view.findViewById(R.id.rcSlider);
        rcFile = view.findViewById(R.id.rcFile);
        btnStart = view.findViewById(R.id.btnStart);
        btnBuy = view.findViewById(R.id.btnBuy);
        imgShare = view.findViewById(R.id.imgShare);
        lnParent = view.findViewById(R.id.lnParent);
        progressBar = view.findViewById(R.id.progressBar);
        lnError = view.findViewById(R.id.lnError);
        btnRetry = view.findViewById(R.id.btnRetry);
    }

    private void initAction() {
        navController = Navigation.findNavController(AppQuiz.getActivity(), R.id.my_nav_fragment);
        ((AppCompatActivity) AppQuiz.getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_toolbar_white);
        toolbar.setNavigationOnClickListener(new QuizDetailsClickListener(this, 0));
        btnStart.setOnClickListener(new QuizDetailsClickListener(this, 1));
        btnBuy.setOnClickListener(new QuizDetailsClickListener(this, 2));
        imgShare.setOnClickListener(new QuizDetailsClickListener(this, 3));
        btnRetry.setOnClickListener(new QuizDetailsClickListener(this, 4));

        GlideTools glideTools = new GlideTools(requireActivity(), handelErrorTools);
        adapterImageSlider = new AdapterImageSlider(requireActivity(), glideTools);
        rcSlider.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rcSlider.setAdapter(adapterImageSlider);
        downloadFileAdapter = new DownloadFileAdapter(requireContext());
        // A file tap opens its URL with ACTION_VIEW through onLinkClick.
        downloadFileAdapter.setOnItemClickListener(item -> onLinkClick(this, ((FileDownload) item).getUrl(), null));
        rcFile.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rcFile.setAdapter(downloadFileAdapter);

        initRequestDetail();
    }

    private void initRequestDetail() {
        progressBar.setVisibility(View.VISIBLE);
        // Only the spinner shows, so a retry starts from a clean screen.
        lnParent.setVisibility(View.GONE);
        lnError.setVisibility(View.GONE);
        // Observed with the view lifecycle, so delivery stops once the view is destroyed.
        quizViewModel.initGetCategoryDetail(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, quizId)
                .observe(getViewLifecycleOwner(), new FunctionObserver(6, (Function1<Object, Unit>) it -> {
                    initResultDetail(it);
                    return Unit.INSTANCE;
                }));
    }

    private void initResultDetail(Object it) {
        progressBar.setVisibility(View.GONE);
        if (it instanceof ResponseGetCategoryDetailModel) {
            // Stored before the views are filled because later actions read it.
            detail = (ResponseGetCategoryDetailModel) it;
            lnParent.setVisibility(View.VISIBLE);
            txtTitle.setText(detail.getTitle());
            txtDescription.setText(detail.getDescription());
            txtPrice.setText(detail.getPrice());
            // Question count and time are each formatted into a string resource with one argument.
            txtQuestionCount.setText(getString(R.string.quiz_question_count, detail.getQuestionCount()));
            txtTime.setText(getString(R.string.quiz_time, detail.getTime()));
            txtShareLink.setText(detail.getShareLink());
            txtShareLink.setOnClickListener(new QuizDetailsTextClickListener(this, detail.getShareLink(), 1));
            adapterImageSlider.updateList(detail.getSliders());
            // Files may be absent; the adapter then keeps its current list.
            if (detail.getFiles() != null)
                downloadFileAdapter.updateList(detail.getFiles());
            // Exactly one of start and buy is shown.
            btnStart.setVisibility(detail.isBuy() ? View.VISIBLE : View.GONE);
            btnBuy.setVisibility(detail.isBuy() ? View.GONE : View.VISIBLE);
        } else if (it instanceof Throwable) {
            // The error view holds the retry button, which calls initRequestDetail again.
            lnError.setVisibility(View.VISIBLE);
            initThrowable((Throwable) it);
        }
    }

    private void initThrowable(Throwable it) {
        handelErrorTools.handelError(it);
        toastTools.toast(throwableTools.getThrowableError(it));
    }

    private void initShowPaymentDialog() {
        // A new dialog each time; paymentDialog is pointed at it so close and the result handlers
        // dismiss this one.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_quiz_payment);
        paymentDialog = dialog;
        EditText edtCode = dialog.findViewById(R.id.edtCode);
        TextView txtPriceOld = dialog.findViewById(R.id.txtPriceOld);
        TextView txtPriceNew = dialog.findViewById(R.id.txtPriceNew);
        TextView txtPercent = dialog.findViewById(R.id.txtPercent);
        View progressApply = dialog.findViewById(R.id.progressApply);
        View btnApply = dialog.findViewById(R.id.btnApply);
        View progressPay = dialog.findViewById(R.id.progressPay);
        View btnPayWallet = dialog.findViewById(R.id.btnPayWallet);
        View btnPayOnline = dialog.findViewById(R.id.btnPayOnline);
        View imgClose = dialog.findViewById(R.id.imgClose);
        // Old and new price start equal, with no percent, until a code is applied.
        txtPriceOld.setText(detail.getPrice());
        txtPriceNew.setText(detail.getPrice());
        txtPercent.setText("");
        progressApply.setVisibility(View.GONE);
        progressPay.setVisibility(View.GONE);
        btnApply.setOnClickListener(new PaymentClickListener(edtCode, this, TypePayment.ONLINE, txtPriceOld, txtPriceNew, txtPercent, progressApply, btnApply, progressPay, btnPayOnline, 0));
        // Wallet and online pay share one progress view, but each hides only its own button while
        // waiting.
        btnPayOnline.setOnClickListener(new PaymentClickListener(edtCode, this, TypePayment.ONLINE, txtPriceOld, txtPriceNew, txtPercent, progressApply, btnApply, progressPay, btnPayOnline, 1));
        btnPayWallet.setOnClickListener(new PaymentClickListener(edtCode, this, TypePayment.WALLET, txtPriceOld, txtPriceNew, txtPercent, progressApply, btnApply, progressPay, btnPayWallet, 1));
        imgClose.setOnClickListener(new QuizDetailsClickListener(this, 5));
        dialog.show();
    }

    public static void onBackClick(QuizDetailsFragment fragment, View view) {
        // popBackStack returns false when nothing is below this screen; then the activity itself
        // is closed.
        if (!fragment.navController.popBackStack())
            AppQuiz.getActivity().finish();
    }

    /**
     * Starts the exam and tells the host app which quiz was started.
     */
    public static void onStartClick(QuizDetailsFragment fragment, View view) {
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.exam_single, fragment.detail.getUuid()));
        // ExamFragment reads id and title from these keys.
        Bundle bundle = new Bundle();
        bundle.putInt("id", fragment.quizId);
        bundle.putString("title", fragment.detail.getTitle());
        fragment.navController.navigate(R.id.examFragment, bundle);
    }

    public static void onBuyClick(QuizDetailsFragment fragment, View view) {
        fragment.initShowPaymentDialog();
    }

    public static void onShareClick(QuizDetailsFragment fragment, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the title and the link on two lines.
        intent.putExtra(Intent.EXTRA_TEXT, fragment.detail.getTitle() + "\n" + fragment.detail.getShareLink());
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.quiz_share)));
    }

    public static void onRetryClick(QuizDetailsFragment fragment, View view) {
        fragment.initRequestDetail();
    }

    public static void onCloseClick(QuizDetailsFragment fragment, View view) {
        if (fragment.paymentDialog != null)
            fragment.paymentDialog.dismiss();
    }

    public static void onLinkClick(QuizDetailsFragment fragment, String link, View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void onCopyClick(QuizDetailsFragment fragment, String text, View view) {
        // The clip is labelled link, and a toast confirms the copy.
        ClipboardManager clipboardManager = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("link", text));
        fragment.toastTools.toast(fragment.getString(R.string.quiz_copied));
    }

    /**
     * Sends the discount code; the answer updates the prices in the dialog.
     */
    public static void onApplyDiscountClick(EditText editText, QuizDetailsFragment fragment, TypePayment typePayment, TextView txtPriceOld, TextView txtPriceNew, TextView txtPercent, View progressApply, View btnApply, View progressPay, View btnPay, View view) {
        String code = editText.getText().toString().trim();
        // An empty or blank code is not sent; the user is asked to type one.
        if (code.isEmpty()) {
            fragment.toastTools.toast(fragment.getString(R.string.quiz_enter_code));
            return;
        }
        // The spinner replaces the apply button until onDiscountObserved restores it.
        progressApply.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.GONE);
        fragment.quizViewModel.initDiscountApply(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, fragment.quizId, code)
                .observe(fragment.getViewLifecycleOwner(), new QuizDetailsObserver(fragment, fragment.paymentDialog, progressApply, btnApply, 1));
    }

    /**
     * Pays the quiz from the wallet or opens the online gateway, with the code typed (if any).
     */
    public static void onPayClick(EditText editText, QuizDetailsFragment fragment, TypePayment typePayment, TextView txtPriceOld, TextView txtPriceNew, TextView txtPercent, View progressApply, View btnApply, View progressPay, View btnPay, View view) {
        // Unlike apply, an empty code is sent as is.
        String code = editText.getText().toString().trim();
        progressPay.setVisibility(View.VISIBLE);
        btnPay.setVisibility(View.GONE);
        QuizDetailsObserver observer = new QuizDetailsObserver(fragment, fragment.paymentDialog, progressPay, btnPay, 0);
        // The TypePayment fixed when the dialog was built picks wallet purchase or online payment;
        // both results go to the same kind of observer.
        if (typePayment == TypePayment.WALLET)
            fragment.quizViewModel.initBuyWallet(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, fragment.quizId, code)
                    .observe(fragment.getViewLifecycleOwner(), observer);
        else
            fragment.quizViewModel.initOnlinePayment(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, fragment.quizId, code)
                    .observe(fragment.getViewLifecycleOwner(), observer);
    }

    public static void onDiscountObserved(QuizDetailsFragment fragment, Dialog dialog, View progress, View button, Object obj) {
        // The button comes back whatever the result, so the user can try again.
        progress.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        if (obj instanceof ResponseApplyDiscountCode) {
            ResponseApplyDiscountCode discount = (ResponseApplyDiscountCode) obj;
            // Prices change only on success, and the server message shows either way; an invalid
            // code leaves the old prices and explains why.
            if (discount.isStatus()) {
                ((TextView) dialog.findViewById(R.id.txtPriceOld)).setText(discount.getPriceOld());
                ((TextView) dialog.findViewById(R.id.txtPriceNew)).setText(discount.getPriceNew());
                ((TextView) dialog.findViewById(R.id.txtPercent)).setText(discount.getPercent());
            }
            fragment.toastTools.toast(discount.getMessage());
        } else if (obj instanceof Throwable) {
            fragment.initThrowable((Throwable) obj);
        }
    }

    public static void onPaymentObserved(QuizDetailsFragment fragment, Dialog dialog, View progress, View button, Object obj) {
        progress.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        if (obj instanceof ResponseOnlinePaymentModel) {
            ResponseOnlinePaymentModel payment = (ResponseOnlinePaymentModel) obj;
            // Online success needs status 1 and a URL: the dialog closes and the URL opens with
            // ACTION_VIEW; otherwise the message is shown and the dialog stays.
            if (payment.getStatus() == 1 && payment.getUrl() != null) {
                dialog.dismiss();
                onLinkClick(fragment, payment.getUrl(), null);
            } else {
                fragment.toastTools.toast(payment.getMessage());
            }
        } else if (obj instanceof ResponseBuyWalletModel) {
            ResponseBuyWalletModel wallet = (ResponseBuyWalletModel) obj;
            fragment.toastTools.toast(wallet.getMessage());
            // The wallet message shows either way; on status 1 the dialog closes and the detail
            // reloads, so the start and buy buttons follow the new state.
            if (wallet.getStatus() == 1) {
                dialog.dismiss();
                fragment.initRequestDetail();
            }
        } else if (obj instanceof Throwable) {
            fragment.initThrowable((Throwable) obj);
        }
    }

    /**
     * Passes the observed value straight to the function and ignores what it returns.
     */
    public static void onResultObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }

    public static void onErrorObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }
}
