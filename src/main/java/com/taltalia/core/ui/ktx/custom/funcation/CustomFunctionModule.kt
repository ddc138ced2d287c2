package com.taltalia.core.ui.ktx.custom.funcation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The custom functions screen's view model, for `by viewModel()`. */
val customFunctionModule = module {
    viewModel { CustomFunctionViewModel() }
}
