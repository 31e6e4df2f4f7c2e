package com.sollaria.paycraft.ui

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel

/**
 * Drop-in PayCraft paywall. Shows [DisplayMode.FullScreen] by default;
 * pass an explicit mode to override.
 *
 * The [PayCraftPaywallViewModel] is resolved via Koin unless one is passed in.
 */
@Composable
fun PayCraftPaywall(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    displayMode: DisplayMode? = DisplayMode.FullScreen,
    viewModel: PayCraftPaywallViewModel = koinViewModel(),
) {
    PayCraftPaywallComposable(
        onDismiss = onDismiss,
        displayMode = displayMode,
        modifier = modifier,
        viewModel = viewModel,
    )
}

/** Bottom-sheet variant — wraps the same content in a Material 3 ModalBottomSheet. */
@Composable
fun PayCraftPaywallSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PayCraftPaywallViewModel = koinViewModel(),
) {
    // Skipping the partially expanded state makes the sheet open fully expanded and go straight to
    // hidden, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = {
            // Re-fetch status when the sheet is dismissed.
            viewModel.dispatch(PayCraftPaywallAction.RefreshStatus)
            onDismiss()
        },
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // The modifier applies to the sheet, not this content. A dismiss from inside the content
        // calls onDismiss directly, so it does not dispatch RefreshStatus; only the sheet's own
        // dismiss request does.
        PayCraftPaywallComposable(
            onDismiss = onDismiss,
            displayMode = DisplayMode.FullScreen,
            viewModel = viewModel,
        )
    }
}
