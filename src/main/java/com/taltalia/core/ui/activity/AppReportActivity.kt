/*
 * Builds the feedback form and passes a filled one to the presenter. processLogic asks the
 * presenter to init, which answers through showDeviceList with the devices for the choice. The
 * send button hands the title, the text, the chosen device and the log choice to sendLog. The
 * presenter answers through showSendEmail with an intent, which is started here, or a message is
 * shown when no app can take it. The devices list links what the choice shows to what a send click
 * picks.
 */
package com.taltalia.core.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import com.qing.mvpart.mvp.BaseModel
import com.taltalia.common.base.singleClick
import com.taltalia.core.R
import com.taltalia.core.databinding.PublicActivityAppReportBinding
import com.taltalia.core.ui.contract.AppReportContract
import com.taltalia.core.ui.presenter.AppReportPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.entity.Device

/**
 * Feedback: a title, what happened, the device it is about (or none) and whether to attach the
 * app's log; sending opens the e-mail app with the report (AppReportPresenter).
 */
class AppReportActivity : TitlebarBaseActivity<PublicActivityAppReportBinding, AppReportPresenter>(),
    AppReportContract.View {
    /**
     * Kept so that a choice position can be turned back into a Device. It is empty until
     * showDeviceList runs, so until then every choice gives null.
     */
    private var devices: List<Device> = emptyList()

    /**
     * The model is an empty anonymous one; the presenter gets this screen as its view.
     */
    override fun createPresenter() =
        AppReportPresenter(object : BaseModel(), AppReportContract.Model {}, this)

    override fun getViewBinding() = PublicActivityAppReportBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_feedback))
    }

    override fun setListener() {
        binding.btReportSend.singleClick(800) {
            val title = binding.etReportTitle.text.toString().trim()
            // The title is trimmed first, so one made only of spaces is refused here and never
            // reaches the presenter.
            if (TextUtils.isEmpty(title)) {
                showMessage(R.string.key_feedback_title_empty)
                return@singleClick
            }
            // entry 0 of the device choice is "no device"
            val device = devices.getOrNull(binding.spReportDevice.selectedItemPosition - 1)
            // The choice position is shifted down by one: position 0 gives index -1 and null (no
            // device), and position 2 gives devices[1]. The content goes to the presenter
            // untrimmed.
            p.sendLog(title, binding.etReportContent.text.toString(), device, binding.cbReportLog.isChecked)
        }
    }

    override fun processLogic() {
        p.init()
    }

    override fun showDeviceList(devices: List<Device>) {
        this.devices = devices
        // The names are one more than the devices, with the no-device entry first, which is what
        // the minus one at send time relies on. A device with no name shows its cid.
        val names = listOf(getString(R.string.key_feedback_no_device)) + devices.map { it.deviceName ?: it.cid }
        binding.spReportDevice.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
    }

    override fun showSendEmail(intent: Intent) {
        // startActivity throws ActivityNotFoundException when no app can handle the intent, so
        // that case shows a message instead of ending the screen.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showMessage(R.string.key_feedback_no_email_app)
        }
    }
}
