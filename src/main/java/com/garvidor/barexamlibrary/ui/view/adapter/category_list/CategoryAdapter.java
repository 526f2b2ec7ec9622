/*
 * RecyclerView adapter holding its own list of Category rows. Each bind sets the title, fills the
 * quiz_count string with the size of the category's quizzes and loads the image through
 * GlideTools. It then attaches a click that passes the Category to the listener. updateList
 * replaces all rows and redraws the whole list.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.category_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Category;
import com.garvidor.barexamlibrary.interfaces.OnClickListenerAny;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz categories; a tap opens the category's quizzes.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    private final GlideTools glideTools;
    private final List<Category> list = new ArrayList<>();
    private OnClickListenerAny onClickListenerAny;

    public CategoryAdapter(Context context, GlideTools glideTools) {
        this.context = context;
        this.glideTools = glideTools;
    }

    /**
     * Holds the row's views, so findViewById runs once per created row rather than on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;
        final TextView txtCount;
        final ImageView imgCategory;
        final View lnParent;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtCount = itemView.findViewById(R.id.txtCount);
            imgCategory = itemView.findViewById(R.id.imgCategory);
            lnParent = itemView.findViewById(R.id.lnParent);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = list.get(position);
        holder.txtTitle.setText(category.getTitle());
        // The count is the length of quizzes, so 3 quizzes gives quiz_count formatted with 3.
        // quizzes must be non-null here.
        holder.txtCount.setText(context.getString(R.string.quiz_count, category.getQuizzes().size()));
        glideTools.displayImage(holder.imgCategory, category.getImage());
        // The listener field is read at tap time, so it may be set after binding but must be set
        // before the first tap.
        holder.lnParent.setOnClickListener(v -> onCategoryClick(this, category, v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static void onCategoryClick(CategoryAdapter adapter, Category category, View view) {
        // There is no null check: setOnItemClickListener must have been called before any row is
        // tapped.
        adapter.onClickListenerAny.onClickListener(category);
    }

    public void setOnItemClickListener(OnClickListenerAny onClickListenerAny) {
        this.onClickListenerAny = onClickListenerAny;
    }

    /**
     * categories must not be null, because addAll of null throws. The rows are copied into the
     * adapter's own list.
     */
    public void updateList(List<Category> categories) {
        list.clear();
        list.addAll(categories);
        notifyDataSetChanged();
    }
}
