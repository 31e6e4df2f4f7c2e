/*
 * Holds one shared composable for a banner's busy state: a full-width box clipped to 24dp rounded
 * corners and tinted white at 55% alpha, with a 28dp spinner centered in it. The
 * AnimatedVisibilityScope receiver means it can only be invoked where that scope is supplied, such
 * as AnimatedVisibility content.
 */
package com.sollaria.paycraft.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Because the lambda lives in an object field, it is created once and every caller shares that
 * same instance.
 */
internal object PayCraftBannerComposableSingletons {
    // Translucent overlay with a centered spinner, shown while the banner is busy.
    @JvmField
    val loadingOverlay: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(24.dp)).background(Color.White.copy(alpha = 0.55f)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), strokeWidth = 2.5.dp)
        }
    }
}
