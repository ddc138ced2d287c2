package com.taltalia.eye.publico.ktx.mvvm

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.taltalia.core.R
import com.taltalia.core.databinding.PublicoIncludeTitleBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel

/**
 * The base of the screens that keep their state in a view model: the view binding, the included
 * title bar (publico_titlebar: its back arrow finishes), then initView, startObserve (the screen's
 * view model, whose messages are shown as toasts) and initData.
 */
abstract class BaseVMActivity<VB : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: VB
    protected lateinit var mContext: Context
    private var titleBinding: PublicoIncludeTitleBinding? = null

    abstract fun getViewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun startObserve(): KtxBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = getViewBinding()
        setContentView(binding.root)
        binding.root.findViewById<View>(R.id.publico_titlebar)?.let {
            titleBinding = PublicoIncludeTitleBinding.bind(it).apply { titleIvBack.setOnClickListener { finish() } }
        }
        initView(savedInstanceState)
        val viewModel = startObserve()
        if (viewModel is BaseDeviceViewModel) {
            viewModel.messageLiveData.observe(this) { showMessage(it) }
        }
        initData()
    }

    fun setTitlebar(title: String) {
        titleBinding?.titleTvTitle?.text = title
    }

    /** One click handler for several views; it is told which view was clicked. */
    fun setClickEvent(views: Array<out View>, onClick: (View) -> Unit) {
        views.forEach { view -> view.setOnClickListener { onClick(it) } }
    }

    fun showMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    fun hideSoftInput() {
        val focus = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
