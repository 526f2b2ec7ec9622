/*
 * Shows a finished quiz's result. It requests the result for quizId with the stored user
 * credentials and fills the score views when it arrives. The buttons then navigate using quizId,
 * the title text and the loaded result. onViewCreated resolves the helpers first, then reads the
 * arguments, binds the views and wires the actions, in that order, because initAction uses views
 * that initView has found.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.content.Intent;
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
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.data.model.response.set_quiz_question.ResponseSetQuizQuestionModel;
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig;
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools;
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools;
import com.garvidor.barexamlibrary.utils.tools.ToastTools;

/**
 * The result of the quiz just taken ("id" argument): score and counts of correct, wrong and empty
 * answers; from here the report card, another try, sharing or the quiz list.
 */
public class ResultQuizFragment extends Fragment {
    private Toolbar toolbar;
    private TextView txtTitleQuiz;
    private TextView txtScore;
    private TextView txtCorrect;
    private TextView txtWrong;
    private TextView txtEmpty;
    private View btnRetry;
    private View btnShare;
    private View btnReview;
    private View btnHome;
    private View lnParent;
    private View progressBar;
    private NavController navController;

    private ToastTools toastTools;
    private ThrowableTools throwableTools;
    private HandelErrorTools handelErrorTools;
    private QuizViewModel quizViewModel;
    /**
     * This is -1 when the "id" argument is missing, and it is passed to the request and to the
     * retry and report screens unchanged.
     */
    private int quizId = -1;
    /**
     * This stays null until a successful response arrives, so the share and review handlers do
     * nothing before then.
     */
    private ResponseSetQuizQuestionModel result;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_quiz, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helpers are resolved outside the try block, so handelErrorTools already exists when
        // a failure in initView or initAction is caught.
        toastTools = (ToastTools) new ToastToolsProvider(this, null, null).invoke();
        throwableTools = (ThrowableTools) new ThrowableToolsProvider(this, null, null).invoke();
        handelErrorTools = (HandelErrorTools) new HandelErrorToolsProvider(this, null, null).invoke();
        quizViewModel = (QuizViewModel) new QuizViewModelProvider(this, null, null).invoke();
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle
        // at all.
        quizId = requireArguments().getInt("id", -1);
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
        txtScore = view.findViewById(R.id.txtScore);
        txtCorrect = view.findViewById(R.id.txtCorrect);
        txtWrong = view.findViewById(R.id.txtWrong);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        btnRetry = view.findViewById(R.id.btnRetry);
        btnShare = view.findViewById(R.id.btnShare);
        btnReview = view.findViewById(R.id.btnReview);
        btnHome = view.findViewById(R.id.btnHome);
        lnParent = view.findViewById(R.id.lnParent);
        progressBar = view.findViewById(R.id.progressBar);
    }

    private void initAction() {
        // The NavController is looked up on the host activity rather than on this fragment's view,
        // so AppQuiz.activity must already be set.
        navController = Navigation.findNavController(AppQuiz.getActivity(), R.id.my_nav_fragment);
        ((AppCompatActivity) AppQuiz.getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_toolbar_white);
        toolbar.setNavigationOnClickListener(new ResultQuizClickListener(this, 0));
        btnRetry.setOnClickListener(new ResultQuizClickListener(this, 1));
        btnShare.setOnClickListener(new ResultQuizClickListener(this, 2));
        btnReview.setOnClickListener(new ResultQuizClickListener(this, 3));
        btnHome.setOnClickListener(new ResultQuizClickListener(this, 4));
        // The title is kept in the TextView, and retry and share read it back from there rather
        // than from the arguments.
        txtTitleQuiz.setText(requireArguments().getString("title", ""));
        initRequestResult();
    }

    private void initRequestResult() {
        // The spinner stays up and the content stays hidden until the first emission reaches
        // initResult.
        progressBar.setVisibility(View.VISIBLE);
        lnParent.setVisibility(View.GONE);
        // Observing with the view's lifecycle owner ties the observer to this view, so it stops
        // when the view is destroyed.
        quizViewModel.initGetQuizQuestionResult(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, quizId)
                .observe(getViewLifecycleOwner(), this::initResult);
    }

    /**
     * The emission is either the result model or a Throwable. Both paths first swap the spinner
     * for the content, so the content also shows on an error, with unfilled counts.
     */
    private void initResult(Object it) {
        progressBar.setVisibility(View.GONE);
        lnParent.setVisibility(View.VISIBLE);
        if (it instanceof ResponseSetQuizQuestionModel) {
            result = (ResponseSetQuizQuestionModel) it;
            txtScore.setText(result.getScore());
            txtCorrect.setText(getString(R.string.quiz_correct_count, result.getCorrectCount()));
            txtWrong.setText(getString(R.string.quiz_wrong_count, result.getWrongCount()));
            txtEmpty.setText(getString(R.string.quiz_empty_count, result.getEmptyCount()));
        } else if (it instanceof Throwable) {
            handelErrorTools.handelError((Throwable) it);
            toastTools.toast(throwableTools.getThrowableError((Throwable) it));
        }
    }

    public static void onBackClick(ResultQuizFragment fragment, View view) {
        // popBackStack returns false when nothing can be popped, for example when this is the
        // first screen, and the activity is then closed.
        if (!fragment.navController.popBackStack())
            AppQuiz.getActivity().finish();
    }

    /**
     * Takes the quiz again, in place of this result.
     */
    public static void onRetryClick(ResultQuizFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", fragment.quizId);
        bundle.putString("title", fragment.txtTitleQuiz.getText().toString());
        // Popping resultQuizFragment inclusively removes this result, so going back from the new
        // exam skips the old score.
        fragment.navController.navigate(R.id.examFragment, bundle,
                new NavOptions.Builder().setPopUpTo(R.id.resultQuizFragment, true).build());
    }

    public static void onShareClick(ResultQuizFragment fragment, View view) {
        // Sharing needs the score, so it does nothing until a result has loaded.
        if (fragment.result == null)
            return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.quiz_share_result,
                fragment.txtTitleQuiz.getText().toString(), fragment.result.getScore()));
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.quiz_share)));
    }

    /**
     * Opens the report card of this result.
     */
    public static void onReviewClick(ResultQuizFragment fragment, View view) {
        if (fragment.result == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("id", fragment.quizId);
        // userResultId picks this particular attempt for the report, while "id" names the quiz.
        bundle.putInt("userResultId", fragment.result.getUserResultId());
        fragment.navController.navigate(R.id.reportFragment, bundle);
    }

    /**
     * Back to the quiz list (or closes the quiz screens when they were opened on one quiz).
     */
    public static void onHomeClick(ResultQuizFragment fragment, View view) {
        // With inclusive false the category screen itself stays, and the call returns false only
        // when that screen is not on the back stack.
        if (!fragment.navController.popBackStack(R.id.categoryFragment, false))
            AppQuiz.getActivity().finish();
    }
}
