/*
 * Provides three shared composable lambdas: hint text and label text read from the email string
 * resources, plus an AccountCircle icon with no accessibility label.
 */
package com.sollaria.paycraft.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollaria.paycraft.generated.resources.Res
import com.sollaria.paycraft.generated.resources.paycraft_email_hint
import com.sollaria.paycraft.generated.resources.paycraft_email_label
import org.jetbrains.compose.resources.stringResource

internal object PayCraftRestoreComposableSingletons {
    /**
     * stringResource is called inside the lambda, so the text is resolved during composition under
     * the current locale, not once when the object is created.
     */
    @JvmField
    val emailHint: @Composable () -> Unit = {
        Text(stringResource(Res.string.paycraft_email_hint))
    }

    @JvmField
    val emailLabel: @Composable () -> Unit = {
        Text(stringResource(Res.string.paycraft_email_label))
    }

    @JvmField
    val accountIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
        )
    }
}
