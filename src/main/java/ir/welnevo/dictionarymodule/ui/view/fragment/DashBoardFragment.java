/*
 * The dictionary screen fragment. Typing in the search box schedules a search 400 ms after the
 * last change, choosing Persian or English from the letters typed, and the view model's LiveData
 * drives what is shown. A list reply fills the adapter for the current language. Tapping a row
 * goes through initSelect back to result, which swaps the list for a word card with the meaning,
 * the pronunciation, an optional image and an optional sound. The lang and selected fields carry
 * state between these steps, and onDestroyView cancels the pending search and stops playback.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.FunctionObserver;

import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.util.List;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter;
import ir.welnevo.dictionarymodule.ui.viewmodel.DictionaryViewModel;
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig;
import ir.welnevo.dictionarymodule.utils.music_manager.BeatBox;
import ir.welnevo.dictionarymodule.utils.tools.GlideTools;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dictionary: typing searches the English words (or, for Persian letters, the Persian
 * meanings); a word found shows its meaning, pronunciation and image, and its sound plays on tap.
 */
public class DashBoardFragment extends Fragment {
    /**
     * Milliseconds of quiet after the last keystroke before a search is sent.
     */
    private static final long SEARCH_DELAY = 400;

    private View lnParent;
    private EditText edtSearch;
    private View imgClear;
    private RecyclerView rcSearch;
    private View progressBar;
    private TextView txtMessage;
    private View lnWord;
    private TextView txtWord;
    private TextView txtPronunciation;
    private TextView txtMeaning;
    private ImageView imgWord;
    private ImageView imgSound;

    /**
     * Fetched from Koin when the fragment is constructed, so AppDictionary.init must have started
     * the graph before this fragment is created.
     */
    private final GlideTools glideTools = KoinJavaComponent.<GlideTools>inject(GlideTools.class).getValue();
    private final BeatBox beatBox = new BeatBox();
    /**
     * Main-thread handler that holds the one pending search; both posting and cancelling go
     * through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DictionaryViewModel dictionaryViewModel;
    private SearchEnAdapter searchEnAdapter;
    private SearchFaAdapter searchFaAdapter;
    /**
     * Language of the last search sent. initShowList uses it to pick the adapter, so it must be
     * set before the reply arrives.
     */
    private String lang = "en";
    /**
     * The word shown in the card. initShowWord sets it, and the image and sound clicks read it;
     * those clicks can only happen once the card is showing.
     */
    private SearchList selected;
    /**
     * Kept as a single instance so removeCallbacks can find and drop the earlier post.
     */
    private final Runnable searchRunnable = this::initSearch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dash_board, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The factory runs only when the fragment's ViewModelStore has no DictionaryViewModel yet,
        // so a rotation keeps the same Koin-built instance and its LiveData.
        dictionaryViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) KoinJavaComponent.get(DictionaryViewModel.class);
            }
        }).get(DictionaryViewModel.class);
        // Views must be found before initAction uses them, and the adapters must exist before the
        // list observer can deliver a reply.
        initView(view);
        initAction();
        initObservers();
    }

    private void initView(View view) {
        lnParent = view.findViewById(R.id.lnParent);
        edtSearch = view.findViewById(R.id.edtSearch);
        imgClear = view.findViewById(R.id.imgClear);
        rcSearch = view.findViewById(R.id.rcSearch);
        progressBar = view.findViewById(R.id.progressBar);
        txtMessage = view.findViewById(R.id.txtMessage);
        lnWord = view.findViewById(R.id.lnWord);
        txtWord = view.findViewById(R.id.txtWord);
        txtPronunciation = view.findViewById(R.id.txtPronunciation);
        txtMeaning = view.findViewById(R.id.txtMeaning);
        imgWord = view.findViewById(R.id.imgWord);
        imgSound = view.findViewById(R.id.imgSound);
    }

    private void initAction() {
        searchEnAdapter = new SearchEnAdapter(requireContext());
        searchFaAdapter = new SearchFaAdapter(requireContext());
        searchEnAdapter.setOnSearchClickListener(dictionaryViewModel::initSelect);
        searchFaAdapter.setOnSearchClickListener(dictionaryViewModel::initSelect);
        rcSearch.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        rcSearch.setAdapter(searchEnAdapter);
        rcSearch.setOnTouchListener((v, event) -> handleTouch(this, v, event));
        // The progress bar, message and word card stay hidden until the view model reports
        // something.
        progressBar.setVisibility(View.GONE);
        txtMessage.setVisibility(View.GONE);
        lnWord.setVisibility(View.GONE);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change drops the pending search and posts a new one. For example, typing
                // three letters 100 ms apart sends only one search, 400 ms after the third letter.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, SEARCH_DELAY);
            }
        });
        // Clearing the text fires the watcher, so the debounced empty-text path then empties both
        // lists.
        imgClear.setOnClickListener(v -> edtSearch.setText(""));
        imgSound.setOnClickListener(v -> initPlaySound());
        // This icon is visible only after initShowWord found an image url, so selected is already
        // set when it is tapped.
        imgWord.setOnClickListener(v -> {
            FragmentFullscreenImage fragment = new FragmentFullscreenImage();
            fragment.setImage(selected.getImage());
            fragment.show(getChildFragmentManager(), "FragmentFullscreenImage");
        });
    }

    private void initObservers() {
        // The observers are bound to the view lifecycle, so updates stop when the view is
        // destroyed and the latest value is delivered again to a new view.
        dictionaryViewModel.getResult().observe(getViewLifecycleOwner(), new FunctionObserver(9, (Function1<Object, Unit>) it -> {
            initShowWord((SearchList) it);
            return Unit.INSTANCE;
        }));
        dictionaryViewModel.getError().observe(getViewLifecycleOwner(), new FunctionObserver(10, (Function1<Object, Unit>) it -> {
            Throwable throwable = (Throwable) it;
            // An IOException, such as no network or a timeout, shows the connection message.
            // Anything else, including the repository's empty-response Throwable and HTTP or parse
            // failures, shows the server message.
            Toast.makeText(requireContext(), getString(throwable instanceof IOException
                    ? R.string.dictionary_error_connection : R.string.dictionary_error_server), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }));
        dictionaryViewModel.getLoading().observe(getViewLifecycleOwner(), new FunctionObserver(11, (Function1<Object, Unit>) it -> {
            progressBar.setVisibility(Boolean.TRUE.equals(it) ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
        // The view model sets list before message, so initShowList has already hidden this view
        // when it is shown again here. A null server message falls back to the no-result text.
        dictionaryViewModel.getMessage().observe(getViewLifecycleOwner(), new FunctionObserver(12, (Function1<Object, Unit>) it -> {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(it == null ? getString(R.string.dictionary_no_result) : (String) it);
            return Unit.INSTANCE;
        }));
        dictionaryViewModel.getList().observe(getViewLifecycleOwner(), new FunctionObserver(13, (Function1<Object, Unit>) it -> {
            initShowList((List<SearchList>) it);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Persian letters search the Persian meanings, anything else the English words.
     */
    private void initSearch() {
        // Surrounding spaces are trimmed, so a query of only spaces counts as empty, clears both
        // lists and sends no request.
        String word = edtSearch.getText().toString().trim();
        if (word.isEmpty()) {
            searchEnAdapter.updateList(java.util.Collections.<SearchList>emptyList());
            searchFaAdapter.updateList(java.util.Collections.<SearchList>emptyList());
            txtMessage.setVisibility(View.GONE);
            return;
        }
        // A single character from the Arabic-script block anywhere in the query makes it Persian.
        // For example, book stays en, while any query holding a Persian letter, even mixed with
        // Latin ones, becomes fa.
        lang = "en";
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (c >= '\u0600' && c <= '\u06FF') {
                lang = "fa";
                break;
            }
        }
        dictionaryViewModel.initSearch(word, lang, BuildConfig.LIMIT);
    }

    private void initShowList(List<SearchList> words) {
        txtMessage.setVisibility(View.GONE);
        lnWord.setVisibility(View.GONE);
        rcSearch.setVisibility(View.VISIBLE);
        // Swapping adapters here keeps the row layout in step with the language of the query that
        // produced the words.
        if ("fa".equals(lang)) {
            rcSearch.setAdapter(searchFaAdapter);
            searchFaAdapter.updateList(words);
        } else {
            rcSearch.setAdapter(searchEnAdapter);
            searchEnAdapter.updateList(words);
        }
    }

    private void initShowWord(SearchList word) {
        selected = word;
        // The keyboard is hidden so it does not cover the word card.
        initHideKeyboard();
        rcSearch.setVisibility(View.GONE);
        lnWord.setVisibility(View.VISIBLE);
        txtWord.setText(word.getWord());
        txtPronunciation.setText(word.getPronunciation());
        txtMeaning.setText(word.getMeaning());
        // A null or empty image url hides the image, so the fullscreen click cannot open without
        // one.
        boolean hasImage = word.getImage() != null && !word.getImage().isEmpty();
        imgWord.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage)
            glideTools.displayImageOriginal(imgWord, word.getImage());
        imgSound.setVisibility(word.getSound() == null || word.getSound().isEmpty() ? View.GONE : View.VISIBLE);
        imgSound.setImageResource(R.drawable.ic_play_quiz);
    }

    private void initPlaySound() {
        try {
            // BeatBox releases any earlier player first; the completion callback releases this one
            // and restores the play icon.
            beatBox.play(selected.getSound(), mp -> onMediaCompletion(this, mp));
            // The pause icon is shown at once, before the sound has loaded.
            imgSound.setImageResource(R.drawable.ic_pause_quiz);
        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.dictionary_error_server, Toast.LENGTH_SHORT).show();
        }
    }

    private void initHideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        // Dropping the pending search keeps it from running against views that are gone; stopping
        // releases the media player.
        handler.removeCallbacks(searchRunnable);
        beatBox.stop();
        super.onDestroyView();
    }

    /**
     * Touching the list of words hides the keyboard; the touch goes on to the list.
     */
    public static boolean handleTouch(DashBoardFragment fragment, View view, MotionEvent motionEvent) {
        // Only the initial press hides the keyboard. Returning false leaves the touch to the list
        // for scrolling and row clicks.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            fragment.initHideKeyboard();
        return false;
    }

    public static void onMediaPrepared(DashBoardFragment fragment, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        fragment.imgSound.setImageResource(R.drawable.ic_pause_quiz);
    }

    public static void onMediaCompletion(DashBoardFragment fragment, MediaPlayer mediaPlayer) {
        // Releases the finished player, so the next tap on the sound icon builds a new one.
        fragment.beatBox.stop();
        fragment.imgSound.setImageResource(R.drawable.ic_play_quiz);
    }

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

    public static void onListObserved(Object obj, Function1 function1) {
        function1.invoke(obj);
    }
}
