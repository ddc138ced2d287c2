/*
 * Lays a FrameLayout for the pinned header over a ListView that fills this view. The list holds a
 * SectionAdapter that wraps the owner's adapter row for row, putting each row's header above it
 * and hiding the header except on a section's first row. On every scroll, the list's own listener
 * pins the header of the first visible row and then forwards the event to the owner's listener.
 * Data changes in the owner's adapter also repin the header.
 */
package com.taltalia.eye.publico.widget.stickyListHeaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list whose rows are grouped under headers: the first row of each section carries its header,
 * and the header of the topmost visible row stays pinned over the list while it scrolls. Positions
 * (clicks, visible rows) are those of the adapter's rows; headers take none.
 */
public class StickyListHeadersListView extends FrameLayout {
    private final ListView list;
    private final FrameLayout pinned;
    private StickyListHeadersAdapter adapter;
    private AbsListView.OnScrollListener onScrollListener;
    private View pinnedHeader;
    private SectionAdapter sectionAdapter;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        pinned = new FrameLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the list so that it is drawn on top of it; its height follows the header it
        // holds.
        addView(pinned, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This listener is set once and never replaced, because setOnScrollListener only stores
        // the owner's listener; pinning keeps working whatever the owner sets.
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                pinHeader(firstVisibleItem);
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    private void pinHeader(int position) {
        // With no adapter, or with a position outside it, as in an empty list, the pinned header
        // is cleared.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            pinned.removeAllViews();
            pinnedHeader = null;
            return;
        }
        // The current pinned view goes back as the convert view; if the adapter reuses it, nothing
        // is removed or added, and only a new view replaces it.
        View header = adapter.getHeaderView(position, pinnedHeader, pinned);
        if (header != pinnedHeader) {
            pinned.removeAllViews();
            pinned.addView(header);
            pinnedHeader = header;
        }
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        // Unhooks the previous wrapper from its adapter so that adapter's changes no longer reach
        // this list.
        if (sectionAdapter != null) {
            sectionAdapter.delegate.unregisterDataSetObserver(sectionAdapter.observer);
        }
        this.adapter = adapter;
        // The new wrapper registers on adapter at once, so adapter must not be null.
        sectionAdapter = new SectionAdapter(adapter);
        list.setAdapter(sectionAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        list.setOnItemLongClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    public int getFirstVisiblePosition() {
        return list.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return list.getLastVisiblePosition();
    }

    /** Each row of the adapter, with its section's header above it when it is the section's first. */
    private class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter delegate;
        private final DataSetObserver observer;

        SectionAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    // Repins for the row that is now first visible, since the data under it may
                    // have changed.
                    pinHeader(list.getFirstVisiblePosition());
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            delegate.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            // One list row for each adapter row, with no positions for headers, so positions and
            // ids match the owner's adapter.
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            View oldHeader = null;
            View oldItem = null;
            // A recyclable row is one that this adapter built: a LinearLayout with the header and
            // the item as its two children, which are handed back to the owner's adapter for
            // reuse.
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
                row = (LinearLayout) convertView;
                oldHeader = row.getChildAt(0);
                oldItem = row.getChildAt(1);
                row.removeAllViews();
            } else {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
            }
            // A header view is made for every row, even where it stays hidden, so each row keeps
            // the same two-child shape for reuse.
            View header = delegate.getHeaderView(position, oldHeader, row);
            // A row starts a section when it is the first row or its header id differs from the
            // row above: with ids 1, 1, 2 the headers of rows 0 and 2 show and row 1's is hidden.
            boolean first = position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1);
            header.setVisibility(first ? VISIBLE : GONE);
            row.addView(header);
            row.addView(delegate.getView(position, oldItem, row));
            return row;
        }
    }
}
