/*
 * Checks with-methods chained before apply, which works because each returns the builder. Also
 * checks that each missing mandatory value makes build throw IllegalStateException with an exact
 * message.
 */
package org.acra.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NotificationConfigurationBuilderTest {
    @Test
    fun buildsAssignedValuesAndDeclaredDefaults() {
        val config = NotificationConfigurationBuilder().withTitle("Crash").withText("Send the report?")
            .withChannelName("Reports").withEnabled(false).withCommentPrompt("What happened?").apply {
                channelImportance = null
                // Assigning null here gives null, the same as the declared default, while null for
                // channelImportance gives 0.
                sendButtonText = null
            }.build()
        assertEquals(NotificationConfiguration(enabled = false, resIcon = android.R.drawable.stat_sys_warning, title = "Crash",
            text = "Send the report?", tickerText = null, sendButtonText = null,
            resSendButtonIcon = android.R.drawable.ic_menu_send, discardButtonText = null,
            resDiscardButtonIcon = android.R.drawable.ic_menu_delete, channelName = "Reports", channelDescription = null,
            channelImportance = 0, sendWithCommentButtonText = null,
            resSendWithCommentButtonIcon = android.R.drawable.ic_menu_send, commentPrompt = "What happened?",
            sendOnClick = false), config)
    }

    @Test
    fun refusesEachMissingMandatoryValue() {
        assertRefused("title must be assigned.") { text = "x"; channelName = "c" }
        assertRefused("text must be assigned.") { title = "t"; channelName = "c" }
        assertRefused("channelName must be assigned.") { title = "t"; text = "x" }
    }

    /**
     * Each case omits exactly one mandatory value, so its message alone is expected.
     */
    private fun assertRefused(message: String, block: NotificationConfigurationBuilder.() -> Unit) {
        assertEquals(message, assertThrows(IllegalStateException::class.java) { NotificationConfigurationBuilder().apply(block).build() }.message)
    }
}
