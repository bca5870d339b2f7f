/*
 * Checks the Kotlin builder, which takes values both as properties assigned inside apply and
 * through chained with-methods that return the builder. The first test expects assigned values
 * plus the data class's declared defaults. The second expects IllegalStateException with an exact
 * message whenever a mandatory value is missing.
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
            resIcon = 7
            color = 0xFF0000
            // Assigning null is expected to give channelImportance 0 in the result, not the
            // declared default IMPORTANCE_HIGH.
            channelImportance = null
        }.withTickerText("Crashed").withSendOnClick(true).build()
        assertEquals(NotificationConfiguration(enabled = true, resIcon = 7, title = "Crash", text = "Send the report?",
            tickerText = "Crashed", sendButtonText = null, resSendButtonIcon = android.R.drawable.ic_menu_send,
            discardButtonText = null, resDiscardButtonIcon = android.R.drawable.ic_menu_delete, channelId = null,
            channelName = "Reports", channelDescription = null, channelImportance = 0, sendWithCommentButtonText = null,
            resSendWithCommentButtonIcon = android.R.drawable.ic_menu_send, commentPrompt = null, sendOnClick = true, color = 0xFF0000), config)
    }

    @Test
    fun refusesEachMissingMandatoryValue() {
        assertRefused("title must be assigned.") { text = "x"; channelName = "c" }
        assertRefused("text must be assigned.") { title = "t"; channelName = "c" }
        // channelId and channelName form one group where either is enough; the next line builds
        // with only channelId.
        assertRefused("One of channelId, channelName must be assigned.") { title = "t"; text = "x" }
        assertEquals("id", NotificationConfigurationBuilder().withTitle("t").withText("x").withChannelId("id").build().channelId)
    }

    private fun assertRefused(message: String, block: NotificationConfigurationBuilder.() -> Unit) {
        assertEquals(message, assertThrows(IllegalStateException::class.java) { NotificationConfigurationBuilder().apply(block).build() }.message)
    }
}
