package com.sollaria.paycraft.ui

/** How the paywall sizes itself; null takes only what the modifier gives. */
enum class DisplayMode { FullScreen }
