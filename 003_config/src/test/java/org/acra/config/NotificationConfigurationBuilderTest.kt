/*
 * Checks that the builder, filled through properties in apply and chained with-methods, gives the
 * assigned values and the data class's defaults elsewhere. It also checks that each missing
 * mandatory value (title, text, channel name) makes build throw IllegalStateException with an
 * exact message.
 */
package org.acra.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NotificationConfigurationBuilderTest {
    @Test
    fun buildsAssignedValuesAndDeclaredDefaults() {
        val config = NotificationConfigurationBuilder().apply {
            title = "Crash"
            text = "Send the report?"
            channelName = "Reports"
            color = 0xFF0000
            // null is expected to yield channelImportance 0, not IMPORTANCE_HIGH.
            channelImportance = null
        }.withDiscardButtonText("Drop").withResSendButtonIcon(9).build()
        assertEquals(NotificationConfiguration(enabled = true, resIcon = android.R.drawable.stat_sys_warning, title = "Crash",
            text = "Send the report?", tickerText = null, sendButtonText = null, resSendButtonIcon = 9,
            discardButtonText = "Drop", resDiscardButtonIcon = android.R.drawable.ic_menu_delete, channelName = "Reports",
            channelDescription = null, channelImportance = 0, sendWithCommentButtonText = null,
            resSendWithCommentButtonIcon = android.R.drawable.ic_menu_send, commentPrompt = null,
            sendOnClick = false, color = 0xFF0000), config)
    }

    @Test
    fun refusesEachMissingMandatoryValue() {
        assertRefused("title must be assigned.") { text = "x"; channelName = "c" }
        assertRefused("text must be assigned.") { title = "t"; channelName = "c" }
        assertRefused("channelName must be assigned.") { title = "t"; text = "x" }
    }

    /**
     * A fresh builder per case runs the block as receiver, so each case starts empty and omits
     * exactly one mandatory value.
     */
    private fun assertRefused(message: String, block: NotificationConfigurationBuilder.() -> Unit) {
        assertEquals(message, assertThrows(IllegalStateException::class.java) { NotificationConfigurationBuilder().apply(block).build() }.message)
    }
}
