/*
 * Shows the About screen: the title, a logo chosen and sized by application id, the version name
 * with its build date, a one-row feature list, and links to the privacy policy and user agreement.
 * Three click handlers share the debugFlag counter, so a set sequence of taps on the logo, the
 * version text and the app name opens the debug screen. The policy and agreement rows drop taps
 * that come within 800 ms of the last accepted one, keeping that time as a view tag.
 */
package com.taltalia.eye.setting.ui.view

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.common.base.App
import com.taltalia.common.base.logD
import com.taltalia.core.ui.activity.DebugActivity
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.helper.WebHelper
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.SettingActivityAboutBinding
import com.taltalia.eye.setting.ui.adapter.AboutFeatureAdapter
import com.taltalia.qvlib.util.QvTimeUtils

import java.util.Date

@Route(path = "/setting/ABOUT")
class AboutActivity : TitlebarBaseActivity<SettingActivityAboutBinding, IPresenter>() {
    /**
     * Parallel one-entry arrays handed to AboutFeatureAdapter. Icon starts at 0, and name and
     * version are built lazily so that getString runs only after the Activity has its resources,
     * not at construction.
     */
    private val icon = intArrayOf(0)
    private val name by lazy {
        arrayOf(
            getString(R.string.version_update)
        )
    }
    private val version by lazy { arrayOf(getString(R.string.latest_version_now)) }

    /**
     * Each logo tap subtracts 1 and each version tap multiplies by 3. An app-name tap opens
     * DebugActivity only when the value equals -18, then resets it to 0. For example, six logo
     * taps give -6, and one version tap makes it -18. Two logo taps followed by two version taps
     * (-2, -6, -18) also work.
     */
    private var debugFlag = 0

    private var tfAdapter: AboutFeatureAdapter? = null

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.ABOUT))
        // The bottom logo is shown for one application id only.
        binding.configAboutIvBottomLogo.visibility = if (App.instances.applicationId == "com.britoncctv.eyepro") View.VISIBLE else View.GONE
        setVersionName()
        // The default logo is kept unless the id matches one of the two below. Those ids get the
        // login icon, with the view resized to the image's pixel size times 1.0 or 1.5.
        var resId = R.drawable.logo
        if (App.instances.applicationId == "com.vguardian.eyepro") {
            resId = R.drawable.login_icon
            correctIvLogoSize(resId, 1.0f)
        } else if (App.instances.applicationId == "com.vguard.eyepro") {
            resId = R.drawable.login_icon
            correctIvLogoSize(resId)
        }
        binding.ivConfigLogo.setImageDrawable(resources.getDrawable(resId))
    }

    override fun processLogic() {}

    override fun setListener() {
        tfAdapter = AboutFeatureAdapter(this, name, icon, version)
        binding.lvAboutFeature.adapter = tfAdapter
        binding.lvAboutFeature.setOnItemClickListener { _, _, _, _ -> }
        binding.ivConfigLogo.setOnClickListener {
            debugFlag--
        }
        binding.accountTvAppName.setOnClickListener {
            // Any tap here resets the counter, so a wrong total has to be rebuilt from zero.
            if (debugFlag == -18) {
                startActivity(DebugActivity::class.java)
            }
            debugFlag = 0
        }
        binding.tvConfigAppVersion.setOnClickListener {
            debugFlag *= 3
        }

        // Ignore repeated clicks within 800 ms
        binding.configTvPolicy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The tag holds the last accepted tap time. On the first tap the tag is absent,
                // recordTimeCurrent becomes 0 and the difference is far above 800, so the tap
                // passes.
                val lastClickTask = v.getTag(com.taltalia.common.R.id.common_record_time)
                val recordTimeCurrent =
                    if (lastClickTask is Long) lastClickTask else 0L
                val recordTimeNow = System.currentTimeMillis()
                val value = recordTimeNow - recordTimeCurrent
                // Checkable views always pass. Otherwise a tap at 1000 ms after one accepted at
                // 500 ms (value 500) is logged and dropped. A tap at 1400 ms (value 900) is
                // accepted and becomes the new reference time.
                if (value > 800L || v is Checkable) {
                    v.setTag(com.taltalia.common.R.id.common_record_time, recordTimeNow)
                    showWebPolicyView()
                } else {
                    logD("click filter, time: 800, current: $recordTimeNow, last: $recordTimeCurrent, value: $value")
                }
            }
        })

        binding.configUserAgreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same 800 ms filter as the policy row, with its own timestamp kept in this view's
                // tag.
                val lastClickTask = v.getTag(com.taltalia.common.R.id.common_record_time)
                val recordTimeCurrent =
                    if (lastClickTask is Long) lastClickTask else 0L
                val recordTimeNow = System.currentTimeMillis()
                val value = recordTimeNow - recordTimeCurrent
                if (value > 800L || v is Checkable) {
                    v.setTag(com.taltalia.common.R.id.common_record_time, recordTimeNow)
                    WebHelper.showUserAgreement(mContext)
                } else {
                    logD("click filter, time: 800, current: $recordTimeNow, last: $recordTimeCurrent, value: $value")
                }
            }
        })
    }

    /**
     * Builds "versionName (yyyy-MM-dd)" from the package info and the App build time. If any step
     * throws, the stack trace is printed and the text keeps its layout value.
     */
    private fun setVersionName() {
        val pm = this.packageManager
        try {
            val pckManger = pm.getPackageInfo(this.packageName, 0)
            val versionName = pckManger.versionName
            val buildDate = Date(App.instances.appInfo.buildTime)
            val sdf = QvTimeUtils.getSimpleDateFormat("yyyy-MM-dd")
            val buildTimeStr = sdf.format(buildDate)
            binding.tvConfigAppVersion.text = "$versionName ($buildTimeStr)"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns early unless the stored flag says an update is needed. Otherwise it writes the arrow
     * icon and the stored version name into the first slot of the arrays given to the adapter.
     */
    @Deprecated("No longer used")
    private fun showNeedVersionUpdate() {
        if (!SpUtil.getInstance().isNeedVersionUpdate) {
            return
        }
        icon[0] = R.drawable.icon_arrowlistright_new
        version[0] = SpUtil.getInstance().getVersionName()
    }

    override fun getViewBinding(): SettingActivityAboutBinding =
        SettingActivityAboutBinding.inflate(layoutInflater)

    internal fun showWebPolicyView() {
        WebHelper.showPrivacyPolicy(mContext)
    }

    private fun correctIvLogoSize(resId: Int) {
        correctIvLogoSize(resId, 1.5f)
    }

    /**
     * Reads the resource's declared density into a TypedValue, then decodes with inTargetDensity
     * set to it and inScaled off, so outWidth and outHeight are the bitmap's own pixel size. A
     * 200x100 image at scale 1.5 becomes 300x150 px. A null decode returns and leaves the layout
     * size as it was. The cast requires the logo's parent to be a LinearLayout.
     */
    private fun correctIvLogoSize(resId: Int, scale: Float) {
        val opt = BitmapFactory.Options()
        val value = TypedValue()
        this.resources.openRawResource(resId, value).close()
        opt.inTargetDensity = value.density
        opt.inScaled = false
        BitmapFactory.decodeResource(this.resources, resId, opt) ?: return

        val mHeight = (opt.outHeight * scale).toInt()
        val width = (opt.outWidth * scale).toInt()
        val layoutParams = binding.ivConfigLogo.layoutParams
        (layoutParams as LinearLayout.LayoutParams).width = width
        layoutParams.height = mHeight
        binding.ivConfigLogo.layoutParams = layoutParams
    }
}
