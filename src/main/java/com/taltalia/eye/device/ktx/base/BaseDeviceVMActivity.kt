/*
 * Sets up each device screen in a fixed order: binding, back arrow, the device uid copied from the
 * intent into the view model, observers for the view model's messages and failed loads, then the
 * subclass's startObserve, initView and initData. A failed load opens one retry dialog, whose
 * retry button calls the view model's retry. The title bar helpers look views up by id and do
 * nothing on layouts without them. The loading and retry dialogs are dismissed when the screen is
 * destroyed.
 */
package com.taltalia.eye.device.ktx.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.taltalia.core.R
import com.taltalia.eye.publico.widget.dialog.MyDialog2
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel

/**
 * The base of the device screens: the view binding, the title bar (publico_titlebar, with a right
 * button), the device's uid handed from the intent to the view model, and the view model's
 * messages, failed loads (with a retry) and loading state. onCreate runs startObserve, initView,
 * then initData.
 */
abstract class BaseDeviceVMActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * The JVM getter is renamed so it does not clash with getBinding() below.
     */
    @get:JvmName("viewBinding")
    lateinit var binding: VB

    lateinit var mContext: Context

    private var loadingDialog: Dialog? = null
    private var retryDialog: MyDialog2? = null

    abstract fun getViewBinding(): VB

    abstract fun getBaseViewModel(): BaseDeviceViewModel

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun startObserve(): KtxBaseViewModel

    fun getBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // getViewBinding runs here, so binding cannot be read earlier in the lifecycle.
        binding = getViewBinding()
        setContentView(binding.root)
        findViewById<View>(R.id.title_iv_back)?.setOnClickListener { finish() }
        val viewModel = getBaseViewModel()
        // A missing extra leaves uid empty rather than null.
        viewModel.uid = intent.getStringExtra(EXTRA_UID) ?: ""
        viewModel.messageLiveData.observe(this) { showMessage(it) }
        // Only false acts; true, as set after a good load, is ignored.
        viewModel.loadRetState.observe(this) { if (!it) showRetry(viewModel) }
        // Observers come first, so values the view model posts during initView or initData are
        // delivered.
        startObserve()
        initView(savedInstanceState)
        initData()
    }

    private fun showRetry(viewModel: BaseDeviceViewModel) {
        // A second failure while the dialog is up does not stack another dialog.
        if (retryDialog?.isShowing == true) return
        retryDialog = MyDialog2(this).apply {
            setMessage(R.string.key_device_load_failed)
            setPositiveClickListener(R.string.key_retry) {
                // The dialog closes before retry, so a new failure can open a fresh one.
                dismiss()
                viewModel.retry()
            }
            setNegativeClickListener(R.string.cancel) { dismiss() }
            show()
        }
    }

    /** Puts the device's extras into an intent for another screen of the same device. */
    fun initIntent(intent: Intent) {
        // Copies only the uid, under EXTRA_UID, which the next screen's onCreate reads back.
        intent.putExtra(EXTRA_UID, getBaseViewModel().uid)
    }

    fun setTitlebar(title: String) {
        findViewById<TextView>(R.id.title_tv_title)?.text = title
    }

    /** The title bar keeps only its back arrow. */
    fun setRightBackBtn() {
        setRightImageButtonVisible(false)
    }

    fun setRightBtn(@DrawableRes icon: Int, onClick: () -> Unit) {
        findViewById<ImageView>(R.id.title_iv_right)?.apply {
            setImageResource(icon)
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    fun setRightImageButtonVisible(visible: Boolean) {
        findViewById<View>(R.id.title_iv_right)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setClickEvent(vararg views: View, onClick: (View) -> Unit) {
        views.forEach { view -> view.setOnClickListener { onClick(it) } }
    }

    fun showMessage(@StringRes resId: Int) {
        showMessage(getString(resId))
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showOrHideLoading(show: Boolean) {
        if (show) {
            // The dialog is made once and reused. It is not cancelable, so the back key does not
            // close it; only showOrHideLoading(false) does.
            val dialog = loadingDialog ?: Dialog(this).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
            }
            loadingDialog = dialog
            dialog.show()
        } else {
            // Hiding before any show does nothing.
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // The dialogs are attached to this activity's window, so they are dismissed before the
        // activity goes.
        loadingDialog?.dismiss()
        retryDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Same key as BaseDeviceActivity.EXTRA_UID, so screens built on either base read the uid
         * the other put in.
         */
        const val EXTRA_UID = "intent_device_uid"
    }
}
