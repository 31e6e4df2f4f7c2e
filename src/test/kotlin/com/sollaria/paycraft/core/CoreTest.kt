/*
 * Checks the core entitlement, trial, mode and app-open rules against process-wide objects. Each
 * test starts from cleared AdFreeEntitlement and SessionDebounce state. appOpen fills in the
 * defaults under which the paywall should show: TrialManaged, no config mode and an active trial.
 * Each test then varies one input.
 */
package com.sollaria.paycraft.core

import com.sollaria.paycraft.core.MonetizationMode.AdSupported
import com.sollaria.paycraft.core.MonetizationMode.TrialManaged
import com.sollaria.paycraft.core.PaywallPresentation.Hidden
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreTest {
    /**
     * Compared with assertEquals, so this relies on Shown comparing by value.
     */
    private val shown = PaywallPresentation.Shown(PaywallPresentation.Shown.Trigger.TrialManagedAppOpen)

    private fun appOpen(initFlag: MonetizationMode = TrialManaged, configMode: MonetizationMode? = null, trial: TrialSnapshot = TrialSnapshot(isActive = true)) =
        AppOpenPaywallCheck.presentation(initFlag, configMode, trial)

    /**
     * Both objects live for the whole process; without this reset, one test's app-open mark would
     * hide the paywall in the next test.
     */
    @After
    fun reset() {
        AdFreeEntitlement.resetForTest()
        SessionDebounce.resetForTest()
    }

    @Test
    fun adFreeStartsFalseAndFollowsSet() {
        assertFalse(AdFreeEntitlement.isAdFree.value)
        AdFreeEntitlement.set(true)
        assertTrue(AdFreeEntitlement.isAdFree.value)
    }

    @Test
    fun entitlementMatching() {
        // With no explicit set, a premium snapshot answers "premium". An explicit set replaces
        // that default, and matching is case-sensitive, so "Pro" misses "pro".
        assertTrue(EntitlementSnapshot(isPremium = true).isActive("premium"))
        val explicit = EntitlementSnapshot(isPremium = true, activeEntitlements = setOf("pro"))
        assertFalse(explicit.isActive("premium"))
        assertFalse(explicit.isActive("Pro"))
    }

    @Test
    fun trialActiveOrNearExpiry() {
        assertFalse(TrialSnapshot.None.isActiveOrNearExpiry)
        // A trial that has ended still counts, so the launch check can show the paywall after
        // expiry.
        assertTrue(TrialSnapshot(isActive = false, hasEnded = true).isActiveOrNearExpiry)
    }

    @Test
    fun modeJsonNamesAndResolution() {
        assertEquals("\"ad_supported\"", Json.encodeToString(AdSupported))
        assertEquals(TrialManaged, Json.decodeFromString<MonetizationMode>("\"trial_managed\""))
        // A non-null config mode wins over the init flag; a null one falls back to the flag.
        assertEquals(TrialManaged, MonetizationModeResolver.resolve(AdSupported, TrialManaged))
        assertEquals(AdSupported, MonetizationModeResolver.resolve(AdSupported, null))
    }

    @Test
    fun appOpenPaywallShowsOncePerProcess() {
        // The first call shows and marks the key; the second finds the mark and hides.
        assertEquals(shown, appOpen())
        assertEquals(Hidden, appOpen())
    }

    @Test
    fun appOpenPaywallHiddenUnlessTrialManagedNotAdFreeTrial() {
        assertEquals(Hidden, appOpen(initFlag = AdSupported))
        assertEquals(Hidden, appOpen(configMode = AdSupported))
        assertEquals(Hidden, appOpen(trial = TrialSnapshot.None))
        AdFreeEntitlement.set(true)
        assertEquals(Hidden, appOpen())
        AdFreeEntitlement.set(false)
        // Every earlier call in this test returned Hidden without marking, so the key is still
        // free. The config's TrialManaged outranks the AdSupported flag, and the paywall shows.
        assertEquals(shown, appOpen(initFlag = AdSupported, configMode = TrialManaged))
    }
}
