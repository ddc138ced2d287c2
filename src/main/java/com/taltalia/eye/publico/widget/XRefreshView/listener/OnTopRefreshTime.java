package com.taltalia.eye.publico.widget.XRefreshView.listener;

/**
 * Tells XRefreshView whether its content is at the top, where a pull down refreshes.
 */
public interface OnTopRefreshTime {
    boolean isTop();
}
