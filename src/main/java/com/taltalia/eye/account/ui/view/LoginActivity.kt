/*
 * Login screen reached through the "/account/login" route; it lays out branding from the
 * application id and configuration flags, and keeps the login and visitor buttons disabled until
 * the agreement checkbox is ticked. Credentials typed here, or returned by the register and
 * reset-password screens, go to the presenter `p` through `confirmLogin`. The presenter answers
 * through the `LoginContract.View` overrides, which fill the fields, mask the password or finish
 * with RESULT_OK. `processLogic` and `onNewIntent` both run `p.init()`, every `onResume` checks
 * for a new version, and Back must be pressed twice within two seconds to leave the app.
 */
package com.taltalia.eye.account.ui.view

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.taltalia.common.base.App
import com.taltalia.common.base.logD
import com.taltalia.common.base.singleClick
import com.taltalia.eye.account.R
import com.taltalia.eye.account.databinding.AccountActivityLoginBinding
import com.taltalia.eye.account.listener.PwdEditChangedListener
import com.taltalia.eye.account.ui.contract.LoginContract
import com.taltalia.eye.account.ui.model.LoginModel
import com.taltalia.eye.account.ui.presenter.LoginPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.common.AppVariate
import com.taltalia.eye.publico.common.InputCheckHelper
import com.taltalia.eye.publico.dbHelper.DBManager
import com.taltalia.eye.publico.helper.UserHelper
import com.taltalia.eye.publico.helper.WebHelper
import com.taltalia.eye.publico.util.DialogUtils
import com.taltalia.eye.publico.util.ToastUtils
import com.taltalia.eye.publico.version.AppVersionManager
import com.taltalia.qvlib.util.QvTextUtil

import java.lang.ref.WeakReference

import kotlin.system.exitProcess

@Route(path = "/account/login")
class LoginActivity : TitlebarBaseActivity<AccountActivityLoginBinding, LoginContract.Presenter>(),
    LoginContract.View {
    /**
     * Created and attached to the password input only on first access, which happens in
     * `watchPwdEditChanged`; `lazy` guarantees the watcher is added once even if the presenter
     * asks repeatedly.
     */
    private val pwdEditChangedListener: PwdEditChangedListener by lazy {
        PwdEditChangedListener(binding.etPassword.etInput).apply {
            binding.etPassword.etInput.addTextChangedListener(this)
        }
    }

    /**
     * Captured when the activity object is constructed; `checkUpdate` reads it with `get()`, which
     * yields null once the referent has been collected.
     */
    private val weak = WeakReference(activity)
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; starts at 0 so the
     * first press always shows the toast.
     */
    var mLastTime: Long = 0

    companion object {
        private const val REQUEST_CODE_REGISTER = 1
        private const val REQUEST_CODE_RESET_PWD = 2
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTransparentTitleBar(false)
        // Both action buttons start disabled and are only enabled by the agreement checkbox
        // listener.
        setLoginBtnEnable(false)
        setVisitorBtnEnable(false)
        initWidget()
        // The two inputs stay disabled until the posted runnable runs later on the UI thread, so
        // they cannot take input while the screen is being set up.
        binding.etAccount.isEnabled = false
        binding.etPassword.isEnabled = false
        binding.etAccount.post {
            binding.etAccount.isEnabled = true
            binding.etPassword.isEnabled = true
        }
        InputCheckHelper.setAccountInputFilter(binding.etAccount)
        // The password input is limited to 16 characters by this filter.
        InputCheckHelper.setEditTextDefaultInputFilter(binding.etPassword.etInput, false, 16)
    }

    private fun confirmLogin() {
        val userName = binding.etAccount.inputText
        val userPwd = binding.etPassword.inputText
        p.requestLogin(userName, userPwd, 0)
    }

    /**
     * Reads only the image bounds, since `inJustDecodeBounds` allocates no bitmap and `inScaled =
     * false` keeps raw pixel sizes, then sets the logo view to that size times `ratio` in pixels.
     * Example: a 200x80 image with the default 1.5 gives a 300x120 layout.
     */
    private fun correctIvLogoSize(imgRes: Int, ratio: Float = 1.5f) {
        val opt = BitmapFactory.Options()
        val tv = TypedValue()
        resources.openRawResource(imgRes, tv).use {
            opt.inJustDecodeBounds = true
            opt.inTargetDensity = tv.density
            opt.inScaled = false
            BitmapFactory.decodeResourceStream(resources, tv, it, null, opt)
        }
        val height = (opt.outHeight * ratio).toInt()
        val width = (opt.outWidth * ratio).toInt()
        val layoutParams = binding.accountIvLogo.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.accountIvLogo.layoutParams = layoutParams
    }

    private fun exitApp() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms with `mLastTime` 0 shows the toast and stores 10000; a
        // press at 11500 differs by 1500, so the app goes home and exits; a press at 12500 would
        // show the toast again.
        if (currentTime - mLastTime >= 2000) {
            ToastUtils.showL(getString(R.string.key_Press_again_to_exit))
            mLastTime = currentTime
        } else {
            // Starts the home screen in a new task, finishes this activity and then ends the whole
            // process.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            exitProcess(0)
        }
    }

    private fun initWidget() {
        var logo = 0
        var logoVisibility = false
        // Four listed application ids use `login_icon`, sized at 1x or 1.5x and with the app-name
        // text hidden; any other id uses `logo` at its layout size with the name shown.
        when (App.instances.applicationId) {
            "com.gweye.eyepro" -> {
                logo = R.drawable.login_icon
                correctIvLogoSize(logo, 1f)
                logoVisibility = false
            }
            "com.vguard.eyepro" -> {
                logo = R.drawable.login_icon
                correctIvLogoSize(logo)
                logoVisibility = false
            }
            "com.vguardian.eyepro" -> {
                logo = R.drawable.login_icon
                correctIvLogoSize(logo, 1f)
                logoVisibility = false
            }
            "com.optik.eyepro" -> {
                logo = R.drawable.login_icon
                correctIvLogoSize(logo)
                logoVisibility = false
            }
            else -> {
                logo = R.drawable.logo
                logoVisibility = true
            }
        }
        binding.apply {
            accountIvLogo.setImageResource(logo)
            accountTvAppName.visibility =
                if (logoVisibility) View.VISIBLE else View.INVISIBLE
            accountIvBottomLogo.visibility =
                if (App.instances.applicationId == "com.britoncctv.eyepro") View.VISIBLE
                else View.GONE
            // The visitor button is shown only when visitor login is supported and visitor mode is
            // not merged.
            btVisitor.visibility =
                if (AppConfig.IS_SUPPORT_VISITOR_LOGIN && !AppConfig.IS_SUPPORT_MERGE_VISITORMODE) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * 跳转到重置密码页面
     */
    private fun jumpToResetPasswordView() {
        startActivityForResult(ResetPasswordActivity::class.java, REQUEST_CODE_RESET_PWD) {
            // Passes the typed account, with leading and trailing characters up to and including
            // space removed, as the "email" extra.
            it.putExtra("email", binding.etAccount.inputText.trim { ch -> ch <= ' ' })
        }
    }

    /**
     * 退出游客模式
     */
    private fun logOutVisitorMode() {
        val userName = binding.etAccount.inputText
        val userPwd = binding.etPassword.inputText
        // Both fields must be non-empty; otherwise a prompt is shown and no logout happens.
        if (TextUtils.isEmpty(userName)) {
            showMessage(R.string.input_email)
            return
        }
        if (TextUtils.isEmpty(userPwd)) {
            showMessage(R.string.input_pwd)
            return
        }
        // Only a result of 0 stores the typed account as the login name and submits the login; any
        // other result leaves the screen unchanged.
        UserHelper.getInstance().logout(null) {
            if (it == 0) {
                DBManager.getInstance(App.instances).setLoginName(binding.etAccount.inputText)
                confirmLogin()
            }
        }
    }

    /**
     * Fills both fields with the given values and submits them immediately.
     */
    private fun login(userEmail: String, userPwd: String) {
        binding.etAccount.setEditText(userEmail)
        binding.etPassword.setEditText(userPwd)
        confirmLogin()
    }

    private fun setLoginBtnEnable(enable: Boolean) {
        binding.btNext.isEnabled = enable
    }

    private fun setVisitorBtnEnable(enable: Boolean) {
        binding.btVisitor.isEnabled = enable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The register screen returns the account under "email" and the reset screen under
            // "account"; a missing extra becomes an empty string, and a result without RESULT_OK
            // or data is ignored.
            REQUEST_CODE_REGISTER -> {
                if (resultCode == RESULT_OK && data != null) {
                    val userEmail = data.getStringExtra("email") ?: ""
                    val userPwd = data.getStringExtra("userPassword") ?: ""
                    login(userEmail, userPwd)
                }
            }
            REQUEST_CODE_RESET_PWD -> {
                if (resultCode == RESULT_OK && data != null) {
                    val userEmail = data.getStringExtra("account") ?: ""
                    val userPwd = data.getStringExtra("userPassword") ?: ""
                    login(userEmail, userPwd)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here, returning true so the default handling does not finish the
        // activity; `exitApp` decides instead.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        p.init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while no login has succeeded and visitor mode is merged.
        if (!AppVariate.isLoginSuccess() && AppConfig.IS_SUPPORT_MERGE_VISITORMODE) {
            UserHelper.getInstance().noLoginInit(false) {}
        }
        checkUpdate()
    }

    override fun processLogic() {
        p.init()
    }

    override fun setListener() {
        binding.apply {
            setTopMoveView(tbMain)
            btNext.singleClick(800) { confirmLogin() }
            about.singleClick(800) { ARouter.getInstance().build("/setting/ABOUT").navigation(mContext) }
            btRegister.singleClick(800) {
                startActivityForResult(RegisterActivity::class.java, REQUEST_CODE_REGISTER) }
            btLossPassword.singleClick(800) { jumpToResetPasswordView() }
            clBackground.setOnClickListener { hideSoftInput() }
            btVisitor.singleClick(800) {
                // Stores "visitor" as the login name before the presenter's `noLogin` is called.
                DBManager.getInstance(this@LoginActivity).setLoginName("visitor")
                p.noLogin()
            }
            // Ticking the box enables both buttons and unticking disables them; with
            // `IS_NEED_SERVICE_AGREEMENT` set, the enable value is read back from the checkbox's
            // checked state.
            cbUserAgreement.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    //需要服务协议，没有同意服务协议不能执行登录和游客操作
                    if (AppConfig.IS_NEED_SERVICE_AGREEMENT) {
                        setLoginBtnEnable(binding.cbUserAgreement.isChecked)
                        setVisitorBtnEnable(binding.cbUserAgreement.isChecked)
                    } else {
                        setLoginBtnEnable(true)
                        setVisitorBtnEnable(true)
                    }
                } else {
                    setLoginBtnEnable(false)
                    setVisitorBtnEnable(false)
                }
            }
            val linkColorId = R.color.public_link
            val strUserAgreement = QvTextUtil.ClickBlock(
                getString(R.string.key_user_agreement),
                true,
                linkColorId
            ) { WebHelper.showUserAgreement(mContext) }
            val strPrivacyPolicy = QvTextUtil.ClickBlock(
                getString(R.string.key_privacy_policy),
                true,
                linkColorId
            ) { WebHelper.showPrivacyPolicy(mContext) }
            // Builds the terms text so that the user agreement and privacy policy parts are
            // clickable links in the `public_link` color, each opening its page through
            // `WebHelper`.
            QvTextUtil.setClickText(binding.tvUserAgreement,
                getString(R.string.key_terms_and_policy),
                strUserAgreement, strPrivacyPolicy)
        }
    }

    override fun showLoginSuc() {
        // RESULT_OK tells the caller that started this screen for a result that login succeeded.
        setResult(RESULT_OK)
        finish()
    }

    override fun showMaskPwd() {
        // Shows a fixed mask instead of a real password, so the field's text is not the stored
        // password.
        binding.etPassword.setEditText("●●●●●●●●●●●●●●●")
    }

    override fun showPassword(psw: String?) {
        binding.etPassword.setEditText(psw)
    }

    override fun showUserName(userName: String?) {
        binding.etAccount.setEditText(userName)
    }

    override fun watchPwdEditChanged() {
        // 监听密码输入框是否为空
        pwdEditChangedListener
        logD("init pwd watch")
    }

    /**
     * The presenter is built from a fresh `LoginModel` and this activity as its view.
     */
    override fun createPresenter() = LoginPresenter(LoginModel(), this)

    override fun getViewBinding() = AccountActivityLoginBinding.inflate(layoutInflater)

    private fun checkUpdate() {
        // Every result from the version check opens an update dialog on the activity held by
        // `weak`.
        AppVersionManager.getInstance().checkNewVersion { id, msg, urlMarket, apkUrl ->
            DialogUtils.showUpdateDialog(weak.get(), id, urlMarket, apkUrl, msg)
        }
    }
}
