/*
 * A pull-to-refresh list with paging: a SwipeRefreshLayout that owns a RecyclerView wrapped in
 * LRecyclerViewAdapter, which adds one optional header and one optional footer around the caller's
 * adapter. A pull or refreshing() asks the initDataListener for the current page, and scrolling
 * down to the bottom asks for the next page, ten rows at a time. The caller reports back through
 * executeOnLoadDataSuccess, executeOnLoadDataError and executeOnLoadFinish, which clear or set the
 * footer hint and end the refresh and load-more states. The listener must be set before any pull
 * or scroll, because both call it directly.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import red.materials.building.chengdu.com.buildingmaterialsred.R;

public class TempRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView mRecyclerView;
    public LRecyclerViewAdapter mLRecyclerViewAdapter;
    private initDataListener mListener;
    private final TextView mFooterHint;
    /**
     * Pages count from 1; each load-more raises it before the request, and forceToRefresh sets it
     * back to 1.
     */
    private int mCurrentPage = 1;
    /**
     * mMore is true while a load-more request is running and blocks further ones; mAllHint allows
     * the "load all" footer once a load-more ends.
     */
    private boolean mMore, mAllHint;

    public TempRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView);
        mFooterHint = new TextView(context);
        // An empty wrapper is installed at once so the RecyclerView always has an adapter and
        // mLRecyclerViewAdapter is never null.
        setAdapter(null);
        setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load-more fires only on a downward scroll (dy > 0) that has reached the end,
                // with no load-more or refresh already running. Example: with page 1 shown, the
                // first such scroll sets mMore and requests page 2 with size 10.
                if (dy > 0 && !mMore && !isRefreshing() && !recyclerView.canScrollVertically(1)) {
                    mMore = true;
                    mListener.initDataData(++mCurrentPage, 10);
                }
            }
        });
    }

    public interface initDataListener {
        void initDataData(int currentPage, int pageSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Each call wraps the adapter in a new LRecyclerViewAdapter, so a header or footer set on the
     * previous wrapper is dropped.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    /**
     * Overload of the parent's setRefreshing(boolean); this one only stores the listener that
     * every page request goes to.
     */
    public void setRefreshing(initDataListener listener) {
        mListener = listener;
    }

    /**
     * Resets paging to page 1 and clears the load-more flag without loading anything; refreshing()
     * does the fetch.
     */
    public void forceToRefresh() {
        mCurrentPage = 1;
        mMore = false;
    }

    /**
     * Shows the spinner and requests the current page, which is page 1 right after forceToRefresh.
     */
    public void refreshing() {
        setRefreshing(true);
        mListener.initDataData(mCurrentPage, 10);
    }

    @Override
    public void onRefresh() {
        // A pull first resets paging, so it always reloads from page 1.
        forceToRefresh();
        refreshing();
    }

    public boolean isMore() {
        return mMore;
    }

    public void setAllHint(boolean allHint) {
        mAllHint = allHint;
    }

    public void executeOnLoadDataSuccess() {
        // Clears any earlier hint, such as an error, once data has arrived.
        mLRecyclerViewAdapter.removeFooterView();
    }

    public void executeOnLoadDataError() {
        // The error hint is set before finishing, so the finish step sees a footer and keeps it
        // instead of showing "load all".
        showFooterHint(R.string.load_error);
        executeOnLoadFinish();
    }

    public void executeOnLoadFinish() {
        setRefreshing(false);
        // The "load all" hint appears only after a load-more with mAllHint set and no footer
        // present. Clearing mMore afterwards lets the next bottom scroll load again.
        if (mMore && mAllHint && mLRecyclerViewAdapter.mFooter == null) {
            showFooterHint(R.string.load_all);
        }
        mMore = false;
    }

    private void showFooterHint(int hint) {
        mFooterHint.setText(hint);
        // The same TextView serves every hint; only its text changes.
        mLRecyclerViewAdapter.mFooter = mFooterHint;
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps an inner adapter and lays out positions as header (0 or 1), then the inner items, then
     * footer (0 or 1). Header and footer use view types -1 and -2, so the inner adapter's own
     * types must be non-negative.
     */
    public static class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter mInner;
        private View mHeader;
        public View mFooter;

        LRecyclerViewAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            if (inner != null) {
                // Only whole-list changes of the inner adapter are relayed, so it must report
                // updates with notifyDataSetChanged, as HomeWaterGoodsAdapter.setDataList does.
                inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public void addHeaderView(View view) {
            // Full width and wrapped height are set because RecyclerView needs
            // RecyclerView.LayoutParams on its children.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeader = view;
            notifyDataSetChanged();
        }

        public void removeFooterView() {
            mFooter = null;
            notifyDataSetChanged();
        }

        private int headers() {
            return mHeader == null ? 0 : 1;
        }

        private int items() {
            return mInner == null ? 0 : mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // Example: a header, 2 inner items and no footer give 1 + 2 = 3.
            return headers() + items() + (mFooter == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            position -= headers();
            // Example with a header and 2 items: position 0 gives -1 (header), 1 and 2 map to
            // inner positions 0 and 1, and 3 gives -2 (footer).
            return position < 0 ? -1 : position < items() ? mInner.getItemViewType(position) : -2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < 0) {
                // Negative types get a bare holder around the stored header or footer view;
                // nothing is bound to these later.
                return new RecyclerView.ViewHolder(viewType == -1 ? mHeader : mFooter) { };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only inner rows are bound, with the header offset removed from the position.
            if (getItemViewType(position) >= 0) {
                mInner.onBindViewHolder(holder, position - headers());
            }
        }
    }
}
