/*
 * A bare titled screen whose one entry opens CustomFunctionActivity. It keeps no state and has
 * nothing to load, so processLogic is empty.
 */
package com.taltalia.core.ui.activity

import android.os.Bundle
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.core.R
import com.taltalia.core.databinding.DebugActivityDebugBinding
import com.taltalia.core.ui.ktx.custom.funcation.CustomFunctionActivity
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity

/**
 * The hidden debug page (from the About page's tap sequence): it leads to the custom functions.
 */
class DebugActivity : TitlebarBaseActivity<DebugActivityDebugBinding, IPresenter>() {

    /**
     * The shared SimpleIPresenter object fills the presenter slot; nothing on this screen calls
     * it.
     */
    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun getViewBinding() = DebugActivityDebugBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.debug_title))
    }

    override fun setListener() {
        binding.ovCustomFunction.setOnClickListener { startActivity(CustomFunctionActivity::class.java) }
    }

    override fun processLogic() {}
}
