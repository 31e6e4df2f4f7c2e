/*
 * Plain token holders for the paywall theme: colours, title type, banner shape and spacing, each
 * with a ready-made default in its companion. The composables read them through
 * PayCraftTheme.current rather than directly, so changing a default here changes every paywall
 * that has no override.
 */
package com.sollaria.paycraft.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Colour tokens; [PayCraftTheme.materialAdaptive] fills them from a Material colour scheme. */
data class PayCraftColors(
    val accent: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val surface: Color,
    val onSurface: Color,
    val textSecondary: Color,
    val outline: Color,
    val outlineSubtle: Color,
) {
    companion object {
        /**
         * Used when no override fills the tokens. outlineSubtle repeats outline's RGB at alpha
         * 0x80 instead of 0xFF, about half opacity.
         */
        val Defaults = PayCraftColors(
            accent = Color(0xFF6750A4),
            primaryContainer = Color(0xFFEADDFF),
            onPrimaryContainer = Color(0xFF21005D),
            tertiary = Color(0xFF7D5260),
            onTertiary = Color.White,
            secondary = Color(0xFF625B71),
            onSecondary = Color.White,
            errorContainer = Color(0xFFF9DEDC),
            onErrorContainer = Color(0xFF410E0B),
            surface = Color(0xFFFFFBFE),
            onSurface = Color(0xFF1C1B1F),
            textSecondary = Color(0xFF49454F),
            outline = Color(0xFFCAC4D0),
            outlineSubtle = Color(0x80CAC4D0),
        )
    }
}

data class PayCraftTypography(val title: TextStyle) {
    companion object {
        /**
         * Only the size is set. The banner passes its own colour, so the style carries no colour.
         */
        val Default = PayCraftTypography(title = TextStyle(fontSize = 20.sp))
    }
}

data class PayCraftShape(val banner: Shape) {
    companion object {
        /**
         * A 24.dp corner on the banner clips both its text background and the loading overlay.
         */
        val Default = PayCraftShape(banner = RoundedCornerShape(24.dp))
    }
}

data class PayCraftSpacing(val content: Dp, val gap: Dp) {
    companion object {
        /**
         * content pads the paywall column and the banner text; gap spaces the column's children
         * and the email row's two controls.
         */
        val Default = PayCraftSpacing(content = 24.dp, gap = 16.dp)
    }
}
