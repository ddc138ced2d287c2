/*
 * Shows the chats bound to the user in a list. The adapter starts empty and is filled by a
 * coroutine launched from onResume. A successful query replaces the adapter's data and shows the
 * empty-state text only for an empty result. A failed query shows an error message and leaves the
 * list as it was. Clicking a row passes its chatId on to the next screen.
 */
package com.taltalia.eye.setting.ui.telegram

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.SettingActivityTelegramAccountBinding
import com.taltalia.eye.setting.ui.telegram.adapter.TelegramAccountAdapter
import com.taltalia.eye.setting.ui.telegram.telegramAlarmSetting.TelegramAlarmSettingChannelActivity
import com.taltalia.qvtelegram.QvTelegramSDK
import kotlinx.coroutines.launch

/**
 * The Telegram chats bound to the account, each with how many devices forward their alarms to it;
 * a chat opens its forwarding settings (TelegramAlarmSettingChannelActivity, extra "chatId"). The
 * list is read again each time the screen shows.
 */
class TelegramAccountActivity : TitlebarBaseActivity<SettingActivityTelegramAccountBinding, IPresenter>() {
    /**
     * Created before any view exists and attached in initView; until the first query finishes, the
     * list shows nothing.
     */
    private val adapter = TelegramAccountAdapter(emptyList())

    override fun getViewBinding() = SettingActivityTelegramAccountBinding.inflate(inflater)

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8740_TelegramAlarmSetting))
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    override fun setListener() {
        adapter.setOnItemClickListener { chatId ->
            startActivity(Intent(this, TelegramAlarmSettingChannelActivity::class.java).putExtra("chatId", chatId))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the lifecycle scope, so a query still pending when the activity is destroyed is
        // cancelled rather than touching dead views. Each resume starts a new query.
        lifecycleScope.launch {
            val result = QvTelegramSDK.queryUserBindInfo()
            if (result.retSuccess()) {
                adapter.notifyDataChange(result.result)
                binding.tvNoAccount.visibility = if (result.result.isEmpty()) View.VISIBLE else View.GONE
            } else {
                // The error code is mapped to a message. The adapter keeps its previous rows, and
                // the empty-state text keeps its previous visibility.
                showMessage(QvSdkErrorUtil.getSdkResult(result.code))
            }
        }
    }
}
