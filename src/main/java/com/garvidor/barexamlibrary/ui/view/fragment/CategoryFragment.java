/*
 * Shows the quiz categories fetched through QuizViewModel and, when a category is tapped, that
 * category's quizzes in the same screen. It switches between the two by hiding one RecyclerView
 * and showing the other. The first successful response is kept in itData, so later calls to
 * initRequestGetQuizList redraw from it instead of asking again; those calls come from back out of
 * a category or from a recreated view. Only retry clears itData. isReset records which list is on
 * screen and decides what the toolbar back does. Setup must run in order: initView finds the
 * views, then initAction wires listeners and adapters before the request, whose result handler
 * writes into them.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Category;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Quizze;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.ResponseGetQuizListModel;
import com.garvidor.barexamlibrary.ui.view.adapter.category_list.CategoryAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.test_list.TestAdapter;
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools;
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools;
import com.garvidor.barexamlibrary.utils.tools.ToastTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The first quiz screen: the categories of quizzes; a category shows its quizzes (the test list)
 * in place, and back returns to the categories. A quiz opens its details.
 */
public class CategoryFragment extends Fragment {
    private Toolbar toolbar;
    private TextView txtTitleQuiz;
    private View lnParent;
    private View progressBar;
    private View lnNoResult;
    private View lnError;
    private View btnRetry;
    private RecyclerView rcCategory;
    private RecyclerView rcTest;
    private NavController navController;
    private CategoryAdapter categoryAdapter;
    private TestAdapter testAdapter;

    private ToastTools toastTools;
    private ThrowableTools throwableTools;
    private HandelErrorTools handelErrorTools;
    private QuizViewModel quizViewModel;
    // true while the quizzes of one category are shown
    private boolean isReset = false;
    /**
     * Last successful ResponseGetQuizListModel, held as Object because it is stored exactly as the
     * observer delivers it; stays null after an error so the next request goes out again.
     */
    private Object itData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_quiz, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helpers are obtained before any view work because the catch below needs
        // handelErrorTools even when initView or initAction throws.
        toastTools = (ToastTools) new ToastToolsProvider(this, null, null).invoke();
        throwableTools = (ThrowableTools) new ThrowableToolsProvider(this, null, null).invoke();
        handelErrorTools = (HandelErrorTools) new HandelErrorToolsProvider(this, null, null).invoke();
        quizViewModel = (QuizViewModel) new QuizViewModelProvider(this, null, null).invoke();
        // An exception while finding or wiring views is reported instead of crashing; the screen
        // then stays as inflated.
        try {
            initView(view);
            initAction();
        } catch (Exception e) {
            handelErrorTools.handelError(e);
        }
    }

    private void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        txtTitleQuiz = view.findViewById(R.id.txtTitleQuiz);
        lnParent = view.findViewById(R.id.lnParent);
        progressBar = view.findViewById(R.id.progressBar);
        lnNoResult = view.findViewById(R.id.lnNoResult);
        lnError = view.findViewById(R.id.lnError);
        btnRetry = view.findViewById(R.id.btnRetry);
        rcCategory = view.findViewById(R.id.rcCategory);
        rcTest = view.findViewById(R.id.rcTest);
    }

    private void initAction() {
        // The controller is looked up on the activity's host with id my_nav_fragment, through
        // AppQuiz.getActivity() rather than this fragment's own view.
        navController = Navigation.findNavController(AppQuiz.getActivity(), R.id.my_nav_fragment);
        ((AppCompatActivity) AppQuiz.getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_toolbar_white);
        toolbar.setNavigationOnClickListener(new CategoryClickListener(this, 0));
        btnRetry.setOnClickListener(new CategoryClickListener(this, 1));
        initAdapter();
        // The request goes last because its result handler fills the adapters created by
        // initAdapter.
        initRequestGetQuizList();
    }

    private void initAdapter() {
        // One GlideTools, built with the activity and the error helper, is shared by both
        // adapters.
        GlideTools glideTools = new GlideTools(requireActivity(), handelErrorTools);
        categoryAdapter = new CategoryAdapter(requireContext(), glideTools);
        // Tapping a category only switches the lists in place; no request or navigation happens.
        categoryAdapter.setOnItemClickListener(item -> initShowTests((Category) item));
        rcCategory.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rcCategory.setAdapter(categoryAdapter);

        testAdapter = new TestAdapter(requireContext(), glideTools);
        // Tapping a quiz leaves this screen for the quiz details.
        testAdapter.setOnItemClickListener(item -> initOpenDetails((Quizze) item));
        rcTest.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rcTest.setAdapter(testAdapter);
    }

    private void initRequestGetQuizList() {
        // Whichever branch runs, the category list is what this call ends on, so the flag goes
        // back to false.
        isReset = false;
        // A result already received (the view was recreated, or back from a category) is shown
        // again without a new request.
        if (itData == null) {
            initShowLoading();
            // The final 1 is passed to the view model as is; the other values come from
            // BuildConfig. Observation is tied to getViewLifecycleOwner(), so it stops when the
            // view is destroyed.
            quizViewModel.initGetQuizList(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE,
                    BuildConfig.PRODUCT_UUID, BuildConfig.STUDY_FIELD_ID, BuildConfig.QUIZ_TYPE, 1)
                    .observe(getViewLifecycleOwner(), new FunctionObserver(0, (Function1<Object, Unit>) it -> {
                        initResultGetQuizList(it);
                        return Unit.INSTANCE;
                    }));
        } else {
            initResultGetQuizList(itData);
        }
    }

    private void initResultGetQuizList(Object it) {
        // Loading ends on any result; an object of neither expected type only hides the spinner.
        progressBar.setVisibility(View.GONE);
        if (it instanceof ResponseGetQuizListModel) {
            // Cached only on success, so after an error both retry and a later call make a real
            // request.
            itData = it;
            ResponseGetQuizListModel model = (ResponseGetQuizListModel) it;
            lnParent.setVisibility(View.VISIBLE);
            // QUIZ_TYPE 2 picks the advice title; any other value picks the plain quiz title.
            txtTitleQuiz.setText(getString(BuildConfig.QUIZ_TYPE == 2 ? R.string.quiz_advice_title : R.string.quiz_title));
            // Coming back from a category, the quiz list is hidden and the category list shown
            // again.
            rcTest.setVisibility(View.GONE);
            rcCategory.setVisibility(View.VISIBLE);
            categoryAdapter.updateList(model.getData());
            // An empty category list shows the no-result view instead of a blank list.
            lnNoResult.setVisibility(model.getData().isEmpty() ? View.VISIBLE : View.GONE);
        } else if (it instanceof Throwable) {
            // lnError stays visible until initShowLoading hides it on the next network request.
            lnError.setVisibility(View.VISIBLE);
            handelErrorTools.handelError((Throwable) it);
            toastTools.toast(throwableTools.getThrowableError((Throwable) it));
        }
    }

    private void initShowTests(Category category) {
        // From here the toolbar back returns to the categories instead of closing the activity.
        isReset = true;
        txtTitleQuiz.setText(category.getTitle());
        rcCategory.setVisibility(View.GONE);
        rcTest.setVisibility(View.VISIBLE);
        testAdapter.updateList(category.getQuizzes());
        // Same empty rule as the categories: a category with no quizzes shows the no-result view.
        lnNoResult.setVisibility(category.getQuizzes().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void initOpenDetails(Quizze quizze) {
        Bundle bundle = new Bundle();
        // The quiz id goes under the key category_id, which QuizDetailsFragment reads as its quiz
        // id.
        bundle.putInt("category_id", quizze.getId());
        navController.navigate(R.id.quizDetailsFragment, bundle);
    }

    private void initShowLoading() {
        // Hides content, empty and error views so only the spinner shows while waiting.
        progressBar.setVisibility(View.VISIBLE);
        lnParent.setVisibility(View.GONE);
        lnNoResult.setVisibility(View.GONE);
        lnError.setVisibility(View.GONE);
    }

    /**
     * Back from a category's quizzes shows the categories; back from the categories closes the
     * quiz screens.
     */
    public static void onBackClick(CategoryFragment fragment, View view) {
        // Example: categories shown, tap a category (isReset true), back redraws the categories
        // from itData without a request, back again finishes the activity.
        if (fragment.isReset)
            fragment.initRequestGetQuizList();
        else
            AppQuiz.getActivity().finish();
    }

    public static void onRetryClick(CategoryFragment fragment, View view) {
        // Dropping the cache makes initRequestGetQuizList show loading and fetch again.
        fragment.itData = null;
        fragment.initRequestGetQuizList();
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
