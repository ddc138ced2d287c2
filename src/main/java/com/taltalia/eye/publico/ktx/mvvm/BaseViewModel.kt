package com.taltalia.eye.publico.ktx.mvvm

import androidx.lifecycle.viewModelScope
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The base of the app's view models that also serve as a screen's model: launch runs a request on
 * the main thread in the model's scope; onStart and onDestroy follow the screen.
 */
open class BaseViewModel : KtxBaseViewModel() {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

    open fun onStart() {}

    open fun onDestroy() {}
}
