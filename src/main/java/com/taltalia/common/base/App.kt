package com.taltalia.common.base

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.taltalia.eye.BuildConfig
import com.taltalia.eye.publico.database.AppDatabase
import com.taltalia.eye.publico.manager.AppStatusManager
import com.taltalia.eye.sdk.SdkManager
import com.taltalia.qvlib.base.QvBaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The application: sets up the router, the view models (Koin), the local database, the app state
 * listening on the EventBus and the SDK when Android starts the app.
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
        AppStatusManager.getInstance().init()
        SdkManager.getInstance().init()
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
