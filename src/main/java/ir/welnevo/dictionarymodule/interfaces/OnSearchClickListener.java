/*
 * Receives the word of the tapped search row; the fragment forwards it to initSelect.
 */
package ir.welnevo.dictionarymodule.interfaces;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

public interface OnSearchClickListener {
    void onSearchClick(SearchList item);
}
