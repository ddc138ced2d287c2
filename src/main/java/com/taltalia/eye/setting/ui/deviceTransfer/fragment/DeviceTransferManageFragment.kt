/*
 * Shows a two-tab pager of DeviceAllTransferFragment pages, titled "transfer to" and "transfer
 * from", under a title bar whose menu button opens the drawer through MainService. The starting
 * tab comes from the "push_request_type" argument, where 8 selects the second tab. The arguments
 * are cleared after each read, so a push request is applied only once. positionOuter holds the
 * current tab and is shared by the page listener, onResume and onHiddenChanged. Each time a page
 * is selected or the screen is shown again, that page's refresh(false) runs.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.core.export.service.MainService
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseFragment
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.SettingActivityTransferMangerBinding
import kotlin.jvm.JvmField

@Route(path = "/setting/deviceTransfer")
class DeviceTransferManageFragment : TitlebarBaseFragment<SettingActivityTransferMangerBinding, IPresenter>() {
    /**
     * Set by ARouter injection and stays null until then, so every use goes through a safe call.
     */
    @Autowired
    @JvmField
    var mainService: MainService? = null
    /**
     * Index of the selected tab (0 or 1), kept across resumes unless a request type or refresh
     * flag overrides it.
     */
    var positionOuter = 0
    private var adapter: TabFragmentPagerAdapter? = null
    var requestType = -1
    var isRefresh = false
    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): SettingActivityTransferMangerBinding {
        return SettingActivityTransferMangerBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8714_DeviceTransfer), R.drawable.selector_title_menu) {
            mainService?.toggleDrawer()
        }
        // A missing key yields 0, so the first tab is the default unless the value is 8.
        requestType = arguments?.getInt("push_request_type") ?: 0
        val fragments = childFragmentManager.fragments
        val mFragments = ArrayList<Fragment>()
        // If childFragmentManager already holds pages, for example after the fragment is
        // recreated, those pages are reused in their existing order instead of being added a
        // second time.
        if (fragments.isEmpty()) {
            mFragments.add(DeviceAllTransferFragment.newInstance(true))
            mFragments.add(DeviceAllTransferFragment.newInstance(false))
        } else {
            for (i in fragments.indices) {
                if (fragments[i] is DeviceAllTransferFragment){
                    mFragments.add(fragments[i])
                }
            }
        }
        adapter = TabFragmentPagerAdapter(childFragmentManager, mFragments)
        binding?.apply {
            vpMain.adapter = adapter
            vpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    positionOuter = position
                    // The cast holds because mFragments only ever contains
                    // DeviceAllTransferFragment instances.
                    val fragment = adapter!!.getItem(positionOuter) as DeviceAllTransferFragment
                    fragment.refresh(false)
                }
            })
            tlMain.setupWithViewPager(binding!!.vpMain)
            // Example: push_request_type 8 gives positionOuter 1, which is the "transfer from"
            // tab.
            positionOuter = if (requestType == 8) 1 else 0
            binding?.tlMain?.getTabAt(positionOuter)?.select()
            // Once cleared, the onResume that follows reads 0 and false, so it hits the else
            // branch and keeps positionOuter as set here.
            arguments?.clear()
        }
    }

    override fun processLogic() {
    }

    override fun onResume() {
        super.onResume()
        requestType = arguments?.getInt("push_request_type") ?: -1
        isRefresh = arguments?.getBoolean("transfer_manager") ?: false
        // Types 9 and 10 force the first tab and 8 forces the second. For any other type, the
        // transfer_manager flag resets to the first tab, and otherwise the current tab is kept.
        positionOuter = when(requestType){
            8 -> 1
            9, 10 -> 0
            else -> if (isRefresh) 0 else positionOuter
        }

        binding?.tlMain?.getTabAt(positionOuter)?.select()
        arguments?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun setListener() {
    }

    /**
     * Hiding and showing are routed to onPause and onResume, so fresh arguments are applied again
     * when the screen reappears. The visible page is then refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onPause()
        else {
            onResume()
            val fragment = adapter!!.getItem(positionOuter) as DeviceAllTransferFragment
            fragment.refresh(false)
        }
    }

    /**
     * Serves a fixed page list. Only indices 0 and 1 get titles, and any other index gets an empty
     * title.
     */
    inner class TabFragmentPagerAdapter(fm: FragmentManager, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(i: Int): Fragment {
            return mFragments[i]
        }

        override fun getPageTitle(i: Int): CharSequence {
            return if (i == 0) {
                getString(R.string.K8715_TransferTo)
            } else if (i == 1) {
                getString(R.string.K8716_TransferFrom)
            } else ""
        }
    }
}
