package com.taltalia.common.base

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.taltalia.eye.BuildConfig
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.database.AppDatabase
import com.taltalia.eye.publico.manager.AppStatusManager
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.eye.sdk.SdkManager
import com.taltalia.publico.common.SDKConfig
import com.taltalia.qvlib.base.QvBaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The application: sets up the router, the view models (Koin), the local database, the saved
 * custom functions, the app state listening on the EventBus and the SDK when Android starts the app.
 */
open class App : QvBaseApp() {

    /** The id the app is published under, which picks its branding. */
    val applicationId: String = BuildConfig.APPLICATION_ID

    val appInfo = AppBuildInfo(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, BuildConfig.BUILD_TIMESTAMP)

    override fun onCreate() {
        super.onCreate()
        instances = this
        ARouter.init(this)
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@App)
                modules(appModules)
            }
        }
        AppDatabase.init(this)
        loadCustomFunctions()
        AppStatusManager.getInstance().init()
        SdkManager.getInstance().init()
    }

    /** The custom functions the user set (CustomFunctionActivity), in force again after a restart. */
    private fun loadCustomFunctions() {
        val sp = SpUtil.getInstance()
        AppConfig.IP_ADD_VSU_MODE = sp.ipAddVsuMode
        SDKConfig.IP_ADD_VSU_FORCE_HTTPS = AppConfig.IP_ADD_VSU_MODE == 1
        AppConfig.IS_SUPPORT_SUB_SHARE = sp.isSupportSubShare
        SDKConfig.ACCEPT_SUB_SHARE = AppConfig.IS_SUPPORT_SUB_SHARE
        AppConfig.IS_USE_OLD_ADD_SHARE_PROCESS = AppConfig.IS_SUPPORT_SUB_SHARE.not()
        AppConfig.IS_USE_PERSIAN_CALENDAR = sp.isUsePersianCalendar
    }

    companion object {
        @JvmStatic
        lateinit var instances: App
            private set

        /** The application, as a context. */
        @JvmStatic
        val context: Context
            get() = instances

        /** The same, for Kotlin code that asks for it as App.getContext(). */
        @JvmName("applicationContext")
        fun getContext(): Context = instances
    }
}

/** The version of this build and when it was made. */
class AppBuildInfo(val versionName: String, val versionCode: Int, val buildTime: Long)
