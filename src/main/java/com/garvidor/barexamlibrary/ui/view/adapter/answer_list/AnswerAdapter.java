/*
 * RecyclerView adapter over its own copy of a question's answers, with selectedId as its only
 * selection state. Binding compares each answer's id with selectedId to choose the checked or
 * plain circle and to show or hide the correct marker. A tap stores the tapped id, rebinds every
 * row and then tells the listener. updateList replaces the rows and the selection together.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.answer_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;
import com.garvidor.barexamlibrary.interfaces.OnClickListenerAny;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of one question; the chosen one is marked. Koin hands out a new adapter per screen.
 */
public class AnswerAdapter extends RecyclerView.Adapter<ViewHolderAnswer> {
    private final Context context;
    private final List<Answer> list = new ArrayList<>();
    /**
     * -1 means nothing is chosen; it matches no answer as long as no id is -1.
     */
    private int selectedId = -1;
    private OnClickListenerAny onClickListenerAny;

    public AnswerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderAnswer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderAnswer(LayoutInflater.from(context).inflate(R.layout.item_answer_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAnswer holder, int position) {
        Answer answer = list.get(position);
        holder.getTxtTitles().setText(answer.getTitle());
        holder.getImgCircle().setImageResource(answer.getId() == selectedId ? R.drawable.ic_circle_checked : R.drawable.ic_circle);
        holder.getVCorrect().setVisibility(answer.getId() == selectedId ? View.VISIBLE : View.GONE);
        // The lambda captures the answer bound to this row, so a tap reports that answer.
        holder.getLnParent().setOnClickListener(v -> onAnswerClick(this, answer, v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static void onAnswerClick(AnswerAdapter adapter, Answer answer, View view) {
        adapter.selectedId = answer.getId();
        // A full refresh lets the previously chosen row lose its mark while the new one gains it.
        adapter.notifyDataSetChanged();
        // The selection changes even when no listener is set; the listener is optional here.
        if (adapter.onClickListenerAny != null)
            adapter.onClickListenerAny.onClickListener(answer);
    }

    public void setOnItemClickListener(OnClickListenerAny onClickListenerAny) {
        this.onClickListenerAny = onClickListenerAny;
    }

    /**
     * Shows the answers of a question with the one chosen earlier (or -1) marked.
     */
    public void updateList(List<Answer> answers, int selectedId) {
        // A null answers list leaves the adapter empty instead of failing.
        list.clear();
        if (answers != null)
            list.addAll(answers);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
