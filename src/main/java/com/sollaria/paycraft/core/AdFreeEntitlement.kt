package com.sollaria.paycraft.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Central SDK-owned ad-free entitlement source.
 */
object AdFreeEntitlement {
    /**
     * Starts false, so collectors read non-premium until set is first called.
     */
    private val _isAdFree = MutableStateFlow(false)

    /** Observable flow of the current ad-free entitlement state. */
    val isAdFree: StateFlow<Boolean> = _isAdFree.asStateFlow()

    /** Update the ad-free entitlement state. */
    fun set(value: Boolean) {
        // StateFlow skips equal values, so repeating the current flag notifies no collectors.
        _isAdFree.value = value
    }

    /** Reset to default (non-premium) state. Intended for test use only. */
    internal fun resetForTest() {
        _isAdFree.value = false
    }
}
