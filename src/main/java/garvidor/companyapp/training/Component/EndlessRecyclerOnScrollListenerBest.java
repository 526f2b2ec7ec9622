/*
 * Calls onLoadMore on each downward scroll while one of the last three positions is visible. It
 * keeps no state, so it fires again on every such scroll event, and the subclass has to ignore
 * calls while a page is already loading or none are left.
 */
package garvidor.companyapp.training.Component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore on every downward scroll that shows one of the last few items; the caller
 * decides whether a page is due and stops further requests itself.
 */
public abstract class EndlessRecyclerOnScrollListenerBest extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListenerBest(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Skips upward scrolls and dy of 0, such as layout passes that report no movement.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Example: with 20 items the check is 17, so positions 17 to 19 being visible triggers it.
        // totalItemCount > 0 keeps an empty list from firing.
        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
