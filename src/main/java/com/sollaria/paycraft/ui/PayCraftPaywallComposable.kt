/*
 * Draws the paywall body from the view model's state and sends every user action back as a
 * PayCraftPaywallAction. Reads are one way: state flows in through collectAsState, and the buttons
 * and text field only dispatch. Colours, spacing, shapes and type all come from
 * PayCraftTheme.current, so the composable must sit inside a theme provider. StatusBanner shows
 * the premium or not-premium text and lays a loading overlay over it while a billing call is
 * pending.
 */
package com.sollaria.paycraft.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.sollaria.paycraft.generated.resources.Res
import com.sollaria.paycraft.generated.resources.paycraft_close
import com.sollaria.paycraft.generated.resources.paycraft_not_premium
import com.sollaria.paycraft.generated.resources.paycraft_premium
import com.sollaria.paycraft.generated.resources.paycraft_restore
import com.sollaria.paycraft.generated.resources.paycraft_subscribe
import com.sollaria.paycraft.ui.theme.PayCraftTheme
import org.jetbrains.compose.resources.stringResource

/** The paywall content shared by [PayCraftPaywall] and [PayCraftPaywallSheet]. */
@Composable
internal fun PayCraftPaywallComposable(
    onDismiss: () -> Unit,
    displayMode: DisplayMode?,
    modifier: Modifier = Modifier,
    viewModel: PayCraftPaywallViewModel,
) {
    // Each new state the view model emits recomposes this body; no state is kept locally.
    val state by viewModel.state.collectAsState()
    val theme = PayCraftTheme.current
    val colors = theme.colors
    // With a null display mode the caller's modifier alone decides the size. FullScreen appends
    // fillMaxSize after that modifier.
    val size = if (displayMode == DisplayMode.FullScreen) Modifier.fillMaxSize() else Modifier
    // Resolved here because stringResource is composable and the semantics block below is not.
    val closeLabel = stringResource(Res.string.paycraft_close)
    // The background comes before the padding, so the padded margin is filled with the surface
    // colour too.
    Column(
        modifier.then(size).background(colors.surface).padding(theme.spacing.content),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.gap),
    ) {
        // The close button calls onDismiss directly and dispatches no action, so closing the page
        // does not refresh the status.
        CenterAlignedTopAppBar(
            title = PayCraftPaywallComposableSingletons.emptyContent,
            navigationIcon = {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.semantics { contentDescription = closeLabel },
                    content = PayCraftPaywallComposableSingletons.closeIcon,
                )
            },
        )
        StatusBanner(state)
        // Gates both buttons the same way the view model's blank check does. A whitespace-only
        // email such as "  " leaves both disabled, and a dispatch that bypassed the button would
        // be ignored anyway.
        val canAsk = state.email.isNotBlank()
        // Subscribe swaps the theme roles: the accent becomes the container and the surface colour
        // becomes the text.
        Button(
            onClick = { viewModel.dispatch(PayCraftPaywallAction.Subscribe) },
            modifier = Modifier.fillMaxWidth(),
            enabled = canAsk,
            colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = colors.surface),
        ) { Text(stringResource(Res.string.paycraft_subscribe)) }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(theme.spacing.gap)) {
            // A controlled field: each keystroke is dispatched and the shown text comes back from
            // state.email, so the field never holds text the view model has not stored.
            OutlinedTextField(
                value = state.email,
                onValueChange = { viewModel.dispatch(PayCraftPaywallAction.EmailChanged(it)) },
                modifier = Modifier.weight(1f),
                label = PayCraftRestoreComposableSingletons.emailLabel,
                placeholder = PayCraftRestoreComposableSingletons.emailHint,
                leadingIcon = PayCraftRestoreComposableSingletons.accountIcon,
                singleLine = true,
            )
            // Restore reuses the status lookup, so a paid email turns the banner to premium
            // without a purchase.
            OutlinedButton(
                onClick = { viewModel.dispatch(PayCraftPaywallAction.RefreshStatus) },
                enabled = canAsk,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.accent),
            ) { Text(stringResource(Res.string.paycraft_restore)) }
        }
    }
}

// The status banner, with the loading overlay stretched over it.
@Composable
private fun StatusBanner(state: PayCraftPaywallState) {
    // Reads the same theme local as the paywall body, so the banner follows any provider above it.
    val theme = PayCraftTheme.current
    val colors = theme.colors
    // Clipping the Box rounds the coloured text background and the overlay alike.
    Box(Modifier.fillMaxWidth().clip(theme.shape.banner)) {
        // isPremium picks the text, the background and the text colour together, so the three
        // always agree.
        Text(
            stringResource(if (state.isPremium) Res.string.paycraft_premium else Res.string.paycraft_not_premium),
            Modifier.fillMaxWidth()
                .background(if (state.isPremium) colors.primaryContainer else colors.errorContainer)
                .padding(theme.spacing.content),
            color = if (state.isPremium) colors.onPrimaryContainer else colors.onErrorContainer,
            style = theme.typography.title,
        )
        // matchParentSize sizes the overlay to the banner without making the Box grow. The overlay
        // animates in and out as loading flips.
        AnimatedVisibility(
            visible = state.loading,
            modifier = Modifier.matchParentSize(),
            content = PayCraftBannerComposableSingletons.loadingOverlay,
        )
    }
}
