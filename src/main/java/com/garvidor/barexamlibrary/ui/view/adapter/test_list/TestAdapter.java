/*
 * RecyclerView adapter holding its own list of Quizze rows for one category. Each bind puts the
 * title and price text in place, formats the question count and time into their string resources
 * and loads the image through GlideTools. It then attaches a click that passes the Quizze to the
 * listener. updateList replaces all rows, treating null as empty.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.test_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Quizze;
import com.garvidor.barexamlibrary.interfaces.OnClickListenerAny;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The quizzes of a category with their price, question count and time; a tap opens the details.
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    private final Context context;
    private final GlideTools glideTools;
    private final List<Quizze> list = new ArrayList<>();
    private OnClickListenerAny onClickListenerAny;

    public TestAdapter(Context context, GlideTools glideTools) {
        this.context = context;
        this.glideTools = glideTools;
    }

    /**
     * Holds the row's six views, so they are looked up once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;
        final TextView txtPrice;
        final TextView txtQuestionCount;
        final TextView txtTime;
        final ImageView imgTest;
        final View lnParent;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtQuestionCount = itemView.findViewById(R.id.txtQuestionCount);
            txtTime = itemView.findViewById(R.id.txtTime);
            imgTest = itemView.findViewById(R.id.imgTest);
            lnParent = itemView.findViewById(R.id.lnParent);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_test_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Quizze quizze = list.get(position);
        holder.txtTitle.setText(quizze.getTitle());
        // The price is shown exactly as the server sent it, with no formatting.
        holder.txtPrice.setText(quizze.getPrice());
        // The count fills quiz_question_count, so 40 questions gives that string formatted with
        // 40.
        holder.txtQuestionCount.setText(context.getString(R.string.quiz_question_count, quizze.getQuestionCount()));
        // time is an Int put into quiz_time as it is; no unit is converted here.
        holder.txtTime.setText(context.getString(R.string.quiz_time, quizze.getTime()));
        glideTools.displayImage(holder.imgTest, quizze.getImage());
        // The listener field is read at tap time, so it must be set before the first tap.
        holder.lnParent.setOnClickListener(v -> onQuizClick(this, quizze, v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static void onQuizClick(TestAdapter adapter, Quizze quizze, View view) {
        // There is no null check: setOnItemClickListener must have been called before a quiz is
        // tapped.
        adapter.onClickListenerAny.onClickListener(quizze);
    }

    public void setOnItemClickListener(OnClickListenerAny onClickListenerAny) {
        this.onClickListenerAny = onClickListenerAny;
    }

    public void updateList(List<Quizze> quizzes) {
        list.clear();
        // A null quizzes list leaves the adapter empty instead of failing.
        if (quizzes != null)
            list.addAll(quizzes);
        notifyDataSetChanged();
    }
}
