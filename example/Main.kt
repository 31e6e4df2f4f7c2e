/*
 * Starts Koin with the paywall module and a billing binding, then opens a window whose remembered
 * state picks which paywall form appears. The launch check runs once before the window and seeds
 * that state. Two buttons reopen the paywall as a page or as a sheet, and either form's onDismiss
 * sets the presentation back to Hidden.
 */
package com.sollaria.paycraft.example

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.sollaria.paycraft.config.SuiteConfig
import com.sollaria.paycraft.config.ThemeOverride
import com.sollaria.paycraft.core.AppOpenPaywallCheck
import com.sollaria.paycraft.core.MonetizationMode
import com.sollaria.paycraft.core.PayCraftBilling
import com.sollaria.paycraft.core.PaywallPresentation.Hidden
import com.sollaria.paycraft.core.PaywallPresentation.Shown
import com.sollaria.paycraft.core.TrialSnapshot
import com.sollaria.paycraft.stubs.StandInBilling
import com.sollaria.paycraft.ui.PayCraftPaywall
import com.sollaria.paycraft.ui.PayCraftPaywallSheet
import com.sollaria.paycraft.ui.payCraftModule
import com.sollaria.paycraft.ui.theme.PayCraftThemeProvider
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** The host app's part: Koin, a window, and buttons that open the paywall and the sheet. */
fun main() {
    // Koin must start before any paywall composes, because the view model that payCraftModule
    // builds takes its PayCraftBilling from this binding.
    startKoin { modules(payCraftModule, module { single<PayCraftBilling> { StandInBilling() } }) }
    // Runs outside composition, so the once-per-process check happens once per launch. With
    // TrialManaged, no config mode and an active trial, it returns Shown unless the user is
    // already ad-free.
    val onLaunch = AppOpenPaywallCheck.presentation(MonetizationMode.TrialManaged, null, TrialSnapshot(isActive = true))
    application {
        Window(onCloseRequest = ::exitApplication, title = "PayCraft example") {
            var presentation by remember { mutableStateOf(onLaunch) }
            var sheet by remember { mutableStateOf(false) }
            MaterialTheme {
                PayCraftThemeProvider(config = SuiteConfig(ThemeOverride(primary = Color(0xFF00696E)))) {
                    // The buttons stay visible behind an open sheet, but not behind the full
                    // paywall.
                    if (presentation is Hidden || sheet) {
                        Column {
                            for (asSheet in listOf(false, true)) {
                                // sheet is set together with presentation, so the branch below
                                // draws the form this button names.
                                Button(onClick = { sheet = asSheet; presentation = Shown(Shown.Trigger.Manual) }) {
                                    Text(if (asSheet) "Open paywall sheet" else "Open paywall")
                                }
                            }
                        }
                    }
                    if (presentation is Shown) {
                        val hide = { presentation = Hidden }
                        if (sheet) PayCraftPaywallSheet(onDismiss = hide) else PayCraftPaywall(onDismiss = hide)
                    }
                }
            }
        }
    }
}
