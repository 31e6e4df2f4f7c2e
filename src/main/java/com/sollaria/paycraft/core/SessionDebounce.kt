package com.sollaria.paycraft.core

/** In-memory, single-use session tracker for auto-paywall presentations. */
internal object SessionDebounce {
    /** Key consumed by the trial-managed cold-launch presentation check. */
    const val APP_OPEN_KEY: String = "trial_managed_app_open"

    // Process-lifetime only. Not persisted.
    private val shownKeys = mutableSetOf<String>()

    fun wasShown(key: String): Boolean = key in shownKeys

    /**
     * Marking a key already present changes nothing.
     */
    fun mark(key: String) {
        shownKeys.add(key)
    }

    /** Reset debounce state. Intended only for use in test teardown. */
    internal fun resetForTest() {
        // Clears every key, so the app-open paywall can show again in this process.
        shownKeys.clear()
    }
}
