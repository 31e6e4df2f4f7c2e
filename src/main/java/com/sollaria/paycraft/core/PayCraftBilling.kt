/*
 * The calls the paywall view model makes, each keyed by the entered email.
 */
package com.sollaria.paycraft.core

/** The billing service the paywall asks; the host app hands it in through Koin. */
interface PayCraftBilling {
    suspend fun status(email: String): EntitlementSnapshot

    suspend fun purchase(email: String): EntitlementSnapshot
}
