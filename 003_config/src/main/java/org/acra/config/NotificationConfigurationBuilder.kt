/*
 * Collects notification settings on a mutable builder and turns them into a
 * NotificationConfiguration. Each optional property clears its own bit in a shared mask whenever
 * it is assigned, while title, text and channelName are plain properties that build requires to be
 * non-null. Settings can be assigned directly or through the chained with* methods, in any order,
 * before build is called. build reads the current state without resetting it, and passes the
 * values plus the mask to the constructor reflectively, so unassigned optional values fall back to
 * the defaults declared in that class.
 */
package org.acra.config

import com.faendir.kotlin.autodsl.DslInspect
import com.faendir.kotlin.autodsl.DslMandatory
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.properties.Delegates
import org.acra.annotation.AcraDsl

@DslInspect
@AcraDsl
class NotificationConfigurationBuilder {
    // One bit per constructor parameter; a set bit means the parameter keeps its default value.
    private var defaultsBitField: Int = -0x1

    /**
     * Any assignment clears the bit, even assigning null, so an explicit null is passed through
     * instead of being replaced by the default. Setting only enabled and tickerText leaves the
     * mask at -1 and not 0x1 and not 0x10, which is 0xFFFFFFEE.
     */
    var enabled by Delegates.observable<Boolean?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000001.inv()
    }

    var resIcon by Delegates.observable<Int?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000002.inv()
    }

    /**
     * This and the other two mandatory properties have no observer, so their bits (0x4, 0x8 and
     * 0x200) stay set; build checks them for null instead.
     */
    @set:DslMandatory(group = "title2")
    var title: String? = null

    @set:DslMandatory(group = "text3")
    var text: String? = null

    var tickerText by Delegates.observable<String?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000010.inv()
    }

    var sendButtonText by Delegates.observable<String?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000020.inv()
    }

    var resSendButtonIcon by Delegates.observable<Int?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000040.inv()
    }

    var discardButtonText by Delegates.observable<String?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000080.inv()
    }

    var resDiscardButtonIcon by Delegates.observable<Int?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000100.inv()
    }

    @set:DslMandatory(group = "channelName9")
    var channelName: String? = null

    var channelDescription by Delegates.observable<String?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000400.inv()
    }

    var channelImportance by Delegates.observable<Int?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00000800.inv()
    }

    var sendWithCommentButtonText by Delegates.observable<String?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00001000.inv()
    }

    var resSendWithCommentButtonIcon by Delegates.observable<Int?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00002000.inv()
    }

    var commentPrompt by Delegates.observable<String?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00004000.inv()
    }

    var sendOnClick by Delegates.observable<Boolean?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00008000.inv()
    }

    var color by Delegates.observable<Int?>(null) { _, _, _ ->
        defaultsBitField = defaultsBitField and 0x00010000.inv()
    }

    /**
     * Each with* method assigns through the same property, so it clears the same bit as a direct
     * assignment and returns this for chaining.
     */
    fun withEnabled(enabled: Boolean): NotificationConfigurationBuilder = this.apply { this.enabled = enabled }

    fun withResIcon(resIcon: Int): NotificationConfigurationBuilder = this.apply { this.resIcon = resIcon }

    fun withTitle(title: String): NotificationConfigurationBuilder = this.apply { this.title = title }

    fun withText(text: String): NotificationConfigurationBuilder = this.apply { this.text = text }

    /**
     * The nullable parameter lets a caller explicitly pass null and still mark the property as
     * assigned.
     */
    fun withTickerText(tickerText: String?): NotificationConfigurationBuilder = this.apply { this.tickerText = tickerText }

    fun withSendButtonText(sendButtonText: String?): NotificationConfigurationBuilder = this.apply { this.sendButtonText = sendButtonText }

    fun withResSendButtonIcon(resSendButtonIcon: Int): NotificationConfigurationBuilder = this.apply { this.resSendButtonIcon = resSendButtonIcon }

    fun withDiscardButtonText(discardButtonText: String?): NotificationConfigurationBuilder = this.apply { this.discardButtonText = discardButtonText }

    fun withResDiscardButtonIcon(resDiscardButtonIcon: Int): NotificationConfigurationBuilder = this.apply { this.resDiscardButtonIcon = resDiscardButtonIcon }

    fun withChannelName(channelName: String): NotificationConfigurationBuilder = this.apply { this.channelName = channelName }

    fun withChannelDescription(channelDescription: String?): NotificationConfigurationBuilder = this.apply { this.channelDescription = channelDescription }

    fun withChannelImportance(channelImportance: Int): NotificationConfigurationBuilder = this.apply { this.channelImportance = channelImportance }

    fun withSendWithCommentButtonText(sendWithCommentButtonText: String?): NotificationConfigurationBuilder = this.apply { this.sendWithCommentButtonText = sendWithCommentButtonText }

    fun withResSendWithCommentButtonIcon(resSendWithCommentButtonIcon: Int): NotificationConfigurationBuilder = this.apply { this.resSendWithCommentButtonIcon = resSendWithCommentButtonIcon }

    fun withCommentPrompt(commentPrompt: String?): NotificationConfigurationBuilder = this.apply { this.commentPrompt = commentPrompt }

    fun withSendOnClick(sendOnClick: Boolean): NotificationConfigurationBuilder = this.apply { this.sendOnClick = sendOnClick }

    /**
     * color is the only Int setter that accepts null, which matches its boxed Integer slot in the
     * constructor lookup.
     */
    fun withColor(color: Int?): NotificationConfigurationBuilder = this.apply { this.color = color }

    fun build(): NotificationConfiguration {

        // check throws IllegalStateException with the given message, so build fails before any
        // reflection happens if a mandatory value is missing.
        check(this.title != null) { "title must be assigned." }
        check(this.text != null) { "text must be assigned." }
        // The three checks run in declaration order, so only the first missing mandatory value is
        // reported.
        check(this.channelName != null) { "channelName must be assigned." }

        // Calls the synthetic defaults constructor so that unset properties get their declared defaults.
        return NotificationConfiguration::class.java.getConstructor(Boolean::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java, Boolean::class.java, Int::class.javaObjectType, Int::class.java, DefaultConstructorMarker::class.java)
            .newInstance(
                this.enabled ?: false,
                this.resIcon ?: 0,
                this.title,
                this.text,
                this.tickerText,
                this.sendButtonText,
                this.resSendButtonIcon ?: 0,
                this.discardButtonText,
                this.resDiscardButtonIcon ?: 0,
                this.channelName,
                this.channelDescription,
                this.channelImportance ?: 0,
                this.sendWithCommentButtonText,
                this.resSendWithCommentButtonIcon ?: 0,
                this.commentPrompt,
                this.sendOnClick ?: false,
                this.color,
                this.defaultsBitField,
                null
            )
    }
}
