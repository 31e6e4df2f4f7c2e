package com.sollaria.paycraft.core

/**
 * Public entitlement snapshot.
 *
 * [activeEntitlements] defaults to the premium identifier when [isPremium] is set.
 */
data class EntitlementSnapshot(
    val isPremium: Boolean,
    val activeEntitlements: Set<String> =
        if (isPremium) setOf("premium") else emptySet(),
) {
    /**
     * Exact, case-sensitive match; an explicit activeEntitlements set replaces the premium
     * default.
     */
    fun isActive(entitlement: String): Boolean = activeEntitlements.contains(entitlement)
}
