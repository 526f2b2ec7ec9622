/*
 * A scroll listener for paged lists. It calls onLoadMore with the next page number once the number
 * of items not yet reached falls to five or fewer. The flag loading together with previousTotal
 * blocks further calls until the adapter reports more items than before. retryPage undoes one page
 * step, so a request that added nothing can be made again.
 */
package garvidor.companyapp.training.Component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled to within a few items of its end. The page
 * number starts at 1 and goes up by one on each call; no further call comes until the adapter has
 * more items than at the last call.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    /**
     * Starts true, so the first scroll with items only records previousTotal and does not ask for
     * a page.
     */
    private boolean loading = true;
    private int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Lets the next scroll near the end call onLoadMore again for the same page, after a request
     * that added no items (a failed page).
     */
    public void retryPage() {
        loading = false;
        // The next trigger increments this again, so onLoadMore receives the same page number as
        // the failed request.
        current_page--;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // When the item count has grown, the last request is taken as finished. An unchanged count
        // keeps loading true, so no further page is requested.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 items, 6 attached children and first visible position 9, the check is
        // 14 <= 14, so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
