/*
 * Models a paywall as either hidden or shown, recording a shown one's trigger and optional
 * entitlement.
 */
package com.sollaria.paycraft.core

sealed interface PaywallPresentation {
    data object Hidden : PaywallPresentation
    data class Shown(
        val trigger: Trigger,
        val entitlement: String? = null,
    ) : PaywallPresentation {
        enum class Trigger { Manual, IfNeeded, TrialManagedAppOpen }
    }
}
