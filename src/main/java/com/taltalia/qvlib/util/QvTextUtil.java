/*
 * Validates digit-only and letter-plus-digit strings, and puts coloured, optionally tappable spans
 * into a TextView. Callers describe each fragment with a ClickBlock. setClickText finds fragments
 * in a finished text, while setClickText2 inserts one fragment into a format string and works out
 * where it landed. Both resolve colours through the view's context. Where a span can be tapped,
 * they install LinkMovementMethod so that taps reach the ClickableSpan.
 */
package com.taltalia.qvlib.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.regex.Pattern;

/**
 * Text checks, and texts with marked (clickable) parts.
 */
public class QvTextUtil {
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    /**
     * The lookaheads demand at least one digit and one ASCII letter, and the class allows nothing
     * else, so "abc123" passes while "abc" and "abc_1" fail.
     */
    private static final Pattern LETTER_AND_NUM = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");

    /** Digits only. */
    public static boolean checkNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean checkLetterAndNum(String str) {
        return str != null && LETTER_AND_NUM.matcher(str).matches();
    }

    /** A part of a text shown in its own colour, optionally underlined, and tappable with a listener. */
    public static class ClickBlock {
        final String text;
        final boolean underline;
        final int colorRes;
        final View.OnClickListener listener;

        public ClickBlock(String text, boolean underline, @ColorRes int colorRes, View.OnClickListener listener) {
            this.text = text;
            this.underline = underline;
            this.colorRes = colorRes;
            this.listener = listener;
        }
    }

    /** Shows text in the view with each block's first occurrence marked (and clickable) as it asks. */
    public static void setClickText(TextView view, String text, ClickBlock... blocks) {
        SpannableString span = new SpannableString(text);
        boolean clickable = false;
        for (ClickBlock block : blocks) {
            // Only the first match is marked; isEmpty also covers a null fragment, so empty, null
            // and absent fragments are all skipped.
            int start = TextUtils.isEmpty(block.text) ? -1 : text.indexOf(block.text);
            if (start < 0) {
                continue;
            }
            int end = start + block.text.length();
            int color = ContextCompat.getColor(view.getContext(), block.colorRes);
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (block.underline) {
                span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (block.listener != null) {
                clickable = true;
                // The repaint repeats the block's colour and underline choice, since
                // ClickableSpan's default drawing uses the link colour and always underlines.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        block.listener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(block.underline);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without the movement method, taps never reach a ClickableSpan; the transparent highlight
        // hides the tint over a tapped fragment.
        if (clickable) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setHighlightColor(Color.TRANSPARENT);
        }
        view.setText(span);
    }

    /** Shows format with its "%s" replaced by the block's text, drawn as the block says. */
    public static void setClickText2(TextView textView, String format, ClickBlock block) {
        // A format without "%s" gets the fragment appended, e.g. "Read " and "terms" give "Read
        // terms" with the span starting at index 5.
        String text = format.contains("%s") ? String.format(format, block.text) : format + block.text;
        SpannableString span = new SpannableString(text);
        // The start is the formatted length of the text before "%s", so earlier specifiers are
        // expanded first; "Agree to %s" with "terms" gives start 9 and end 14.
        int start = format.contains("%s")
                ? String.format(format.substring(0, format.indexOf("%s")), block.text).length()
                : format.length();
        int end = start + block.text.length();
        int color = ContextCompat.getColor(textView.getContext(), block.colorRes);
        // The span is clickable even with a null listener, which then makes a tap do nothing.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (block.listener != null) {
                    block.listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(block.underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
