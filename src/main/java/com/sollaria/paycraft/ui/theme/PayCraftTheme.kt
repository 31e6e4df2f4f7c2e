package com.sollaria.paycraft.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.sollaria.paycraft.config.SuiteConfig

/** PayCraft design system tokens. */
data class PayCraftTheme(
    val colors: PayCraftColors = PayCraftColors.Defaults,
    val typography: PayCraftTypography = PayCraftTypography.Default,
    val shape: PayCraftShape = PayCraftShape.Default,
    val spacing: PayCraftSpacing = PayCraftSpacing.Default,
) {
    /** Returns a copy with a new accent color. */
    fun withAccent(accent: Color): PayCraftTheme =
        copy(colors = colors.copy(accent = accent))

    companion object {
        /** Default theme instance. */
        val Default = PayCraftTheme()

        // Outside a provider these accessors return the Default values.
        val colors: PayCraftColors
            @ReadOnlyComposable
            @Composable
            get() = LocalPayCraftTheme.current.colors

        val typography: PayCraftTypography
            @ReadOnlyComposable
            @Composable
            get() = LocalPayCraftTheme.current.typography

        val shape: PayCraftShape
            @ReadOnlyComposable
            @Composable
            get() = LocalPayCraftTheme.current.shape

        val spacing: PayCraftSpacing
            @ReadOnlyComposable
            @Composable
            get() = LocalPayCraftTheme.current.spacing

        val current: PayCraftTheme
            @ReadOnlyComposable
            @Composable
            get() = LocalPayCraftTheme.current

        /**
         * Builds a theme from the surrounding MaterialTheme colorScheme at the point of call.
         *
         * Used by [PayCraftThemeProvider] when no custom theme is supplied, so PayCraft
         * components follow the host's (or the branded) Material colours.
         */
        @ReadOnlyComposable
        @Composable
        fun materialAdaptive(): PayCraftTheme {
            // Reads the nearest MaterialTheme at the call site, so the result depends on where it
            // is called.
            val scheme = MaterialTheme.colorScheme
            // Only colours follow Material. Typography, shape and spacing stay at their defaults.
            return PayCraftTheme(
                colors = PayCraftColors(
                    accent = scheme.primary,
                    primaryContainer = scheme.primaryContainer,
                    onPrimaryContainer = scheme.onPrimaryContainer,
                    tertiary = scheme.tertiary,
                    onTertiary = scheme.onTertiary,
                    secondary = scheme.secondary,
                    onSecondary = scheme.onSecondary,
                    errorContainer = scheme.errorContainer,
                    onErrorContainer = scheme.onErrorContainer,
                    surface = scheme.surface,
                    onSurface = scheme.onSurface,
                    textSecondary = scheme.onSurfaceVariant,
                    outline = scheme.outlineVariant,
                    outlineSubtle = scheme.outlineVariant.copy(alpha = 0.5f),
                ),
            )
        }
    }
}

/**
 * Static local: a new provided value recomposes the whole provided subtree rather than tracking
 * readers. Without a provider, reads return PayCraftTheme.Default.
 */
val LocalPayCraftTheme: ProvidableCompositionLocal<PayCraftTheme> =
    staticCompositionLocalOf { PayCraftTheme.Default }

/**
 * Wraps [content] in a MaterialTheme whose colour scheme is the branded override from
 * [config], if any, otherwise the host's, and provides [theme] through [LocalPayCraftTheme].
 * When [theme] is the default, a theme adapted to that Material scheme is provided instead.
 */
@Composable
fun PayCraftThemeProvider(
    theme: PayCraftTheme = PayCraftTheme.Default,
    config: SuiteConfig? = null,
    content: @Composable () -> Unit,
) {
    val hostScheme = MaterialTheme.colorScheme
    // The host typography is passed through, so only colours change for the wrapped content.
    val hostTypography = MaterialTheme.typography
    // The override is derived from the host scheme. A null config or a null themeOverride falls
    // back to the host scheme unchanged.
    val branded = config?.themeOverride?.toColorScheme(hostScheme)
    val resolvedScheme = branded ?: hostScheme

    MaterialTheme(
        colorScheme = resolvedScheme,
        typography = hostTypography,
    ) {
        // Data-class equality is structural, so any theme equal to Default, even one built
        // separately, is replaced by the adaptive theme. This runs inside the MaterialTheme block
        // so that materialAdaptive reads resolvedScheme, not the host scheme.
        val resolvedTheme = if (theme == PayCraftTheme.Default) {
            PayCraftTheme.materialAdaptive()
        } else {
            theme
        }
        CompositionLocalProvider(LocalPayCraftTheme provides resolvedTheme, content = content)
    }
}

/** Alias of [LocalPayCraftTheme]. */
val LocalPaywallDesignToken: ProvidableCompositionLocal<PayCraftTheme>
    get() = LocalPayCraftTheme
