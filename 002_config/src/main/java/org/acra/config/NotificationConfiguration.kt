package org.acra.config

import android.app.NotificationManager

/**
 * The notification shown while a crash report waits for the user, as [NotificationConfigurationBuilder]
 * builds it. Each default stands where the builder leaves the value unassigned.
 */
data class NotificationConfiguration(
    val enabled: Boolean = true,
    val resIcon: Int = android.R.drawable.stat_sys_warning,
    val title: String,
    val text: String,
    val tickerText: String? = null,
    val sendButtonText: String? = null,
    val resSendButtonIcon: Int = android.R.drawable.ic_menu_send,
    val discardButtonText: String? = null,
    val resDiscardButtonIcon: Int = android.R.drawable.ic_menu_delete,
    val channelId: String? = null,
    val channelName: String? = null,
    val channelDescription: String? = null,
    val channelImportance: Int = NotificationManager.IMPORTANCE_HIGH,
    val sendWithCommentButtonText: String? = null,
    val resSendWithCommentButtonIcon: Int = android.R.drawable.ic_menu_send,
    val commentPrompt: String? = null,
    val sendOnClick: Boolean = false,
    val color: Int? = null,
)
