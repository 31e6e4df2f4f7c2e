/*
 * Keeps two shared composable lambdas: a Close icon and an empty slot filler that draws nothing.
 */
package com.sollaria.paycraft.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object PayCraftPaywallComposableSingletons {
    /**
     * A null contentDescription gives accessibility services no label for this icon.
     */
    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }

    @JvmField
    val emptyContent: @Composable () -> Unit = {}
}
