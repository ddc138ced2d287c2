/*
 * Shows the current user's account from AppVariate and, only when the caller passes the flag, a
 * logout button. Logging out goes through UserHelper. On a zero result the login route opens and
 * this screen closes; on any other result the SDK's message is shown.
 */
package com.taltalia.eye.account.ui.view

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.common.base.singleClick
import com.taltalia.eye.account.R
import com.taltalia.eye.account.databinding.AccountActivityUserSettingBinding
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.common.AppVariate
import com.taltalia.eye.publico.helper.UserHelper
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil

/**
 * The logged-in account (/account/userSetting). With the boolean parameter "param_logout_btn" it
 * offers to log out, after which the login screen opens.
 */
@Route(path = "/account/userSetting")
class UserSettingActivity : TitlebarBaseActivity<AccountActivityUserSettingBinding, IPresenter>() {

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun getViewBinding() = AccountActivityUserSettingBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.account_user_setting))
        // With no user, the account line is empty.
        binding.tvUserAccount.text = AppVariate.getUser()?.account ?: ""
        // The button stays hidden unless the extra is true, and an absent extra counts as false.
        binding.btLogout.visibility =
            if (intent.getBooleanExtra(PARAM_LOGOUT_BTN, false)) View.VISIBLE else View.GONE
    }

    override fun setListener() {
        binding.btLogout.singleClick(800) {
            UserHelper.getInstance().logout(this) { ret ->
                if (ret == 0) {
                    // The login screen opens before finish, with this activity as the context for
                    // ARouter.
                    ARouter.getInstance().build("/account/login").navigation(this)
                    finish()
                } else {
                    showMessage(QvSdkErrorUtil.getSdkResult(ret))
                }
            }
        }
    }

    override fun processLogic() {}

    companion object {
        /**
         * Callers put this key with a boolean to show the logout button.
         */
        const val PARAM_LOGOUT_BTN = "param_logout_btn"
    }
}
