/*
 * Adapter for English-search results: each row shows the word on top and its pronunciation below.
 * Tapping a row passes that word to the listener set by setOnSearchClickListener. updateList
 * replaces the contents wholesale and redraws every row.
 */
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.interfaces.OnSearchClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The English words found: the word and its pronunciation; a tap chooses the word.
 */
public class SearchEnAdapter extends RecyclerView.Adapter<SearchEnAdapter.SearchViewHolder> {
    private final Context context;
    /**
     * The adapter's own copy of the words; updateList refills it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private final List<SearchList> list = new ArrayList<>();
    private OnSearchClickListener onSearchClickListener;

    public SearchEnAdapter(Context context) {
        this.context = context;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        final TextView txtWord;
        final TextView txtSub;
        final View lnParent;

        SearchViewHolder(View itemView) {
            super(itemView);
            txtWord = itemView.findViewById(R.id.txtWord);
            txtSub = itemView.findViewById(R.id.txtSub);
            lnParent = itemView.findViewById(R.id.lnParent);
        }

        /**
         * Throws NullPointerException if a row is tapped before setOnSearchClickListener has run;
         * the fragment sets the listener right after creating the adapter.
         */
        public static void onSearchItemClick(SearchEnAdapter adapter, SearchList item, View view) {
            adapter.onSearchClickListener.onSearchClick(item);
        }
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_en, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        SearchList item = list.get(position);
        holder.txtWord.setText(item.getWord());
        holder.txtSub.setText(item.getPronunciation());
        // The click listener is set on every bind, so a recycled row reports the word it shows
        // now, not the one it was first created for.
        holder.lnParent.setOnClickListener(v -> SearchViewHolder.onSearchItemClick(this, item, v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    public void updateList(List<SearchList> words) {
        list.clear();
        list.addAll(words);
        // notifyDataSetChanged rebinds every visible row, because no item-level difference is
        // computed.
        notifyDataSetChanged();
    }
}
