package org.acra.config

import android.app.NotificationManager

/**
 * The notification shown while a crash report waits for the user, as [NotificationConfigurationBuilder]
 * builds it. Each default stands where the builder leaves the value unassigned.
 */
data class NotificationConfiguration(
    val enabled: Boolean = true,
    val resIcon: Int = 17301642,
    val title: String,
    val text: String,
    val tickerText: String? = null,
    val sendButtonText: String? = null,
    val resSendButtonIcon: Int = 17301584,
    val discardButtonText: String? = null,
    val resDiscardButtonIcon: Int = 17301564,
    val channelName: String,
    val channelDescription: String? = null,
    val channelImportance: Int = NotificationManager.IMPORTANCE_HIGH,
    val sendWithCommentButtonText: String? = null,
    val resSendWithCommentButtonIcon: Int = 17301584,
    val commentPrompt: String? = null,
    val sendOnClick: Boolean = false,
    val color: Int? = null,
)
