/*
 * Decides whether the paywall opens at launch. The mode must resolve to TrialManaged, the trial
 * must be active or near expiry, the user must not be ad-free, and the app-open key must be
 * unmarked. Showing marks the key, so a later call in the same process returns Hidden.
 */
package com.sollaria.paycraft.core

/** The trial-managed cold-launch presentation check; shows the paywall once per process. */
object AppOpenPaywallCheck {
    fun presentation(
        initFlag: MonetizationMode,
        configMode: MonetizationMode?,
        trial: TrialSnapshot,
    ): PaywallPresentation {
        val mode = MonetizationModeResolver.resolve(initFlag, configMode)
        if (mode != MonetizationMode.TrialManaged || !trial.isActiveOrNearExpiry ||
            AdFreeEntitlement.isAdFree.value || SessionDebounce.wasShown(SessionDebounce.APP_OPEN_KEY)
        ) {
            return PaywallPresentation.Hidden
        }
        SessionDebounce.mark(SessionDebounce.APP_OPEN_KEY)
        return PaywallPresentation.Shown(PaywallPresentation.Shown.Trigger.TrialManagedAppOpen)
    }
}
