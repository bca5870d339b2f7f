package org.acra.config

import com.faendir.kotlin.autodsl.DslInspect
import com.faendir.kotlin.autodsl.DslMandatory
import org.acra.annotation.AcraDsl
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.properties.Delegates

/**
 * This class allows you to specify a title and a complementary text message for the notification displayed while Crash
 * report interactions are pending.
 *
 * Interactions include sending/discarding the report and clicking on additional message details to comment on the crash.
 */
@DslInspect
@AcraDsl
class NotificationConfigurationBuilder {
    // One bit per property; a set bit means the property was never assigned and keeps its default.
    private var defaultsBitField: Int = -1
    /**
     * Enable or disable showing notification while waiting for interaction with the report.
     */
    var enabled: Boolean? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 1.inv()
    }

    /**
     * Icon used in the notification.
     */
    var resIcon: Int? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 2.inv()
    }

    /**
     * Text displayed as the notification title.
     */
    @set:DslMandatory(group = "title2")
    var title: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 4.inv()
    }

    /**
     * @see title
     */
    @set:DslMandatory(group = "text3")
    var text: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 8.inv()
    }

    /**
     * Text to be displayed in the status bar as the notification is displayed for the first time.
     */
    var tickerText: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 16.inv()
    }

    /**
     * Text for the button that sends the crash report.
     */
    var sendButtonText: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 32.inv()
    }

    /**
     * @see sendButtonText
     */
    var resSendButtonIcon: Int? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 64.inv()
    }

    /**
     * Text for the button that discards the crash report.
     */
    var discardButtonText: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 128.inv()
    }

    /**
     * @see discardButtonText
     */
    var resDiscardButtonIcon: Int? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 256.inv()
    }

    /**
     * Name of the notification channel.
     */
    @set:DslMandatory(group = "channelName9")
    var channelName: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 512.inv()
    }

    /**
     * Description of the notification channel.
     */
    var channelDescription: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 1024.inv()
    }

    /**
     * Importance of the notification channel.
     */
    var channelImportance: Int? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 2048.inv()
    }

    /**
     * Text for the button that sends the crash report with a comment.
     */
    var sendWithCommentButtonText: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 4096.inv()
    }

    /**
     * @see sendWithCommentButtonText
     */
    var resSendWithCommentButtonIcon: Int? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 8192.inv()
    }

    /**
     * Prompt text for the comment.
     */
    var commentPrompt: String? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 16384.inv()
    }

    /**
     * Specifies whether the crash report should directly be sent if the notification is clicked.
     */
    var sendOnClick: Boolean? by Delegates.observable(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 32768.inv()
    }

    /**
     * @see enabled
     */
    fun withEnabled(enabled: Boolean): NotificationConfigurationBuilder = apply { this.enabled = enabled }

    /**
     * @see resIcon
     */
    fun withResIcon(resIcon: Int): NotificationConfigurationBuilder = apply { this.resIcon = resIcon }

    /**
     * @see title
     */
    fun withTitle(title: String): NotificationConfigurationBuilder = apply { this.title = title }

    /**
     * @see text
     */
    fun withText(text: String): NotificationConfigurationBuilder = apply { this.text = text }

    /**
     * @see tickerText
     */
    fun withTickerText(tickerText: String?): NotificationConfigurationBuilder = apply { this.tickerText = tickerText }

    /**
     * @see sendButtonText
     */
    fun withSendButtonText(sendButtonText: String?): NotificationConfigurationBuilder = apply { this.sendButtonText = sendButtonText }

    /**
     * @see resSendButtonIcon
     */
    fun withResSendButtonIcon(resSendButtonIcon: Int): NotificationConfigurationBuilder = apply { this.resSendButtonIcon = resSendButtonIcon }

    /**
     * @see discardButtonText
     */
    fun withDiscardButtonText(discardButtonText: String?): NotificationConfigurationBuilder = apply { this.discardButtonText = discardButtonText }

    /**
     * @see resDiscardButtonIcon
     */
    fun withResDiscardButtonIcon(resDiscardButtonIcon: Int): NotificationConfigurationBuilder = apply { this.resDiscardButtonIcon = resDiscardButtonIcon }

    /**
     * @see channelName
     */
    fun withChannelName(channelName: String): NotificationConfigurationBuilder = apply { this.channelName = channelName }

    /**
     * @see channelDescription
     */
    fun withChannelDescription(channelDescription: String?): NotificationConfigurationBuilder = apply { this.channelDescription = channelDescription }

    /**
     * @see channelImportance
     */
    fun withChannelImportance(channelImportance: Int): NotificationConfigurationBuilder = apply { this.channelImportance = channelImportance }

    /**
     * @see sendWithCommentButtonText
     */
    fun withSendWithCommentButtonText(sendWithCommentButtonText: String?): NotificationConfigurationBuilder = apply { this.sendWithCommentButtonText = sendWithCommentButtonText }

    /**
     * @see resSendWithCommentButtonIcon
     */
    fun withResSendWithCommentButtonIcon(resSendWithCommentButtonIcon: Int): NotificationConfigurationBuilder = apply { this.resSendWithCommentButtonIcon = resSendWithCommentButtonIcon }

    /**
     * @see commentPrompt
     */
    fun withCommentPrompt(commentPrompt: String?): NotificationConfigurationBuilder = apply { this.commentPrompt = commentPrompt }

    /**
     * @see sendOnClick
     */
    fun withSendOnClick(sendOnClick: Boolean): NotificationConfigurationBuilder = apply { this.sendOnClick = sendOnClick }

    /**
     * Builds the configuration through the synthetic defaults constructor, so the argument list
     * must match the declared parameter types and order of NotificationConfiguration exactly,
     * followed by the bit mask and a DefaultConstructorMarker. If the two drift apart,
     * getConstructor throws NoSuchMethodException at runtime, not at compile time. Any assignment
     * clears a property's bit, including an explicit null from a setter such as
     * withTickerText(null). That property then reaches the configuration as null instead of its
     * declared default. For example, if only title, text and channelName are assigned, bits 4, 8
     * and 512 are cleared and the mask is -1 - 524 = -525. Bits 16 and above stay set because only
     * sixteen properties use the mask. Where a bit is still set, the placeholders passed for
     * unassigned primitives, false or 0, are replaced by the declared defaults.
     */
    fun build(): NotificationConfiguration {
        // These three checks match the DslMandatory groups and run before any reflection, so a
        // missing value fails fast with a clear message and no configuration is created. A null
        // check is needed rather than a bit check, because assigning null clears the bit but still
        // leaves the property without a value.
        if (title == null) {
            throw IllegalStateException("title must be assigned.")
        }
        // The text has no usable default either, so it must be assigned along with the title.
        if (text == null) {
            throw IllegalStateException("text must be assigned.")
        }
        // The channel name is required even though the channel description and importance may be
        // left to their defaults.
        if (channelName == null) {
            throw IllegalStateException("channelName must be assigned.")
        }
        // The synthetic defaults constructor applies the declared default for every property whose bit is still set.
        return NotificationConfiguration::class.java.getConstructor(Boolean::class.java,
            Int::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.java,
            DefaultConstructorMarker::class.java
        ).newInstance(enabled ?: false,
            resIcon ?: 0,
            title,
            text,
            tickerText,
            sendButtonText,
            resSendButtonIcon ?: 0,
            discardButtonText,
            resDiscardButtonIcon ?: 0,
            channelName,
            channelDescription,
            channelImportance ?: 0,
            sendWithCommentButtonText,
            resSendWithCommentButtonIcon ?: 0,
            commentPrompt,
            sendOnClick ?: false,
            defaultsBitField,
            null)
    }
}
