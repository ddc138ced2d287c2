package com.taltalia.eye.publico.dialog.item;

/**
 * One line of a BottomItemPopupWindow: a title, a cancel line (closes the window), or an item
 * that runs its action and closes the window.
 */
public class PopItemAction {
    public enum PopItemStyle {Title, Cancel, Normal}

    final String text;
    final int textId;
    final PopItemStyle style;
    final Runnable action;

    public PopItemAction(String text, PopItemStyle style) {
        this.text = text;
        this.textId = 0;
        this.style = style;
        this.action = null;
    }

    public PopItemAction(int textId, Runnable action) {
        this.text = null;
        this.textId = textId;
        this.style = PopItemStyle.Normal;
        this.action = action;
    }
}
