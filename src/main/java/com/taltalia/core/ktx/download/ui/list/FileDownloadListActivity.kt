/*
 * Shows two FileDownloadListFragment pages in a ViewPager, with a TabLayout over it. initView
 * either creates the two fragments with arguments 0 and 1, or reuses the ones the fragment manager
 * already holds after the activity is recreated. It then hands them to the private pager adapter,
 * which serves them by position and names pages 0 and 1. startObserve starts a device-list query
 * and returns a new base view model.
 */
package com.taltalia.core.ktx.download.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.taltalia.common.base.App
import com.taltalia.core.R
import com.taltalia.core.databinding.ActivityFileDownloadListBinding
import com.taltalia.eye.publico.ktx.mvvm.BaseVMActivity
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper
import com.taltalia.qvlib.util.LogUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel

class FileDownloadListActivity : BaseVMActivity<ActivityFileDownloadListBinding>() {

    private var adapter: TabFragmentPagerAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_download_manager))
        // After recreation, FragmentPagerAdapter finds its earlier fragments by tag and does not
        // call getItem again, so new instances made here would never be shown.
        val fragments = supportFragmentManager.fragments
        val fragmentList = ArrayList<Fragment>(2)
        if (fragments.isEmpty()) {
            // Arguments 0 and 1 match the positions that getPageTitle names as downloading and
            // downloaded.
            fragmentList.add(FileDownloadListFragment.newInstance(0))
            fragmentList.add(FileDownloadListFragment.newInstance(1))
        } else {
            // Fragments of any other type held by the manager are skipped, so only list fragments
            // reach the adapter.
            fragments.forEach {
                if (it is FileDownloadListFragment) {
                    fragmentList.add(it)
                }
            }
        }

        adapter = TabFragmentPagerAdapter(supportFragmentManager, fragmentList)
        with(binding) {
            vpMain.adapter = adapter
            vpMain.addOnPageChangeListener(FileDownloadListPageChangeListener())
            // setupWithViewPager builds the tabs from the adapter's count and page titles, so the
            // tabs exist only after this call; that is why the long-press listeners are set below
            // it.
            tlMain.setupWithViewPager(vpMain)
        }

        // Long presses on the tabs are consumed without action
        with(binding.tlMain) {
            // getTabAt returns null for a missing index, and the ?. calls then skip that tab.
            val tab0 = getTabAt(0)
            val tab1 = getTabAt(1)
            tab0?.view?.setOnLongClickListener { true }
            tab1?.view?.setOnLongClickListener { true }
        }
    }

    override fun initData() {
    }

    @SuppressLint("CheckResult")
    override fun startObserve(): KtxBaseViewModel {
        // The emitted value is ignored and only errors are logged; the subscription is not kept,
        // which is why CheckResult is suppressed.
        SdkDeviceCoreHelper.getInstance().queryDeviceList(false)
            .subscribe(
                {
                },
                {
                    LogUtil.printStackTrace(it)
                },
                {
                }
            )
        return KtxBaseViewModel()
    }

    override fun getViewBinding() = ActivityFileDownloadListBinding.inflate(layoutInflater)

    /**
     * getCount is the list size, so getItem is only asked for indexes inside mFragments.
     */
    private class TabFragmentPagerAdapter(fm: FragmentManager, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        // Any position other than 0 or 1 gets an empty title.
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> App.getContext().getString(R.string.key_downloading)
                1 -> App.getContext().getString(R.string.key_downloaded)
                else -> ""
            }
        }
    }
}
