/*
 * Adapter for Persian-search results: the Persian meaning is the main line, with the English word
 * under it. A tap on a row hands its word to the listener. updateList replaces the contents as a
 * whole and then redraws all rows.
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
 * The Persian meanings found: the meaning and its English word; a tap chooses the word.
 */
public class SearchFaAdapter extends RecyclerView.Adapter<SearchFaAdapter.SearchViewHolder> {
    private final Context context;
    /**
     * Holds its own copy of the words, so the list given to updateList can change afterwards
     * without affecting the rows.
     */
    private final List<SearchList> list = new ArrayList<>();
    private OnSearchClickListener onSearchClickListener;

    public SearchFaAdapter(Context context) {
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
         * The listener must be set before the first tap; otherwise this dereferences null and
         * throws NullPointerException.
         */
        public static void onSearchItemClick(SearchFaAdapter adapter, SearchList item, View view) {
            adapter.onSearchClickListener.onSearchClick(item);
        }
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_fa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        SearchList item = list.get(position);
        holder.txtWord.setText(item.getMeaning());
        holder.txtSub.setText(item.getWord());
        // Each rebind sets a fresh listener capturing the current item, so a recycled view never
        // reports the word from its earlier position.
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
        // Every visible row is rebound, because no per-item change is computed.
        notifyDataSetChanged();
    }
}
