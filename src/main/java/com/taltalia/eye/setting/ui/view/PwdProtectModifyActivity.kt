/*
 * Changes the password-protection number after checking the old one. The confirm button is guarded
 * by an 800 ms repeat-tap filter kept in a view tag, then calls updateProtectPwd. That method runs
 * ordered checks, each showing its own toast and returning on the first failure. On success it
 * saves the new number, keeps protection on and closes.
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
import com.taltalia.eye.setting.databinding.SettingActivityPwdProtectModifyBinding

class PwdProtectModifyActivity : TitlebarBaseActivity<SettingActivityPwdProtectModifyBinding, IPresenter>() {

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.Modify_Password))
    }

    override fun setListener() {
        // Both new-password fields get the same input filter. The old-password field is compared
        // exactly as typed.
        InputCheckHelper.setNewPwdProtectInputFilter(binding.etConfigProtectPwdNew)
        InputCheckHelper.setNewPwdProtectInputFilter(binding.etConfigProtectPwdConfirm)
        // Ignore repeated clicks within 800 ms
        binding.configBtConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val lastClickTask = v.getTag(com.taltalia.common.R.id.common_record_time)
                val recordTimeCurrent =
                    if (lastClickTask is Long) lastClickTask else 0L
                val recordTimeNow = System.currentTimeMillis()
                val value = recordTimeNow - recordTimeCurrent
                // A missing tag reads as 0, so the first tap passes. Checkable views skip the time
                // test.
                if (value > 800L || v is Checkable) {
                    v.setTag(com.taltalia.common.R.id.common_record_time, recordTimeNow)
                    updateProtectPwd()
                } else {
                    logD("click filter, time: 800, current: $recordTimeNow, last: $recordTimeCurrent, value: $value")
                }
            }
        })
    }

    override fun getViewBinding() = SettingActivityPwdProtectModifyBinding.inflate(layoutInflater)

    internal fun updateProtectPwd() {
        val oldProtectPwd = binding.etConfigProtectPwdOld.text.toString()
        val newProtectPwd = binding.etConfigProtectPwdNew.text.toString()
        val confirmProtectPwd = binding.etConfigProtectPwdConfirm.text.toString()

        // Length is checked first, so a five-character new entry gets the length toast even when
        // the old password is also wrong.
        if (newProtectPwd.length < 6 || confirmProtectPwd.length < 6) {
            ToastUtils.showS(R.string.please_input_limit)
            return
        }

        // The old password must be non-empty and equal to the stored number.
        if (TextUtils.isEmpty(oldProtectPwd)
            || oldProtectPwd != SpUtil.getInstance().getPasswordProtectNumber()
        ) {
            ToastUtils.showS(R.string.PASS_ERROR)
            return
        }

        if (TextUtils.isEmpty(newProtectPwd)) {
            ToastUtils.showS(R.string.input_pwd)
            return
        }

        if (TextUtils.isEmpty(confirmProtectPwd)) {
            ToastUtils.showS(R.string.input_confirm_pass)
            return
        }

        // For example, new "123456" and confirm "123457" pass the length test but stop here.
        if (newProtectPwd != confirmProtectPwd) {
            ToastUtils.showS(R.string.different_password)
            return
        }

        // A new number equal to the one already stored is rejected.
        if (newProtectPwd == SpUtil.getInstance().getPasswordProtectNumber()) {
            ToastUtils.showS(R.string.key_pwd_protect)
            return
        }

        // The protection flag is set to true along with the new number, so protection is on
        // afterwards whatever its earlier state.
        SpUtil.getInstance().setPasswordProtect(true)
        SpUtil.getInstance().setPasswordProtectNumber(newProtectPwd)
        ToastUtils.showS(R.string.modify_pass_success)
        finish()
    }
}
