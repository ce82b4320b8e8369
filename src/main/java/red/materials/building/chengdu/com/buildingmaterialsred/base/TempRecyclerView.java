package red.materials.building.chengdu.com.buildingmaterialsred.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import red.materials.building.chengdu.com.buildingmaterialsred.R;

/**
 * A paged list: pulling it down reloads the first page, reaching its end asks for the next one.
 * A load ends with executeOnLoadDataSuccess or executeOnLoadDataError, then executeOnLoadFinish.
 */
public class TempRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView mRecyclerView;
    public LRecyclerViewAdapter mLRecyclerViewAdapter;
    private initDataListener mListener;
    private final TextView mFooterHint;
    private int mCurrentPage = 1;
    private boolean mMore, mAllHint;

    public TempRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView);
        mFooterHint = new TextView(context);
        mFooterHint.setPadding(24, 24, 24, 24);
        setAdapter(null);
        setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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

    public void setAdapter(RecyclerView.Adapter adapter) {
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    public void setRefreshing(initDataListener listener) {
        mListener = listener;
    }

    public void forceToRefresh() {
        mCurrentPage = 1;
        mMore = false;
    }

    public void refreshing() {
        setRefreshing(true);
        mListener.initDataData(mCurrentPage, 10);
    }

    @Override
    public void onRefresh() {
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
        mLRecyclerViewAdapter.removeFooterView();
    }

    public void executeOnLoadDataError() {
        mFooterHint.setText(R.string.load_error);
        mLRecyclerViewAdapter.setFooterView(mFooterHint);
        executeOnLoadFinish();
    }

    public void executeOnLoadFinish() {
        setRefreshing(false);
        if (mMore && mAllHint && mLRecyclerViewAdapter.mFooter == null) {
            mFooterHint.setText(R.string.load_all);
            mLRecyclerViewAdapter.setFooterView(mFooterHint);
        }
        mMore = false;
    }

    /** Header views, then the wrapped adapter's items, then the footer view if any. */
    public static class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_FOOTER = -2000, TYPE_HEADER = -1000;
        private final RecyclerView.Adapter mInner;
        private final List<View> mHeaders = new ArrayList<>();
        public View mFooter;

        LRecyclerViewAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            if (inner != null) {
                inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }
        }

        public void addHeaderView(View view) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaders.add(view);
            notifyDataSetChanged();
        }

        void setFooterView(View view) {
            mFooter = view;
            notifyDataSetChanged();
        }

        public void removeFooterView() {
            setFooterView(null);
        }

        private int innerCount() {
            return mInner == null ? 0 : mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + innerCount() + (mFooter == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) {
                return TYPE_HEADER - position;
            }
            position -= mHeaders.size();
            return position < innerCount() ? mInner.getItemViewType(position) : TYPE_FOOTER;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new RecyclerView.ViewHolder(mFooter) { };
            }
            if (viewType <= TYPE_HEADER) {
                return new RecyclerView.ViewHolder(mHeaders.get(TYPE_HEADER - viewType)) { };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            position -= mHeaders.size();
            if (position >= 0 && position < innerCount()) {
                mInner.onBindViewHolder(holder, position);
            }
        }
    }
}
