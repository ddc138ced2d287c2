package com.taltalia.eye.publico.widget.XRefreshView.listener;

/**
 * Tells XRefreshView whether its content is at the bottom, where a pull up loads more.
 */
public interface OnBottomLoadMoreTime {
    boolean isBottom();
}
