/*
 * Turns off password protection after the user re-enters the stored protection password. The
 * confirm button passes through an 800 ms repeat-tap filter kept in a view tag. It then calls
 * commitCancelProtectPwd, which compares the input with the stored number. On a match it clears
 * protection and closes; otherwise it shows an error toast.
 */
package com.taltalia.eye.setting.ui.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable

import com.qing.mvpart.mvp.IPresenter
import com.taltalia.common.base.logD
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.common.InputCheckHelper
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.eye.publico.util.ToastUtils
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.SettingActivityPwdProtectCancelBinding

class PwdProtectCancelActivity :
    TitlebarBaseActivity<SettingActivityPwdProtectCancelBinding, IPresenter>() {

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.PASSWORD_PROTECT))
    }

    override fun setListener() {
        // The same input filter used for new protection passwords is applied to this field.
        InputCheckHelper.setNewPwdProtectInputFilter(binding.etConfigProtectPwd)
        // Ignore repeated clicks within 800 ms
        binding.configBtConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val lastClickTask = v.getTag(com.taltalia.common.R.id.common_record_time)
                val recordTimeCurrent =
                    if (lastClickTask is Long) lastClickTask else 0L
                val recordTimeNow = System.currentTimeMillis()
                val value = recordTimeNow - recordTimeCurrent
                // The first tap finds no Long tag, compares against 0 and passes. Later taps need
                // more than 800 ms since the last accepted one, unless the view is Checkable.
                if (value > 800L || v is Checkable) {
                    v.setTag(com.taltalia.common.R.id.common_record_time, recordTimeNow)
                    commitCancelProtectPwd()
                } else {
                    logD("click filter, time: 800, current: $recordTimeNow, last: $recordTimeCurrent, value: $value")
                }
            }
        })
    }

    override fun getViewBinding() = SettingActivityPwdProtectCancelBinding.inflate(layoutInflater)

    internal fun commitCancelProtectPwd() {
        val protectPwd = binding.etConfigProtectPwd.text.toString()
        // Empty input is rejected before the comparison. On a match, both the flag and the stored
        // number are cleared before the screen closes. Otherwise the screen stays open and shows
        // an error toast.
        if (!TextUtils.isEmpty(protectPwd)
            && protectPwd == SpUtil.getInstance().getPasswordProtectNumber()
        ) {
            SpUtil.getInstance().setPasswordProtect(false)
            SpUtil.getInstance().setPasswordProtectNumber(null)
            finish()
        } else {
            ToastUtils.showS(R.string.PASS_ERROR)
        }
    }
}
