/*
 * Second registration step: it receives a UserCard and a phone-or-email flag from
 * RegisterActivity, shows a hint naming the address, and runs a countdown that keeps the resend
 * button disabled. processLogic starts that countdown on entry through
 * showSendVerifyCodeSucceedView, the same callback the presenter can call after a resend. When the
 * presenter reports success, the account and password are returned with RESULT_OK under the keys
 * RegisterActivity forwards to its own caller. The countdown utility is released in onDestroy.
 */
package com.taltalia.eye.account.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.taltalia.eye.account.R
import com.taltalia.eye.account.databinding.AccountActivityRegisterVerifyBinding
import com.taltalia.eye.account.entity.card.UserCard
import com.taltalia.eye.account.ui.contract.RegisterVerifyContract
import com.taltalia.eye.account.ui.model.RegisterVerifyModel
import com.taltalia.eye.account.ui.presenter.RegisterVerifyPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.qvlib.util.QvCountDownUtil
import com.taltalia.qvlib.util.QvTextUtil

class RegisterVerifyActivity :
    TitlebarBaseActivity<AccountActivityRegisterVerifyBinding, RegisterVerifyPresenter>(),
    RegisterVerifyContract.View {

    override fun createPresenter(): RegisterVerifyPresenter =
        RegisterVerifyPresenter(RegisterVerifyModel(), this)

    override fun getViewBinding(): AccountActivityRegisterVerifyBinding = AccountActivityRegisterVerifyBinding.inflate(layoutInflater)

    private val countDownUtil: QvCountDownUtil by lazy { QvCountDownUtil() }
    var mUserCard: UserCard? = null
    private var isMobilePhone = false

    /**
     * Lets the presenter read whether the address is a mobile number, as taken from the
     * registerType extra.
     */
    override fun getRegisterType() = isMobilePhone

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.regist))
        // 61 is handed to the countdown utility as its time-out; onCount shows each value followed
        // by s.
        countDownUtil.setTimeOut(61)
    }

    override fun setListener() {
        with(binding) {
            countDownUtil.setListener(object : QvCountDownUtil.Listener {
                override fun onCount(count: Int) {
                    // Ticks can still arrive while the activity is closing; view updates are
                    // skipped then.
                    if (isFinishing) {
                        return
                    }
                    accountBtRetrySendVerifyCode.text = "${count}s"
                }

                // When the count ends the button is enabled again and relabelled as resend,
                // undoing showSendVerifyCodeSucceedView.
                override fun onComplete() {
                    if (isFinishing) {
                        return
                    }
                    accountBtRetrySendVerifyCode.isEnabled = true
                    accountBtRetrySendVerifyCode.setText(R.string.account_resend)
                }
            })
            accountBtRetrySendVerifyCode.setOnClickListener(
                RetrySendClickListener(
                    accountBtRetrySendVerifyCode,
                    800L,
                    this@RegisterVerifyActivity
                )
            )

            // Inside with(binding), this is the binding, so the listener gets both the activity
            // and its views.
            accountBtRegister.setOnClickListener(
                VerifyRegisterClickListener(
                    accountBtRegister,
                    800L,
                    this@RegisterVerifyActivity,
                    this
                )
            )
        }
    }

    override fun processLogic() {
        mUserCard = intent.getParcelableExtra("UserCard")
        isMobilePhone = intent.getBooleanExtra("registerType", false)
        // Without a card there is no address to show, so the screen closes at once.
        if (mUserCard == null) {
            finish()
            return
        }
        // Both hints are formatted with the same email field; only the surrounding text differs
        // for phone and email.
        val hint = if (isMobilePhone) {
            String.format(
                getString(R.string.account_register_verify_code_mobile_phone),
                mUserCard?.email
            )
        } else {
            String.format(
                getString(R.string.account_register_verify_code_email),
                mUserCard?.email
            )
        }
        // The address inside the hint is passed the link colour with a null action.
        QvTextUtil.setClickText(
            binding.accountTvRegisterVerifyCodeHint, hint,
            QvTextUtil.ClickBlock(
                mUserCard?.email,
                false,
                R.color.public_link,
                null
            )
        )

        // Starts the countdown as soon as the screen opens, disabling resend until it completes.
        showSendVerifyCodeSucceedView()
    }

    /**
     * Same extras as RegisterActivity.showRegisterCompleted, so the caller gets one result shape
     * from either screen.
     */
    override fun showRegisterSucceed(account: String, pwd: String) {
        showMessage(R.string.account_register_succeed)
        val intent = Intent().apply {
            putExtra("email", account)
            putExtra("userPassword", pwd)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showSendVerifyCodeSucceedView() {
        binding.accountBtRetrySendVerifyCode.isEnabled = false
        countDownUtil.start()
    }

    override fun onDestroy() {
        // The countdown utility is released before the base class's own teardown.
        countDownUtil.release()
        super.onDestroy()
    }
}
