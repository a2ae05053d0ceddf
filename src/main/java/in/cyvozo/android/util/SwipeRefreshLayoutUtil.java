/*
 * Wraps a SwipeRefreshLayout so that pull-to-refresh gestures reach a supplied callback, and the
 * layout can be reset afterwards.
 */
package in.cyvozo.android.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.cyvozo.android.network.ISwipeRefreshLayoutCallback;

public class SwipeRefreshLayoutUtil implements ISwipeRefreshLayoutCallback {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ISwipeRefreshLayoutCallback iSwipeRefreshLayoutCallback;

    public SwipeRefreshLayoutUtil(SwipeRefreshLayout swipeRefreshLayout, ISwipeRefreshLayoutCallback iSwipeRefreshLayoutCallback) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.iSwipeRefreshLayoutCallback = iSwipeRefreshLayoutCallback;
        // Forwards to the passed callback, not to this object's empty onRefreshCalled; the layout
        // must be non-null here, although clearSwipeRefreshLayoutResources tolerates null.
        swipeRefreshLayout.setOnRefreshListener(() -> iSwipeRefreshLayoutCallback.onRefreshCalled());
    }

    public void clearSwipeRefreshLayoutResources(){
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
        }
    }

    @Override
    public void onRefreshCalled(){
    }
}
