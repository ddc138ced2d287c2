/*
 * Both buttons call the cloud SDK directly, with no presenter of their own. Sending a code needs
 * only the e-mail. Resetting checks the e-mail, the code and the new password in that order and
 * shows a message for the first one that is missing. Each SDK callback is ignored once the view
 * has gone; a successful reset closes the screen with the result, and a failed one shows the SDK's
 * message.
 */
package com.taltalia.eye.account.ui.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.common.base.singleClick
import com.taltalia.eye.account.R
import com.taltalia.eye.account.databinding.AccountActivityResetPasswordBinding
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvOpenSDK

/**
 * Forgotten password: the cloud sends a reset code to the account's e-mail (extra "email" fills it
 * in), and the code with a new password resets it. The result carries "account" and
 * "userPassword", with which the login screen logs in.
 */
class ResetPasswordActivity : TitlebarBaseActivity<AccountActivityResetPasswordBinding, IPresenter>() {

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun getViewBinding() = AccountActivityResetPasswordBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.account_reset_password))
        // A missing extra leaves the field empty, to be typed in.
        binding.etResetEmail.setText(intent.getStringExtra("email"))
    }

    override fun setListener() {
        binding.btResetSendCode.singleClick(800) { sendCode() }
        binding.btResetConfirm.singleClick(800) { resetPassword() }
    }

    override fun processLogic() {}

    /**
     * Spaces around the address are dropped here, and so in both requests.
     */
    private fun email() = binding.etResetEmail.text.toString().trim()

    private fun sendCode() {
        val email = email()
        if (TextUtils.isEmpty(email)) {
            showMessage(R.string.input_email)
            return
        }
        showLoading()
        QvOpenSDK.getInstance().resetPasswordSendByEmailVerifyCode(email) { ret ->
            if (!isViewAttached) return@resetPasswordSendByEmailVerifyCode
            hideLoading()
            // Success only shows a message; the user then types the code that arrived.
            showMessage(if (ret == 0) getString(R.string.account_reset_code_sent) else QvSdkErrorUtil.getSdkResult(ret))
        }
    }

    private fun resetPassword() {
        val email = email()
        val code = binding.etResetCode.text.toString().trim()
        // Unlike the e-mail and the code, the password is not trimmed, so its spaces count.
        val pwd = binding.etResetPwd.text.toString()
        when {
            TextUtils.isEmpty(email) -> showMessage(R.string.input_email)
            TextUtils.isEmpty(code) -> showMessage(R.string.key_check_code_len_tip)
            TextUtils.isEmpty(pwd) -> showMessage(R.string.input_pwd)
            else -> {
                showLoading()
                QvOpenSDK.getInstance().resetPasswordSendByEmailVerify(email, code, pwd) { ret ->
                    if (!isViewAttached) return@resetPasswordSendByEmailVerify
                    hideLoading()
                    if (ret == 0) {
                        // The trimmed e-mail becomes the account, and the new password goes back
                        // unchanged.
                        setResult(RESULT_OK, Intent().putExtra("account", email).putExtra("userPassword", pwd))
                        finish()
                    } else {
                        showMessage(QvSdkErrorUtil.getSdkResult(ret))
                    }
                }
            }
        }
    }
}
