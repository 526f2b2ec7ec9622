/*
 * Loads the questions of one quiz and shows them one at a time. It records chosen answers and
 * written text by question id, then sends them all when the user confirms finishing or the
 * countdown ends. questions and position describe what is on screen, and every move goes through
 * initShowQuestion, which first saves the written text of the question being left. initSendAnswers
 * turns the two answer maps into two JSON arrays. isSending lets only one send run, since the
 * timer, the finish button and the back button can all start it. A successful send replaces this
 * screen with the result screen.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Question;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.ResponseGetQuizQuestionModel;
import com.garvidor.barexamlibrary.data.model.response.set_quiz_question.ResponseSetQuizQuestionModel;
import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;
import com.garvidor.barexamlibrary.ui.view.adapter.answer_list.AnswerAdapter;
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig;
import com.garvidor.barexamlibrary.utils.manager.DialogManager;
import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools;
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools;
import com.garvidor.barexamlibrary.utils.tools.ToastTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The exam of one quiz ("id" argument): one question at a time with its answers (or a text box for
 * a descriptive question), its image, voice and video, and a countdown of the quiz time. Finishing
 * (or the end of the time) sends the answers and opens the result.
 */
public class ExamFragment extends Fragment {
    private Toolbar toolbar;
    private TextView txtTitleQuiz;
    private TextView txtTime;
    private TextView txtNumber;
    private TextView txtQuestion;
    private ImageView imgQuestion;
    private ImageView imgVoice;
    private View imgVideo;
    private RecyclerView rcAnswer;
    private EditText edtDescriptive;
    private View btnNext;
    private View btnPrev;
    private View btnFinish;
    private View lnParent;
    private View progressBar;
    private NavController navController;
    private AnswerAdapter answerAdapter;
    private GlideTools glideTools;
    /**
     * Plays the current question's voice; stopped on every question change, on send and when the
     * view is destroyed.
     */
    private final BeatBox beatBox = new BeatBox();
    /**
     * Stays null when the quiz has no time limit, so every cancel checks for null first.
     */
    private CountDownTimer countDownTimer;

    private ToastTools toastTools;
    private ThrowableTools throwableTools;
    private HandelErrorTools handelErrorTools;
    private DialogManager dialogManager;
    private QuizViewModel quizViewModel;
    /**
     * -1 when the arguments lack id; the value is used in requests as is.
     */
    private int quizId = -1;
    private final List<Question> questions = new ArrayList<>();
    /**
     * Index into questions of the one on screen, kept within 0..size-1 by initShowQuestion.
     */
    private int position = 0;
    // question id -> chosen answer id, and question id -> written answer
    private final Map<Integer, Integer> userAnswers = new LinkedHashMap<>();
    private final Map<Integer, String> userDescriptiveAnswers = new LinkedHashMap<>();
    /**
     * Set when a send starts and cleared only when it fails, so a second trigger during or after a
     * successful send does nothing.
     */
    private boolean isSending = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toastTools = (ToastTools) new ToastToolsProvider(this, null, null).invoke();
        throwableTools = (ThrowableTools) new ThrowableToolsProvider(this, null, null).invoke();
        handelErrorTools = (HandelErrorTools) new HandelErrorToolsProvider(this, null, null).invoke();
        dialogManager = (DialogManager) new DialogManagerProvider(this, null, null).invoke();
        // The answer adapter is obtained like the helpers and must exist before initAction
        // attaches it.
        answerAdapter = (AnswerAdapter) new AnswerAdapterProvider(this, null, null).invoke();
        quizViewModel = (QuizViewModel) new QuizViewModelProvider(this, null, null).invoke();
        // Read before initView so the request made in initAction has the quiz id.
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
        txtTime = view.findViewById(R.id.txtTime);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtQuestion = view.findViewById(R.id.txtQuestion);
        imgQuestion = view.findViewById(R.id.imgQuestion);
        imgVoice = view.findViewById(R.id.imgVoice);
        imgVideo = view.findViewById(R.id.imgVideo);
        rcAnswer = view.findViewById(R.id.rcAnswer);
        edtDescriptive = view.findViewById(R.id.edtDescriptive);
        btnNext = view.findViewById(R.id.btnNext);
        btnPrev = view.findViewById(R.id.btnPrev);
        btnFinish = view.findViewById(R.id.btnFinish);
        lnParent = view.findViewById(R.id.lnParent);
        progressBar = view.findViewById(R.id.progressBar);
    }

    private void initAction() {
        navController = Navigation.findNavController(AppQuiz.getActivity(), R.id.my_nav_fragment);
        ((AppCompatActivity) AppQuiz.getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_toolbar_white);
        toolbar.setNavigationOnClickListener(v -> initAskFinish(true));
        // The title shown here is later read back from this view and passed to the result screen.
        txtTitleQuiz.setText(requireArguments().getString("title", ""));
        glideTools = new GlideTools(requireActivity(), handelErrorTools);

        rcAnswer.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rcAnswer.setAdapter(answerAdapter);
        // A tap stores the answer id under the current question's id, replacing any earlier
        // choice; the map keeps the order in which questions were first answered.
        answerAdapter.setOnItemClickListener(item -> userAnswers.put(questions.get(position).getId(), ((Answer) item).getId()));

        // Out-of-range moves are ignored inside initShowQuestion, so these need no bounds check.
        btnNext.setOnClickListener(v -> initShowQuestion(position + 1));
        btnPrev.setOnClickListener(v -> initShowQuestion(position - 1));
        btnFinish.setOnClickListener(v -> initAskFinish(false));
        imgVoice.setOnClickListener(v -> initPlayVoice());
        imgVideo.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), FullScreenActivity.class);
            intent.putExtra("url", questions.get(position).getVideo());
            startActivity(intent);
        });
        imgQuestion.setOnClickListener(v -> {
            FragmentFullscreenSliderImage fragment = new FragmentFullscreenSliderImage();
            fragment.setImage(questions.get(position).getImage());
            fragment.show(getChildFragmentManager(), "FragmentFullscreenSliderImage");
        });
        initRequestQuestions();
    }

    private void initRequestQuestions() {
        progressBar.setVisibility(View.VISIBLE);
        lnParent.setVisibility(View.GONE);
        // The 0 and the empty string are passed through unchanged; only quizId varies here.
        quizViewModel.initGetQuizQuestion(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, 0, quizId, "")
                .observe(getViewLifecycleOwner(), new FunctionObserver(2, (Function1<Object, Unit>) it -> {
                    initResultQuestions(it);
                    return Unit.INSTANCE;
                }));
    }

    private void initResultQuestions(Object it) {
        progressBar.setVisibility(View.GONE);
        if (it instanceof ResponseGetQuizQuestionModel) {
            ResponseGetQuizQuestionModel model = (ResponseGetQuizQuestionModel) it;
            // Clearing first makes a repeated delivery replace the list instead of appending to
            // it.
            questions.clear();
            questions.addAll(model.getData());
            // An empty quiz has nothing to show, so the server's message is toasted and the screen
            // closed.
            if (questions.isEmpty()) {
                toastTools.toast(model.getMessage());
                navController.popBackStack();
                return;
            }
            lnParent.setVisibility(View.VISIBLE);
            // The first question is drawn before the timer starts, so the countdown begins once
            // there is something to answer.
            initShowQuestion(0);
            initTimer(model.getTime());
        } else if (it instanceof Throwable) {
            initThrowable((Throwable) it);
            // A load error also leaves the screen, since it offers no retry.
            navController.popBackStack();
        }
    }

    private void initTimer(int seconds) {
        // Zero or negative time means no limit: the clock is hidden and no timer is created.
        if (seconds <= 0) {
            txtTime.setVisibility(View.GONE);
            return;
        }
        // seconds * 1000L is computed in long so large times don't overflow int; the timer ticks
        // once a second.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are split into minutes and seconds: 125 gives 02:05, and 3700
                // gives 61:40 because minutes are not capped at 59.
                long left = millisUntilFinished / 1000;
                txtTime.setText(String.format("%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                txtTime.setText("00:00");
                // When time runs out, whatever was answered is sent without asking.
                initSendAnswers();
            }
        }.start();
    }

    private void initShowQuestion(int newPosition) {
        // Moves before the first or past the last question are dropped and position stays as it
        // was.
        if (newPosition < 0 || newPosition >= questions.size())
            return;
        // Must run before position changes, because it saves the text box under the id of the
        // question being left.
        initSaveDescriptive();
        // Stops the previous question's voice so audio doesn't carry over.
        beatBox.stop();
        position = newPosition;
        Question question = questions.get(position);
        // Shown 1-based: the third of ten questions reads 3/10.
        txtNumber.setText((position + 1) + "/" + questions.size());
        txtQuestion.setText(question.getTitle());
        // Type 2 questions get the text box instead of the answer list.
        boolean descriptive = question.getType() == 2;
        rcAnswer.setVisibility(descriptive ? View.GONE : View.VISIBLE);
        edtDescriptive.setVisibility(descriptive ? View.VISIBLE : View.GONE);
        String written = userDescriptiveAnswers.get(question.getId());
        // Restores earlier text, or clears what the previous question left in the box.
        edtDescriptive.setText(written == null ? "" : written);
        Integer chosen = userAnswers.get(question.getId());
        // -1 is passed when this question has no chosen answer yet.
        answerAdapter.updateList(question.getAnswers(), chosen == null ? -1 : chosen);
        imgQuestion.setVisibility(isEmpty(question.getImage()) ? View.GONE : View.VISIBLE);
        if (!isEmpty(question.getImage()))
            glideTools.displayImage(imgQuestion, question.getImage());
        imgVoice.setVisibility(isEmpty(question.getVoice()) ? View.GONE : View.VISIBLE);
        // The icon is reset to play because the stop above ended any playback.
        imgVoice.setImageResource(R.drawable.ic_play_quiz);
        imgVideo.setVisibility(isEmpty(question.getVideo()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnPrev.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        btnNext.setVisibility(position < questions.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private void initSaveDescriptive() {
        // Nothing to save before questions load or when the current question is not descriptive.
        if (questions.isEmpty() || questions.get(position).getType() != 2)
            return;
        userDescriptiveAnswers.put(questions.get(position).getId(), edtDescriptive.getText().toString());
    }

    private void initPlayVoice() {
        // The same button toggles: a tap while playing stops playback and shows the play icon.
        if (beatBox.isPlaying()) {
            beatBox.stop();
            imgVoice.setImageResource(R.drawable.ic_play_quiz);
            return;
        }
        try {
            // The completion callback resets the icon when the clip ends.
            beatBox.play(questions.get(position).getVoice(), mp -> onMediaCompletion(this, mp));
            imgVoice.setImageResource(R.drawable.ic_pause_quiz);
        } catch (Exception e) {
            handelErrorTools.handelError(e);
        }
    }

    /**
     * Asks before finishing; leaving (back) also sends what was answered so far.
     */
    private void initAskFinish(boolean back) {
        // Back and finish both ask first and differ only in the message; initSendAnswers is handed
        // to the dialog as its action.
        dialogManager.showDialog(requireContext(), getString(R.string.quiz_finish_title),
                getString(back ? R.string.quiz_exit_message : R.string.quiz_finish_message), this::initSendAnswers);
    }

    private void initSendAnswers() {
        // Timer end and both dialogs can all land here; only the first call runs until a send
        // fails.
        if (isSending)
            return;
        isSending = true;
        // Saves the text box of the question still on screen, which was never left through
        // initShowQuestion.
        initSaveDescriptive();
        // The countdown and the audio stop once the answers are being sent.
        if (countDownTimer != null)
            countDownTimer.cancel();
        beatBox.stop();
        List<Map<String, Object>> answers = new ArrayList<>();
        // Each choice becomes an object with question_id and answer_id, e.g. question 7 with
        // answer 31 gives question_id 7 and answer_id 31.
        for (Map.Entry<Integer, Integer> entry : userAnswers.entrySet()) {
            Map<String, Object> item = new HashMap<>();
            item.put("question_id", entry.getKey());
            item.put("answer_id", entry.getValue());
            answers.add(item);
        }
        List<Map<String, Object>> descriptiveAnswers = new ArrayList<>();
        // Written answers become objects with question_id and answer; questions whose text was
        // never saved are left out.
        for (Map.Entry<Integer, String> entry : userDescriptiveAnswers.entrySet()) {
            Map<String, Object> item = new HashMap<>();
            item.put("question_id", entry.getKey());
            item.put("answer", entry.getValue());
            descriptiveAnswers.add(item);
        }
        Gson gson = new Gson();
        progressBar.setVisibility(View.VISIBLE);
        lnParent.setVisibility(View.GONE);
        // Both lists go as JSON strings; an empty list is sent as [].
        quizViewModel.initSetQuizQuestion(BuildConfig.USER_UUID_VALUE, BuildConfig.USER_API_TOKEN_VALUE, quizId,
                gson.toJson(answers), gson.toJson(descriptiveAnswers))
                .observe(getViewLifecycleOwner(), new FunctionObserver(3, (Function1<Object, Unit>) it -> {
                    initResultSend(it);
                    return Unit.INSTANCE;
                }));
    }

    private void initResultSend(Object it) {
        progressBar.setVisibility(View.GONE);
        if (it instanceof ResponseSetQuizQuestionModel) {
            ResponseSetQuizQuestionModel model = (ResponseSetQuizQuestionModel) it;
            // Status 1 means accepted; the exam entry is popped inclusively, so back from the
            // result skips the finished exam.
            if (model.getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", quizId);
                bundle.putString("title", txtTitleQuiz.getText().toString());
                navController.navigate(R.id.resultQuizFragment, bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.examFragment, true).build());
                return;
            }
            // Any other status shows the server message and returns to the questions.
            toastTools.toast(model.getMessage());
        } else if (it instanceof Throwable) {
            initThrowable((Throwable) it);
        }
        // Cleared only on failure, so the user can send again.
        isSending = false;
        lnParent.setVisibility(View.VISIBLE);
    }

    private void initThrowable(Throwable it) {
        handelErrorTools.handelError(it);
        toastTools.toast(throwableTools.getThrowableError(it));
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown and the audio so neither calls back into views that are gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        beatBox.stop();
        super.onDestroyView();
    }

    /**
     * Called when a clip ends: stops the player and restores the play icon.
     */
    public static void onMediaCompletion(ExamFragment fragment, MediaPlayer mediaPlayer) {
        fragment.beatBox.stop();
        fragment.imgVoice.setImageResource(R.drawable.ic_play_quiz);
    }

    /**
     * This and the methods below pass the observed value straight to the function.
     */
    public static void onResultObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }

    public static void onErrorObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }

    public static void onLoadingObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }

    public static void onMessageObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }
}
