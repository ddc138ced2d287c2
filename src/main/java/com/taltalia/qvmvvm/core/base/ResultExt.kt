package com.taltalia.qvmvvm.core.base

/** An SDK result code that means success (0). */
fun Int.retSuccess(): Boolean = this == 0
