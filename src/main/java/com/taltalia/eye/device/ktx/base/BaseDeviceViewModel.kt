package com.taltalia.eye.device.ktx.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltalia.eye.publico.entity.Channel
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as launchIn

/**
 * The base of the device screens' view models: a message for the screen to show, the device the
 * screen works on (uid, set by BaseDeviceVMActivity from the intent), whether its data loaded, and
 * the request to close the screen.
 */
open class BaseDeviceViewModel : KtxBaseViewModel() {
    /** A string resource the screen shows as a toast. */
    val messageLiveData = MutableLiveData<Int>()

    /** The device's id (the intent's "intent_device_uid"). */
    var uid: String = ""

    /** false: the device's data could not be loaded; the screen offers a retry. */
    val loadRetState = MutableLiveData<Boolean>()

    var loadRet: Boolean = true
        @JvmName("updateLoadRet") set(value) {
            field = value
            loadRetState.postValue(value)
        }

    val finishActivityState = MutableLiveData<Boolean>()

    fun showMessage(resId: Int) {
        messageLiveData.postValue(resId)
    }

    fun setLoadRet(ret: Boolean) {
        loadRet = ret
    }

    /** Loads the screen's data again after a failed load. */
    open fun retry() {
    }

    fun setFinishActivity() {
        finishActivityState.postValue(true)
    }

    /** Runs block on the main thread, for as long as the view model lives. */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launchIn(block = block)
    }

    /** The device's channels the user sees, by number. */
    val effectiveUserChannel: List<Channel>
        get() = DeviceManager.getDevice(uid)?.channelList ?: emptyList()

    /** The first of them; channel 1 when the device has none listed. */
    val firstChannel: Channel
        get() = effectiveUserChannel.firstOrNull() ?: Channel().apply { cid = uid; channelNo = 1 }
}
