/*
 * Koin module whose view model needs a PayCraftBilling, so startKoin must bind one too.
 */
package com.sollaria.paycraft.ui

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/** Registers the paywall view model; the host adds a PayCraftBilling binding beside it. */
val payCraftModule = module {
    viewModelOf(::PayCraftPaywallViewModel)
}
