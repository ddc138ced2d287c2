/*
 * The setters only store values, and onCreate reads them once when the dialog is first built, so
 * they take effect only if called before then. The confirm button follows the checkbox and is
 * enabled exactly while the box is checked. Neither button closes the dialog itself; that is left
 * to the listeners.
 */
package com.taltalia.eye.account.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.taltalia.eye.account.R

/**
 * An agreement to read (HTML text) and then accept or decline. Accepting needs the "read and
 * agree" box checked.
 */
class ProtocolCheckDialog(activity: Activity) : Dialog(activity) {
    private var titleId = 0
    private var message: String? = null
    private var confirmCheck = false
    private var negativeListener: (() -> Unit)? = null
    private var positiveListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_dialog_protocol_check)
        // Zero keeps whatever title the layout has.
        if (titleId != 0) findViewById<TextView>(R.id.dialog_tv_title).setText(titleId)
        findViewById<TextView>(R.id.dialog_tv_message).text =
            Html.fromHtml(message ?: "", Html.FROM_HTML_MODE_LEGACY)
        val positive = findViewById<Button>(R.id.dialog_bt_positive)
        val check = findViewById<CheckBox>(R.id.dialog_cb_confirm)
        // The listener goes on before the checkbox is set, and the button is also set directly,
        // because setting an unchanged state fires no change.
        check.setOnCheckedChangeListener { _, isChecked -> positive.isEnabled = isChecked }
        check.isChecked = confirmCheck
        positive.isEnabled = confirmCheck
        positive.setOnClickListener { positiveListener?.invoke() }
        findViewById<Button>(R.id.dialog_bt_negative).setOnClickListener { negativeListener?.invoke() }
    }

    /**
     * Overrides the Dialog title call so that it only keeps the string resource for onCreate.
     */
    override fun setTitle(titleId: Int) {
        this.titleId = titleId
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setConfirmCheck(check: Boolean) {
        confirmCheck = check
    }

    fun setNegativeClickListener(listener: () -> Unit) {
        negativeListener = listener
    }

    fun setPositiveClickListener(listener: () -> Unit) {
        positiveListener = listener
    }
}
