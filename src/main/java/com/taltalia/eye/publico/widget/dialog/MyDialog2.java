/*
 * Builds a dialog from one inflated layout whose title, message, input line and two buttons are
 * found once in the constructor and kept. The setters fill these views in and make the hidden
 * parts visible as they are used. The input line's filter is rebuilt from both the stored regex
 * and the stored byte limit whenever either changes, so the two can be set in any order. Builder
 * covers the common case: a message with confirm and cancel, where confirm dismisses the dialog
 * before it runs the action.
 */
package com.taltalia.eye.publico.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltalia.core.R;
import com.taltalia.eye.publico.common.InputCheckHelper;

/**
 * A message dialog with an optional title and input line and up to two buttons.
 */
public class MyDialog2 extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final EditText etInput;
    private final Button btPositive;
    private final Button btNegative;
    /**
     * Both settings are kept so that each filter setter can pass the other's current value as
     * well; until it is set, the helper gets "" or -1.
     */
    private String inputRegex = "";
    private int inputMaxBytes = -1;

    public interface OnClickListener {
        void onClick();
    }

    /** The positive button's listener, as the alarm screens name it. */
    public interface onPositiveClickListener extends OnClickListener {
    }

    /** The negative button's listener, as the alarm screens name it. */
    public interface onNegativeClickListener extends OnClickListener {
    }

    public MyDialog2(Context context) {
        super(context);
        LinearLayout root = (LinearLayout) View.inflate(context, R.layout.publico_dialog_my_dialog2, null);
        tvTitle = root.findViewById(R.id.dialog_tv_title);
        tvMessage = root.findViewById(R.id.dialog_tv_message);
        etInput = root.findViewById(R.id.dialog_et_input);
        btPositive = root.findViewById(R.id.dialog_bt_positive);
        btNegative = root.findViewById(R.id.dialog_bt_negative);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // Only setTitle makes the title visible here, so a dialog without a title never shows it.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(int resId) {
        tvMessage.setText(resId);
    }

    public void setEditHintText(int resId) {
        etInput.setHint(resId);
        etInput.setVisibility(View.VISIBLE);
    }

    public void setEtInputMaxBytes(int maxBytes) {
        inputMaxBytes = maxBytes;
        InputCheckHelper.setEditTextInputFilter(etInput, inputRegex, inputMaxBytes, true);
    }

    public void setEtInputFilterRegex(String regex) {
        inputRegex = regex;
        InputCheckHelper.setEditTextInputFilter(etInput, inputRegex, inputMaxBytes, true);
    }

    /**
     * Choosing the input type also shows the input line, as setEditHintText does.
     */
    public void setEditPwd(boolean isPwd) {
        etInput.setInputType(isPwd ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        etInput.setVisibility(View.VISIBLE);
    }

    public String getEditText() {
        return etInput.getText().toString();
    }

    public void setPositiveClickListener(int textId, OnClickListener listener) {
        btPositive.setText(textId);
        btPositive.setVisibility(View.VISIBLE);
        // The click only calls the listener; the dialog stays open unless the listener dismisses
        // it, as Builder's confirm does.
        btPositive.setOnClickListener(v -> listener.onClick());
    }

    public void setNegativeClickListener(int textId, OnClickListener listener) {
        btNegative.setText(textId);
        btNegative.setVisibility(View.VISIBLE);
        btNegative.setOnClickListener(v -> listener.onClick());
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * This is the only setter here that can hide the input line again.
     */
    public void setShowOrHideEdit(boolean show) {
        etInput.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public EditText getEditTextView() {
        return etInput;
    }

    /** Dialogs with a message, a confirm button that runs the action and closes, and a cancel. */
    public static class Builder {
        /**
         * The confirm button dismisses the dialog before onConfirm runs, so the action takes place
         * after this dialog is gone; cancel only dismisses.
         */
        public static MyDialog2 GenerateCommonDialog(Context context, String message, OnClickListener onConfirm) {
            MyDialog2 dialog = new MyDialog2(context);
            dialog.setMessage(message);
            dialog.setPositiveClickListener(R.string.general_confirm, () -> {
                dialog.dismiss();
                onConfirm.onClick();
            });
            dialog.setNegativeClickListener(R.string.cancel, dialog::dismiss);
            return dialog;
        }

        /**
         * The message is looked up from its resource id and the dialog is shown at once; use
         * GenerateCommonDialog to change the dialog before it shows.
         */
        public static void ShowCommonDialog(Context context, int messageId, OnClickListener onConfirm) {
            GenerateCommonDialog(context, context.getString(messageId), onConfirm).show();
        }
    }
}
