package com.sollaria.paycraft.core

/**
 * An immutable snapshot of the current trial state as known locally by the SDK.
 */
data class TrialSnapshot(
    val isActive: Boolean,
    val hasEnded: Boolean = false,
    val daysRemaining: Int? = null,
) {
    /** `true` when a trial is currently running or has ended. */
    val isActiveOrNearExpiry: Boolean
        get() = isActive || hasEnded

    /**
     * None has hasEnded false and daysRemaining null, so isActiveOrNearExpiry is false.
     */
    companion object {
        /** The default snapshot for an install with no recorded trial. */
        val None = TrialSnapshot(isActive = false)
    }
}
