package com.taltalia.eye.account.ui.view

import android.view.View
import com.taltalia.common.base.passClickFilter
import com.taltalia.eye.account.databinding.AccountActivityRegisterVerifyBinding
import com.taltalia.eye.publico.helper.WebHelper

/*
 * The click listeners of the register and verify screens: each ignores clicks on its view that
 * come within the given interval (ms) of the last one it ran.
 */

/** Register: checks the form and asks for the code. */
class RegisterClickListener(
    private val view: View, private val interval: Long, private val activity: RegisterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (passClickFilter(view, interval)) activity.confirmRegister()
    }
}

/** The privacy-policy link under the form: the policy's web page. */
class PolicyClickListener(
    private val view: View, private val interval: Long, private val activity: RegisterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (passClickFilter(view, interval)) WebHelper.showPrivacyPolicy(activity)
    }
}

/** The service agreement next to its checkbox: the agreement to accept or decline. */
class ServiceAgreementClickListener(
    private val view: View, private val interval: Long, private val activity: RegisterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (passClickFilter(view, interval)) activity.showServiceAgreementDialog()
    }
}

/** The privacy policy next to its checkbox: the policy to accept or decline. */
class PrivacyPolicyClickListener(
    private val view: View, private val interval: Long, private val activity: RegisterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (passClickFilter(view, interval)) activity.showPrivacyPolicyDialog()
    }
}

/** Sends the register code again. */
class RetrySendClickListener(
    private val view: View, private val interval: Long, private val activity: RegisterVerifyActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val card = activity.mUserCard ?: return
        if (passClickFilter(view, interval)) activity.p.sendVerifyCode(card)
    }
}

/** Registers with the code entered. */
class VerifyRegisterClickListener(
    private val view: View, private val interval: Long, private val activity: RegisterVerifyActivity,
    private val binding: AccountActivityRegisterVerifyBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val card = activity.mUserCard ?: return
        if (passClickFilter(view, interval)) {
            activity.p.register(card, binding.accountEtVerifyCode.text.toString())
        }
    }
}
