/*
 * Lists the monetization modes, each serialized under its @SerialName string rather than its
 * constant name.
 */
package com.sollaria.paycraft.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MonetizationMode {
    @SerialName("ad_supported")
    AdSupported,

    @SerialName("trial_managed")
    TrialManaged,
}
