/*
 * Shows a pull-to-refresh list of device transfer records and hands all data loading to a
 * presenter, which calls back into the show methods. One mode flag, taken from the fragment
 * arguments, picks whether the start button appears and which request code and "transfer_type"
 * extra go with each launched screen, and it is also passed to the presenter. Refresh replaces the
 * shared list, load-more appends to it, and an offline refresh clears it. Any RESULT_OK coming
 * back from a launched screen reloads the list.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalia.common.base.App
import com.taltalia.eye.publico.base.BaseFragment
import com.taltalia.eye.publico.common.AppVariate
import com.taltalia.eye.publico.util.NetworkUtils
import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.SettingFragmentDeviceAllTransferBinding
import com.taltalia.eye.setting.ui.deviceTransfer.SelectDeviceToTransferActivity
import com.taltalia.eye.setting.ui.deviceTransfer.SelectTransferDetailsActivity
import com.taltalia.eye.setting.ui.deviceTransfer.adapter.DeviceTransferAdapter
import com.taltalia.eye.setting.ui.deviceTransfer.contract.DeviceAllTransferContract
import com.taltalia.eye.setting.ui.deviceTransfer.model.DeviceAllTransferModel
import com.taltalia.eye.setting.ui.deviceTransfer.presenter.DeviceAllTransferPresenter
import com.taltalia.qvlib.util.ClickFilter
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp.ContentBean.TransferenceList

class DeviceAllTransferFragment :
    BaseFragment<SettingFragmentDeviceAllTransferBinding, DeviceAllTransferContract.Presenter>(),
    DeviceAllTransferContract.View {
    /**
     * Read from the "transfer_manager" argument in initView; stays false until then.
     */
    private var isTransferTo = false
    /**
     * This single instance is shared with the adapter and is only changed in place, each time
     * followed by notifyDataSetChanged.
     */
    private val transferFormInfoList = mutableListOf<TransferenceList>()
    /**
     * Built without synchronization on first access, wrapping the same list instance as
     * transferFormInfoList.
     */
    private val allTransferAdapter by lazy(LazyThreadSafetyMode.NONE) { DeviceTransferAdapter(transferFormInfoList) }

    /**
     * Saved after each successful refresh or load-more and restored into srlMain when the
     * listeners are set.
     */
    private var alarmInfoLastRefreshTime: Long = 0

    override fun createPresenter(): DeviceAllTransferContract.Presenter {
        return DeviceAllTransferPresenter(DeviceAllTransferModel(), this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): SettingFragmentDeviceAllTransferBinding {
        return SettingFragmentDeviceAllTransferBinding.inflate(inflater, container, false)
    }

    override fun processLogic() {
        p.setMode(isTransferTo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so a result from either REQUESTCODE_TO or
        // REQUESTCODE_FROM reloads the list.
        if(resultCode == Activity.RESULT_OK) {
            p.getTransferList(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to false when there are no arguments or the key is missing.
        isTransferTo = arguments?.getBoolean("transfer_manager") ?: false
        binding?.rvList?.adapter = allTransferAdapter
        binding?.rvList?.layoutManager = LinearLayoutManager(mContext)
    }

    override fun setListener() {
        allTransferAdapter.setOnClickListener {
            dealItemClick(it)
        }
        binding?.run {
            srlMain.restoreLastRefreshTime(alarmInfoLastRefreshTime)
            srlMain.setAutoRefresh(true)
            srlMain.setPullLoadEnable(true)
            srlMain.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {

                override fun onRefresh() {
                    // When offline, the spinner is stopped and the list is emptied, so no stale
                    // rows stay on screen.
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        showMessage(R.string.key_general_network_unavailable)
                        srlMain.stopRefresh()
                        transferFormInfoList.clear()
                        allTransferAdapter.notifyDataSetChanged()
                        return
                    }
                    p.getTransferList(true)
                }

                override fun onLoadMore() {
                    if (!NetworkUtils.isNetworkAvailable(App.instances)) {
                        showMessage(R.string.key_general_network_unavailable)
                        srlMain.stopLoadMore()
                        transferFormInfoList.clear()
                        allTransferAdapter.notifyDataSetChanged()
                        return
                    }
                    // The presenter works out the next page index from the rows already loaded.
                    p.getLoadMoreTransferList(true, p.getTransferIndex(transferFormInfoList))
                }
            })
            btStartTransfer.setOnClickListener {
                if (!NetworkUtils.isNetworkAvailable(App.instances)) {
                    showMessage(R.string.key_general_network_unavailable)
                    return@setOnClickListener
                }
                p.queryDeviceList(true, false)
            }
            if (isTransferTo)
                btStartTransfer.visibility = View.VISIBLE
            else btStartTransfer.visibility = View.GONE
        }
    }

    /**
     * Sends show and hide transactions through the same onPause and onResume code as normal
     * lifecycle changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden && AppVariate.fragmentTagDeviceTransfer == AppVariate.currentFragmentTag) {

        }
    }

    /**
     * Replaces the whole list rather than merging it, then stops the refresh spinner and records
     * the refresh time.
     */
    override fun showTransferList(list: List<TransferenceList>) {
        this.transferFormInfoList.run {
            clear()
            addAll(list)
        }
        allTransferAdapter.notifyDataSetChanged()
        binding?.srlMain?.stopRefresh()
        alarmInfoLastRefreshTime = binding?.srlMain?.lastRefreshTime ?: 0
    }

    /**
     * Appends a page to the current list without removing duplicates.
     */
    override fun showLoadMoreTransferList(list: List<TransferenceList>) {
        transferFormInfoList.addAll(list)
        allTransferAdapter.notifyDataSetChanged()
        binding?.srlMain?.stopLoadMore()
        alarmInfoLastRefreshTime = binding?.srlMain?.lastRefreshTime ?: 0
    }

    override fun stopMoreLoading() {
        binding?.srlMain?.stopLoadMore()
    }

    override fun showDeviceList() {
        val intent = Intent(activity, SelectDeviceToTransferActivity::class.java)
        // Copied into an ArrayList so the list goes in as a Serializable extra.
        intent.putExtra("transfer_list_info", ArrayList(transferFormInfoList))
        if (isTransferTo) {
            // The request code only records the mode; onActivityResult handles both codes the same
            // way.
            startActivityForResult(intent, REQUESTCODE_TO)
        } else {
            startActivityForResult(intent, REQUESTCODE_FROM)
        }
    }

    private fun dealItemClick(transitionAlarmInfo: TransferenceList) {
        // Returns early, launching nothing, whenever ClickFilter.filter() reports true.
        if (ClickFilter.filter()) return
        val intent = Intent(activity, SelectTransferDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("transfer_info", transitionAlarmInfo)
        bundle.putBoolean("transfer_type", isTransferTo)
        intent.putExtras(bundle)
        if (isTransferTo) {
            startActivityForResult(intent, REQUESTCODE_TO)
        } else {
            startActivityForResult(intent, REQUESTCODE_FROM)
        }
    }

    private fun showNothing(isNothing: Boolean) {
        binding?.run {
            if (isNothing) {
                llNothing.visibility = View.VISIBLE
            } else {
                llNothing.visibility = View.GONE
            }
        }
    }

    /**
     * The list is cleared before the network check, so calling this while offline leaves the list
     * empty with only a message shown.
     */
    fun refresh(isNeedRefresh: Boolean) {
        transferFormInfoList.clear()
        allTransferAdapter.notifyDataSetChanged()
        // Skips loading when no presenter exists yet; the list is still cleared.
        if (p != null) {
            if (!NetworkUtils.isNetworkAvailable(App.instances)) {
                showMessage(R.string.key_general_network_unavailable)
                return
            }
            p.getTransferList(isNeedRefresh)
        }
    }

    companion object {
        /**
         * Passed to startActivityForResult to mark the mode a screen was launched in.
         */
        val REQUESTCODE_TO = 100
        val REQUESTCODE_FROM = 101

        /**
         * Stores the flag under the same "transfer_manager" key that initView reads.
         */
        fun newInstance(transferManager: Boolean) =
            DeviceAllTransferFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("transfer_manager", transferManager)
                }
            }
    }
}
