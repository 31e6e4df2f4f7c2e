/*
 * Holds the host's optional brand colour; toColorScheme copies a Material ColorScheme and swaps in
 * primary only when one is set, so a null override changes nothing.
 */
package com.sollaria.paycraft.config

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Suite-wide configuration handed to PayCraft by the host app. */
data class SuiteConfig(
    val themeOverride: ThemeOverride? = null,
)

/** Brand colours that replace the host's; a null colour keeps the host's. */
data class ThemeOverride(
    val primary: Color? = null,
) {
    fun toColorScheme(base: ColorScheme): ColorScheme =
        base.copy(primary = primary ?: base.primary)
}
