package com.sollaria.paycraft.core

/**
 * Stateless; the result depends only on the two arguments passed in.
 */
object MonetizationModeResolver {
    /** The config mode wins when present; otherwise the init flag is used. */
    fun resolve(
        initFlag: MonetizationMode,
        configMode: MonetizationMode?,
    ): MonetizationMode = configMode ?: initFlag
}
