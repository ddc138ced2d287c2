package com.taltalia.eye.device.ktx.base

import androidx.lifecycle.MutableLiveData
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel

/**
 * The base of the device screens' view models: a message for the screen to show.
 */
open class BaseDeviceViewModel : KtxBaseViewModel() {
    /** A string resource the screen shows as a toast. */
    val messageLiveData = MutableLiveData<Int>()

    fun showMessage(resId: Int) {
        messageLiveData.postValue(resId)
    }
}
