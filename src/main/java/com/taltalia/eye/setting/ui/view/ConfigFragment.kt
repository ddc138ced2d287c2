/*
 * Builds the settings screen from a view binding, sets each row to open its screen on click, and
 * on every resume works out again which rows show. The binding is held only from onCreateView to
 * onDestroyView, and onResume reaches it through a null check. Most rows start an activity by its
 * class or by an ARouter path, while device transfer is handed to the hosting MainActivity by
 * route.
 */
package com.taltalia.eye.setting.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.taltalia.core.ktx.download.ui.list.FileDownloadListActivity
import com.taltalia.core.ui.MainActivity
import com.taltalia.eye.publico.common.AppVariate
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.SettingFragmentConfigBinding
import com.taltalia.eye.setting.ui.telegram.TelegramAccountActivity

/**
 * The settings (/setting/config), in the main screen's drawer: the account, alarm notifications,
 * the app password (change or turn off, while it is on), Telegram alarm forwarding, device transfer
 * (shown in the main screen), the download manager and About.
 */
@Route(path = "/setting/config")
class ConfigFragment : Fragment() {
    /**
     * Held only while the view exists and set back to null in onDestroyView, so the fragment keeps
     * no destroyed view hierarchy.
     */
    private var binding: SettingFragmentConfigBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingFragmentConfigBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.ovUserSetting.setOnClickListener {
            // The account screen is reached by router path, with the flag param_logout_btn set to
            // true.
            ARouter.getInstance().build("/account/userSetting").withBoolean("param_logout_btn", true)
                .navigation(requireActivity())
        }
        binding.ovAlarmNotification.setOnClickListener { open(AlarmNotificationSettingActivity::class.java) }
        binding.ovPwdProtectModify.setOnClickListener { open(PwdProtectModifyActivity::class.java) }
        binding.ovPwdProtectCancel.setOnClickListener { open(PwdProtectCancelActivity::class.java) }
        // These two rows are found by id on the root view, not through binding fields.
        binding.root.findViewById<View>(R.id.ov_telegram).setOnClickListener { open(TelegramAccountActivity::class.java) }
        // The safe cast means that in any host other than MainActivity this click does nothing.
        binding.root.findViewById<View>(R.id.ov_device_transfer).setOnClickListener {
            (requireActivity() as? MainActivity)?.showRoute("/setting/deviceTransfer")
        }
        binding.ovDownloadManager.setOnClickListener { open(FileDownloadListActivity::class.java) }
        binding.ovAbout.setOnClickListener { ARouter.getInstance().build("/setting/ABOUT").navigation(requireActivity()) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // Checked on each resume, so a login done on another screen shows on return; the
            // account row exists only while logged in.
            ovUserSetting.visibility = if (AppVariate.isLoginSuccess()) View.VISIBLE else View.GONE
            // Both password rows share one visibility: both show while password protection is on,
            // and both are gone when it is off.
            val pwdProtect = if (SpUtil.getInstance().passwordProtect) View.VISIBLE else View.GONE
            ovPwdProtectModify.visibility = pwdProtect
            ovPwdProtectCancel.visibility = pwdProtect
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * An explicit intent with no extras; requireContext throws if the fragment is no longer
     * attached.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }
}
