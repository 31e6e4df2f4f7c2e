// Stand-in for the billing service, which is not rebuilt here: every email is unpaid.
package com.sollaria.paycraft.stubs

import com.sollaria.paycraft.core.EntitlementSnapshot
import com.sollaria.paycraft.core.PayCraftBilling
import kotlinx.coroutines.delay

class StandInBilling : PayCraftBilling {
    // The delay stands for the service's round trip, so the loading overlay shows.
    override suspend fun status(email: String): EntitlementSnapshot {
        delay(800)
        return EntitlementSnapshot(isPremium = false)
    }

    override suspend fun purchase(email: String): EntitlementSnapshot = status(email)
}
