package com.taltalia.qvmvvm.core.base

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models.
 */
open class KtxBaseViewModel : ViewModel()
