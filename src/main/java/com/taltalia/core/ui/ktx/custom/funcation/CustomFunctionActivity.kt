/*
 * Debug screen that toggles four feature settings: Persian calendar, sub share, the IP-add VSU
 * mode and VDP. initView shows the current values read from AppConfig and SpUtil and routes
 * clicks: the three switches go to the view model, and the mode row opens a list dialog that
 * writes the choice directly. startObserve refreshes the switches from the view model's observable
 * state. Each VDP state received also wipes the stored server and user data and restarts the app.
 */
package com.taltalia.core.ui.ktx.custom.funcation

import android.os.Bundle
import com.taltalia.core.QvCore
import com.taltalia.core.R
import com.taltalia.core.databinding.DebugActivityCustomFunctionBinding
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.common.AppVariate
import com.taltalia.eye.publico.database.AppDatabase
import com.taltalia.eye.publico.entity.AppInfo
import com.taltalia.eye.publico.entity.TypeBaseItem
import com.taltalia.eye.publico.ktx.mvvm.BaseVMActivity
import com.taltalia.eye.publico.tdialog.base.TBaseAdapter
import com.taltalia.eye.publico.tdialog.list.TListDialog
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.eye.publico.util.SystemUtil
import com.taltalia.publico.common.SDKConfig
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomFunctionActivity : BaseVMActivity<DebugActivityCustomFunctionBinding>(), CustomFunctionContract.View {

    private val viewModel: CustomFunctionViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.debug_custom_function))

        with(binding) {
            // The initial states are read synchronously here; later changes arrive through the
            // observers in startObserve.
            showUsePersianCalendarState(AppConfig.IS_USE_PERSIAN_CALENDAR)
            showSupportSubShare(AppConfig.IS_SUPPORT_SUB_SHARE)
            showIpAddVsuMode(AppConfig.IP_ADD_VSU_MODE)
            showSupportVdp(SpUtil.getInstance().isSupportVdp)

            setClickEvent(
                arrayOf(ovUsePersianCalendar, ovSupportSubShare, ovIpAddVsuMode, ovUseVdp)
            ) {
                when (it) {
                    ovUsePersianCalendar -> viewModel.switchUsePersianCalendar()
                    ovSupportSubShare -> viewModel.switchSupportSubShare()
                    ovIpAddVsuMode -> showSelectIpAddVsuModeDialog()
                    ovUseVdp -> {
                        // 已登录且不支持合并访客模式时，不允许在此切换
                        if (AppVariate.isLoginSuccess() && !AppConfig.IS_SUPPORT_MERGE_VISITORMODE) {
                            showMessage(R.string.key_switch_service_hint)
                            // Returning from the click lambda skips switchSupportVdp, so the VDP
                            // observer and its reset and restart never run.
                            return@setClickEvent
                        }
                        viewModel.switchSupportVdp()
                    }
                }
            }
        }
    }

    override fun showIpAddVsuMode(mode: Int) {
        // Modes 0, 1 and 2 map to subtitle strings; any other value gives null, and the subtitle
        // keeps its previous text.
        when (mode) {
            0 -> R.string.debug_ip_add_mode_no_support
            1 -> R.string.debug_ip_add_mode_https
            2 -> R.string.debug_ip_add_mode_all
            else -> null
        }?.let {
            binding.ovIpAddVsuMode.setSubName(it)
        }
    }

    override fun showSelectIpAddVsuModeDialog() {
        TListDialog.Builder(supportFragmentManager)
            .setScreenWidthAspect(this, 0.8f)
            .setListLayoutRes(R.layout.core_publico_include_rv_list, 1)
            .setAdapter(IpAddVsuModeDialogAdapter(R.layout.core_publico_list_item_type, viewModel.getIpAddModeList()))
            .setOnAdapterItemClickListener(TBaseAdapter.OnAdapterItemClickListener<TypeBaseItem> { _, _, t, tDialog ->
                AppConfig.IP_ADD_VSU_MODE = t.type
                // The choice is stored both in memory in AppConfig and persisted through SpUtil.
                SpUtil.getInstance().ipAddVsuMode = t.type
                // Forced HTTPS is true only for mode 1; for example, choosing mode 2 or 0 sets it
                // to false.
                SDKConfig.IP_ADD_VSU_FORCE_HTTPS = AppConfig.IP_ADD_VSU_MODE == 1
                showIpAddVsuMode(t.type)
                tDialog.dismiss()
            })
            .create()
            .show()

    }

    override fun showSupportSubShare(isEnable: Boolean) {
        binding.ovSupportSubShare.setSwitchStatus(isEnable)
    }

    override fun showSupportVdp(isEnabled: Boolean) {
        binding.ovUseVdp.setSwitchStatus(isEnabled)
    }

    override fun showUsePersianCalendarState(isEnable: Boolean) {
        binding.ovUsePersianCalendar.setSwitchStatus(isEnable)
    }

    override fun initData() {
    }

    override fun getViewBinding(): DebugActivityCustomFunctionBinding {
        return DebugActivityCustomFunctionBinding.inflate(layoutInflater)
    }

    override fun startObserve(): KtxBaseViewModel {
        viewModel.apply {
            // These observers call the same show methods that initView uses for the initial state.
            usePersianCalendarState.observe(this@CustomFunctionActivity) {
                showUsePersianCalendarState(it)
            }
            supportSubShareState.observe(this@CustomFunctionActivity) {
                showSupportSubShare(it)
            }
            //切换vdp状态
            supportVdpState.observe(this@CustomFunctionActivity) {
                // Each VDP value this observer receives runs the full reset below, whether the
                // value is true or false.
                showSupportVdp(it)
                // The saved server address, the no-login user name, the last server address, the
                // preview channel map, the app info and the database are all cleared first. The
                // restart comes last, so the app starts again with none of the old state.
                QvCore.getInstance().clearLocalServerAddress()
                com.taltalia.qvweb.publico.utils.SpUtil.getInstance().setNoLoginUserName("")
                SpUtil.getInstance().lastServerAddress = ""
                SpUtil.getInstance().setPreviewChannelMap(null)
                AppInfo.getInstance().clearAppInfo()
                AppDatabase.clearAll()
                hideSoftInput()
                SystemUtil.restartApp(mContext)
            }
        }
        // The view model returned is the same one whose state is observed above.
        return viewModel
    }

}
