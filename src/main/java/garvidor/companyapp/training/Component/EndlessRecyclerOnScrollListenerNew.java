/*
 * Forwards every downward scroll to onLoadMore along with the layout manager. It keeps no paging
 * state, so the subclass reads the visible positions itself and decides whether another page is
 * due.
 */
package garvidor.companyapp.training.Component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands the layout manager to onLoadMore on every downward scroll; the caller checks the visible
 * positions and whether another page is due.
 */
public abstract class EndlessRecyclerOnScrollListenerNew extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListenerNew(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and layout passes with dy of 0 never reach onLoadMore.
        if (dy > 0) {
            onLoadMore(layoutManager);
        }
    }

    public abstract void onLoadMore(LinearLayoutManager layoutManager);
}
