/*
 * Drives the paywall UI and view model against PaidBilling, which always answers premium and
 * records each call as "status:email" or "purchase:email". Tests either build the view model
 * directly or let Koin build it, then wait on the asynchronous billing result before asserting.
 * Koin and the ad-free flag are reset after each test because both outlive it.
 */
package com.sollaria.paycraft.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.sollaria.paycraft.config.SuiteConfig
import com.sollaria.paycraft.config.ThemeOverride
import com.sollaria.paycraft.core.AdFreeEntitlement
import com.sollaria.paycraft.core.EntitlementSnapshot
import com.sollaria.paycraft.core.PayCraftBilling
import com.sollaria.paycraft.ui.theme.PayCraftTheme
import com.sollaria.paycraft.ui.theme.PayCraftThemeProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class PaidBilling : PayCraftBilling {
    val calls = mutableListOf<String>()

    /**
     * Adds the call's label before returning, so calls lists the calls in the order they were
     * made.
     */
    private fun paid(call: String) = EntitlementSnapshot(isPremium = true).also { calls += call }

    override suspend fun status(email: String) = paid("status:$email")

    override suspend fun purchase(email: String) = paid("purchase:$email")
}

class PaywallTest {
    @get:Rule
    val rule = createComposeRule()
    private val billing = PaidBilling()

    @After
    fun reset() {
        // Koin refuses a second start while one is running, so a test that starts it needs this
        // stop before the next one.
        stopKoin()
        AdFreeEntitlement.resetForTest()
    }

    @Test
    fun brandOverrideBecomesAccentAndCustomThemePassesThrough() {
        val brand = Color(0xFF00696E)
        val custom = PayCraftTheme.Default.withAccent(Color.Red)
        var accent: Color? = null
        var passed: PayCraftTheme? = null
        rule.setContent {
            // The config path must map the primary override onto the accent token, and the theme
            // path must pass the given theme through as is.
            PayCraftThemeProvider(config = SuiteConfig(ThemeOverride(primary = brand))) { accent = PayCraftTheme.colors.accent }
            PayCraftThemeProvider(theme = custom) { passed = PayCraftTheme.current }
        }
        // The lambdas write accent and passed during composition, so the test waits for it to
        // finish before reading them.
        rule.waitForIdle()
        assertEquals(brand, accent)
        assertEquals(custom, passed)
    }

    @Test
    fun viewModelSubscribesOnlyForAnEmail() {
        val viewModel = PayCraftPaywallViewModel(billing)
        viewModel.dispatch(PayCraftPaywallAction.Subscribe)
        // A Subscribe with the default blank email reaches no billing call.
        assertEquals(emptyList<String>(), billing.calls)
        viewModel.dispatch(PayCraftPaywallAction.EmailChanged("a@b.c"))
        viewModel.dispatch(PayCraftPaywallAction.Subscribe)
        // The purchase runs in a coroutine, so the test waits for the state to turn premium,
        // giving up after 5 seconds.
        runBlocking { withTimeout(5000) { viewModel.state.first { it.isPremium } } }
        assertTrue(AdFreeEntitlement.isAdFree.value)
        assertEquals(listOf("purchase:a@b.c"), billing.calls)
    }

    @Test
    fun paywallFromKoinRestoresAndCloses() {
        // Binds the recording billing, so the view model that Koin builds for PayCraftPaywall
        // calls it.
        startKoin { modules(payCraftModule, module { single<PayCraftBilling> { billing } }) }
        var dismissed = false
        rule.setContent { PayCraftPaywall(onDismiss = { dismissed = true }) }
        rule.onNodeWithText("Email").assertExists()
        // Restore starts disabled because the email is blank.
        rule.onNodeWithText("Restore").assertIsNotEnabled()
        // The text field is the only node that accepts text input.
        rule.onNode(hasSetTextAction()).performTextInput("a@b.c")
        rule.onNodeWithText("Restore").performClick()
        // The status call runs asynchronously, so the test polls until the premium banner text
        // appears.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Premium").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(AdFreeEntitlement.isAdFree.value)
        // Closing happens through the close button's content description, read from the
        // paycraft_close resource.
        rule.onNodeWithContentDescription("Close").performClick()
        assertTrue(dismissed)
    }

    @Test
    fun sheetDismissRefreshesStatus() {
        val viewModel = PayCraftPaywallViewModel(billing)
        viewModel.dispatch(PayCraftPaywallAction.EmailChanged("a@b.c"))
        var dismissed = false
        // The view model is passed in directly, so the email set above is already in its state
        // when the sheet appears.
        rule.setContent { PayCraftPaywallSheet(onDismiss = { dismissed = true }, viewModel = viewModel) }
        rule.onNodeWithContentDescription("Close sheet").performTouchInput { click(topLeft) }
        // Tapping the top-left of the "Close sheet" node must both dismiss the sheet and make
        // exactly one status call with the stored email.
        rule.waitUntil(5000) { dismissed && billing.calls == listOf("status:a@b.c") }
    }
}
