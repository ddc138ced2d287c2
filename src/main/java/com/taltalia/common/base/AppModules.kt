package com.taltalia.common.base

import com.taltalia.core.ui.ktx.custom.funcation.customFunctionModule
import com.taltalia.eye.device.config.deviceConfigModule
import org.koin.core.module.Module

/**
 * The view models the screens get with `by viewModel()`: one Koin module per feature.
 */
val appModules: List<Module> = listOf(
    deviceConfigModule,
    customFunctionModule,
)
