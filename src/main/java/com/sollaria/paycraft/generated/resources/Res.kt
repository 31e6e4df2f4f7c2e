/*
 * Describes the paywall's string resources for the Compose resources library. Each one is a lazily
 * built StringResource whose single ResourceItem points at a byte range in one strings file.
 * Because the qualifier set is empty, the same entry serves every locale and configuration.
 */
@file:OptIn(InternalResourceApi::class)

package com.sollaria.paycraft.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** Written by hand in the form the Compose resources Gradle plugin generates. */
object Res {
    object string
}

/**
 * Every string below is read from this one path.
 */
private const val STRINGS = "composeResources/com.sollaria.paycraft.generated.resources/values/strings.commonMain.cvr"

/**
 * The id is the key with a "string:" prefix. The offset and size select the key's bytes within
 * STRINGS.
 */
private fun string(key: String, offset: Long, size: Long) =
    StringResource("string:$key", key, setOf(ResourceItem(setOf(), STRINGS, offset, size)))

/**
 * Each range ends one byte before the next begins: 10 + 30 = 40 and the next starts at 41, then 41
 * + 51 = 92 and the next starts at 93. A resized string therefore shifts every later offset.
 */
val Res.string.paycraft_close: StringResource by lazy { string("paycraft_close", 10, 30) }
val Res.string.paycraft_email_hint: StringResource by lazy { string("paycraft_email_hint", 41, 51) }
val Res.string.paycraft_email_label: StringResource by lazy { string("paycraft_email_label", 93, 36) }
val Res.string.paycraft_not_premium: StringResource by lazy { string("paycraft_not_premium", 130, 44) }
val Res.string.paycraft_premium: StringResource by lazy { string("paycraft_premium", 175, 36) }
val Res.string.paycraft_restore: StringResource by lazy { string("paycraft_restore", 212, 36) }
val Res.string.paycraft_subscribe: StringResource by lazy { string("paycraft_subscribe", 249, 38) }
