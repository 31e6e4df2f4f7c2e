/*
 * Holds the paywall's UI state and turns actions into billing calls. Email edits update the state
 * at once. Subscribe and RefreshStatus both go through ask, which raises loading, calls billing in
 * viewModelScope, then records the premium result both in the state and in the SDK-wide ad-free
 * flag.
 */
package com.sollaria.paycraft.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollaria.paycraft.core.AdFreeEntitlement
import com.sollaria.paycraft.core.EntitlementSnapshot
import com.sollaria.paycraft.core.PayCraftBilling
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Immutable state, replaced whole through copy, so collectors always see consistent fields.
 */
data class PayCraftPaywallState(
    val email: String = "",
    val loading: Boolean = false,
    val isPremium: Boolean = false,
)

sealed interface PayCraftPaywallAction {
    /** Looks up the status for the entered email: the restore path, and the sheet's dismiss. */
    data object RefreshStatus : PayCraftPaywallAction
    data object Subscribe : PayCraftPaywallAction
    data class EmailChanged(val email: String) : PayCraftPaywallAction
}

class PayCraftPaywallViewModel(private val billing: PayCraftBilling) : ViewModel() {
    private val _state = MutableStateFlow(PayCraftPaywallState())
    val state: StateFlow<PayCraftPaywallState> = _state.asStateFlow()

    fun dispatch(action: PayCraftPaywallAction) {
        when (action) {
            is PayCraftPaywallAction.EmailChanged -> _state.update { it.copy(email = action.email) }
            PayCraftPaywallAction.RefreshStatus -> ask(billing::status)
            PayCraftPaywallAction.Subscribe -> ask(billing::purchase)
        }
    }

    // A blank email makes no billing call; each answer also sets the SDK-owned ad-free flag.
    private fun ask(call: suspend (String) -> EntitlementSnapshot) {
        // The email is read once at dispatch time, so typing during the call does not change the
        // email sent.
        val email = _state.value.email
        if (email.isBlank()) return
        // loading is raised before the coroutine starts, so the overlay can show before the first
        // suspension.
        _state.update { it.copy(loading = true) }
        viewModelScope.launch {
            val snapshot = call(email)
            AdFreeEntitlement.set(snapshot.isPremium)
            // One update clears loading and sets isPremium, so the banner never shows a stale
            // premium value after loading ends.
            _state.update { it.copy(loading = false, isPremium = snapshot.isPremium) }
        }
    }
}
