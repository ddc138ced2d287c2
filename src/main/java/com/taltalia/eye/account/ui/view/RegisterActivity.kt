/*
 * Drives the registration form: AppConfig flags decide whether the privacy-policy link and the
 * service-agreement and privacy-policy rows appear, and the check boxes decide whether the
 * register button is enabled. Submitting passes the typed email and passwords to
 * RegisterPresenter, which answers through the contract's View methods implemented here. When the
 * presenter reports a sent verification code, RegisterVerifyActivity is started for a result, and
 * an OK result from it is passed straight back to this screen's caller. Agreement texts are read
 * from HTML asset files and shown in modal dialogs whose buttons tick or untick the matching box.
 */
package com.taltalia.eye.account.ui.view

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.taltalia.eye.account.R
import com.taltalia.eye.account.databinding.AccountActivityRegisterBinding
import com.taltalia.eye.account.entity.card.UserCard
import com.taltalia.eye.account.ui.contract.RegisterContract
import com.taltalia.eye.account.ui.model.RegisterModel
import com.taltalia.eye.account.ui.presenter.RegisterPresenter
import com.taltalia.eye.account.widget.ProtocolCheckDialog
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.common.InputCheckHelper
import com.taltalia.eye.publico.helper.WebHelper
import com.taltalia.eye.publico.util.LanguageUtil
import com.taltalia.eye.publico.util.ToastUtils
import com.taltalia.qvlib.util.QvTextUtil
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class RegisterActivity : TitlebarBaseActivity<AccountActivityRegisterBinding, RegisterPresenter>(),
    RegisterContract.View {
    /**
     * The presenter gets this activity as its View, so the show* methods below are its callbacks.
     */
    override fun createPresenter(): RegisterPresenter = RegisterPresenter(RegisterModel(), this)

    override fun getViewBinding(): AccountActivityRegisterBinding =
        AccountActivityRegisterBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.regist))
        initWidgetColor()

        with(binding) {
            //隐私政策
            if (AppConfig.IS_REGISTER_SHOW_POLICY) {
                // Assigning flags replaces every paint flag with underline alone, which is why
                // anti-aliasing is switched back on next.
                accountTvPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                accountTvPolicy.paint.isAntiAlias = true
                accountTvPolicy.visibility = View.VISIBLE
            } else {
                accountTvPolicy.visibility = View.GONE
            }

            //服务协议
            accountLlServiceAgreement.visibility = if (AppConfig.IS_NEED_SERVICE_AGREEMENT) {
                View.VISIBLE
            } else {
                View.GONE
            }
            accountLlPrivacyPolicy.visibility = if (AppConfig.IS_NEED_PRIVACY_POLICY) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // With neither agreement required the button starts enabled, otherwise it waits for
            // the boxes; processLogic also sets it to false, so whichever of the two runs later
            // decides the starting state.
            setRegisterBtnEnable(!AppConfig.IS_NEED_SERVICE_AGREEMENT && !AppConfig.IS_NEED_PRIVACY_POLICY)
        }
    }

    override fun setListener() {
        with(binding) {
            //输入框的限制
            InputCheckHelper.setAccountInputFilter(etRegisterEmail)
            InputCheckHelper.setRegisterPasswordInputFilter(etRegisterPwd)
            InputCheckHelper.setRegisterPasswordInputFilter(etRegisterConfirmPwd)

            //服务协议
            accountCbServiceAgreement.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // A tick enables the button only if the other required box is ticked too;
                    // unticking always disables it. Example: service agreement ticked while the
                    // privacy policy is required but unticked leaves the button disabled.
                    if (AppConfig.IS_NEED_PRIVACY_POLICY) {
                        setRegisterBtnEnable(accountCbPrivacyPolicy.isChecked)
                    } else {
                        setRegisterBtnEnable(true)
                    }
                } else {
                    setRegisterBtnEnable(false)
                }
            }
            // Same rule with the roles swapped: the partner box is the service agreement.
            accountCbPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (AppConfig.IS_NEED_SERVICE_AGREEMENT) {
                        setRegisterBtnEnable(accountCbServiceAgreement.isChecked)
                    } else {
                        setRegisterBtnEnable(true)
                    }
                } else {
                    setRegisterBtnEnable(false)
                }
            }
            // This box uses the service agreement as its partner box, like the privacy-policy
            // listener.
            cbUserAgreement.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (AppConfig.IS_NEED_SERVICE_AGREEMENT) {
                        setRegisterBtnEnable(accountCbServiceAgreement.isChecked)
                    } else {
                        setRegisterBtnEnable(true)
                    }
                } else {
                    setRegisterBtnEnable(false)
                }
            }

            btRegisterRegister.setOnClickListener(RegisterClickListener(btRegisterRegister, 800L, this@RegisterActivity))
            accountTvPolicy.setOnClickListener(PolicyClickListener(accountTvPolicy, 800L, this@RegisterActivity))
            accountTvServiceAgreement.setOnClickListener(ServiceAgreementClickListener(accountTvServiceAgreement, 800L, this@RegisterActivity))
            accountTvPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(accountTvPrivacyPolicy, 800L, this@RegisterActivity))
            // Inside the key_terms_and_policy text, the parts matching the user-agreement and
            // privacy-policy strings become tappable and call WebHelper to show that document.
            QvTextUtil.setClickText(
                binding.tvUserAgreement, getString(R.string.key_terms_and_policy),
                QvTextUtil.ClickBlock(getString(R.string.key_user_agreement), true, R.color.public_link) {
                    WebHelper.showUserAgreement(mContext)
                },
                QvTextUtil.ClickBlock(getString(R.string.key_privacy_policy), true, R.color.public_link) {
                    WebHelper.showPrivacyPolicy(mContext)
                }
            )
        }
    }

    override fun processLogic() {
        setRegisterBtnEnable(false)
    }

    /**
     * Hands the account back to the starting screen under the same extra keys
     * RegisterVerifyActivity uses, so the caller reads either path the same way.
     */
    override fun showRegisterCompleted(email: String, pwd: String) {
        val intent = Intent()
        intent.putExtra("email", email)
        intent.putExtra("userPassword", pwd)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The cast selects the Parcelable overload of putExtra; RegisterVerifyActivity reads both
     * values back under the same UserCard and registerType keys.
     */
    override fun showSendVerifyCodeSucceedView(card: UserCard, registerType: Boolean) {
        val intent = Intent(this@RegisterActivity, RegisterVerifyActivity::class.java)
        intent.putExtra("UserCard", card as Parcelable)
        intent.putExtra("registerType", registerType)
        startActivityForResult(intent, REQUEST_CODE_VERIFY_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful verification carrying data closes this screen too, forwarding the
        // verify screen's email and password extras unchanged; a cancel leaves the user on the
        // form.
        if (requestCode == REQUEST_CODE_VERIFY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun showMessage(msg: String) {
        ToastUtils.showL(msg)
    }

    /**
     * 设置注册按钮是否可用
     */
    private fun setRegisterBtnEnable(enable: Boolean) {
        binding.btRegisterRegister.isEnabled = enable
    }

    private fun initWidgetColor() {
    }

    /**
     * 注册确认
     */
    internal fun confirmRegister() {
        with(binding) {
            // Only the email is trimmed; both passwords go to the presenter exactly as typed, in
            // the order password, confirmation, email.
            val email = etRegisterEmail.getText().toString().trim()
            val password = etRegisterPwd.getText().toString()
            val confirmPassword = etRegisterConfirmPwd.getText().toString()
            p.requestRegister(password, confirmPassword, email)
        }
    }

    /**
     * 显示隐私政策Dialog
     */
    internal fun showPrivacyPolicyDialog() {
        // Returns without showing anything when the base class provides no activity.
        if (activity == null) {
            return
        }
        val dialog = ProtocolCheckDialog(activity)
        dialog.setTitle(R.string.ST_Privacy_Policy)
        // getAssetsContent may return null when the asset cannot be opened.
        dialog.setMessage(
            getAssetsContent(
                if (AppConfig.IS_CUSTOM_LOCAL_PRIVACY_POLICY) "PrivacyPolicy"
                else "PrivacyPolicy_neutral"
            )
        )
        // Setting the box fires its change listener, so the register button is recomputed by the
        // same rule as a manual tap.
        dialog.setNegativeClickListener {
            binding.accountCbPrivacyPolicy.setChecked(false)
            dialog.dismiss()
        }

        dialog.setPositiveClickListener {
            binding.accountCbPrivacyPolicy.setChecked(true)
            dialog.dismiss()
        }
        // The dialog opens showing the box's current state; since it cannot be cancelled, only its
        // two buttons close it.
        dialog.setConfirmCheck(binding.accountCbPrivacyPolicy.isChecked)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 显示服务协议Dialog
     */
    internal fun showServiceAgreementDialog() {
        if (activity == null) {
            return
        }
        val dialog = ProtocolCheckDialog(activity)
        dialog.setTitle(R.string.account_service_agreement)
        dialog.setMessage(getAssetsContent("ServiceAgreement"))
        // Here the dialog is dismissed before the box changes; the effect on the register button
        // is the same as in the privacy dialog.
        dialog.setNegativeClickListener {
            dialog.dismiss()
            binding.accountCbServiceAgreement.setChecked(false)
        }
        dialog.setPositiveClickListener {
            dialog.dismiss()
            binding.accountCbServiceAgreement.setChecked(true)
        }
        dialog.setConfirmCheck(binding.accountCbServiceAgreement.isChecked)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 获取协议内容
     */
    private fun getAssetsContent(fileName: String): String? {
        if (activity == null) {
            return ""
        }
        // Builds the path text/<language>/<name>.html; for example, language en with
        // ServiceAgreement gives text/en/ServiceAgreement.html.
        val language = LanguageUtil.getAssetsProtocolSupportLanguage()
        try {
            activity.assets.open("text/$language${File.separator}$fileName.html").use { buffer ->
                val inputLength = buffer.available()
                inputLength.let {
                    val data = ByteArray(inputLength)
                    buffer.read(data)
                    // Files for language ar are decoded with the charset named unicode, all others
                    // as UTF-8.
                    return if (language != "ar") String(data, StandardCharsets.UTF_8) else String(
                        data,
                        Charset.forName("unicode")
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException; unlike a missing activity, which gives an empty
        // string, this gives null.
        return null
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the verification screen's result.
         */
        private const val REQUEST_CODE_VERIFY_CODE = 100
    }
}
