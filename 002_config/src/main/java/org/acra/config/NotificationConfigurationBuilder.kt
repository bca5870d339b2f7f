/*
 * Collects notification settings one property at a time and then creates a
 * NotificationConfiguration from them in build. Every observable property clears its own bit in a
 * shared mask when assigned. build checks that the required values are present, then calls the
 * configuration's default-arguments constructor by reflection. It passes each value along with
 * that mask, so the constructor uses its own default for any parameter that was never assigned.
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
    /**
     * Any assignment clears this property's bit, even assigning null or the same value. For
     * example, setting resIcon and then channelId turns the mask from -1 (0xFFFFFFFF) into
     * 0xFFFFFFFD and then into 0xFFFFFDFD.
     */
    var enabled: Boolean? by Delegates.observable<Boolean?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x1).inv() }
    var resIcon: Int? by Delegates.observable<Int?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x2).inv() }
    /**
     * title has no observer, so its bit (0x4) in the mask is never cleared. build therefore
     * refuses to run until title is non-null.
     */
    @set:DslMandatory(group = "title2")
    var title: String? = null
    /**
     * As with title, text never clears its bit (0x8). build throws IllegalStateException while
     * text is still null.
     */
    @set:DslMandatory(group = "text3")
    var text: String? = null
    var tickerText: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x10).inv() }
    var sendButtonText: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x20).inv() }
    var resSendButtonIcon: Int? by Delegates.observable<Int?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x40).inv() }
    var discardButtonText: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x80).inv() }
    var resDiscardButtonIcon: Int? by Delegates.observable<Int?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x100).inv() }
    /**
     * channelId and channelName share one group: build needs at least one of them to be non-null.
     */
    @set:DslMandatory(group = "channel")
    var channelId: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x200).inv() }
    @set:DslMandatory(group = "channel")
    var channelName: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x400).inv() }
    var channelDescription: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x800).inv() }
    var channelImportance: Int? by Delegates.observable<Int?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x1000).inv() }
    var sendWithCommentButtonText: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x2000).inv() }
    var resSendWithCommentButtonIcon: Int? by Delegates.observable<Int?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x4000).inv() }
    var commentPrompt: String? by Delegates.observable<String?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x8000).inv() }
    /**
     * Boolean and Int properties are nullable here only so that "not set" can be told apart from
     * false or 0.
     */
    var sendOnClick: Boolean? by Delegates.observable<Boolean?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x10000).inv() }
    var color: Int? by Delegates.observable<Int?>(null) { _, _, _ -> defaultsBitField = defaultsBitField and (0x20000).inv() }
    // Each set bit tells the configuration constructor to use the default for that parameter
    private var defaultsBitField = -1
    /**
     * Each with-method assigns through the property, so its mask bit is cleared too, and it
     * returns this so that calls can be chained.
     */
    fun withEnabled(enabled: Boolean) = apply { this.enabled = enabled }
    fun withResIcon(resIcon: Int) = apply { this.resIcon = resIcon }
    fun withTitle(title: String) = apply { this.title = title }
    fun withText(text: String) = apply { this.text = text }
    /**
     * These setters accept null. Passing null still clears the bit, so the constructor receives
     * null instead of its default.
     */
    fun withTickerText(tickerText: String?) = apply { this.tickerText = tickerText }
    fun withSendButtonText(sendButtonText: String?) = apply { this.sendButtonText = sendButtonText }
    fun withResSendButtonIcon(resSendButtonIcon: Int) = apply { this.resSendButtonIcon = resSendButtonIcon }
    fun withDiscardButtonText(discardButtonText: String?) = apply { this.discardButtonText = discardButtonText }
    fun withResDiscardButtonIcon(resDiscardButtonIcon: Int) = apply { this.resDiscardButtonIcon = resDiscardButtonIcon }
    fun withChannelId(channelId: String?) = apply { this.channelId = channelId }
    fun withChannelName(channelName: String?) = apply { this.channelName = channelName }
    fun withChannelDescription(channelDescription: String?) = apply { this.channelDescription = channelDescription }
    fun withChannelImportance(channelImportance: Int) = apply { this.channelImportance = channelImportance }
    fun withSendWithCommentButtonText(sendWithCommentButtonText: String?) = apply { this.sendWithCommentButtonText = sendWithCommentButtonText }
    fun withResSendWithCommentButtonIcon(resSendWithCommentButtonIcon: Int) = apply { this.resSendWithCommentButtonIcon = resSendWithCommentButtonIcon }
    fun withCommentPrompt(commentPrompt: String?) = apply { this.commentPrompt = commentPrompt }
    fun withSendOnClick(sendOnClick: Boolean) = apply { this.sendOnClick = sendOnClick }
    fun withColor(color: Int?) = apply { this.color = color }
    /**
     * The checks run in order: title, then text, then the channel group. The first one that fails
     * throws, and nothing is built.
     */
    fun build(): NotificationConfiguration {
        check(title != null) { "title must be assigned." }
        check(text != null) { "text must be assigned." }
        check(channelId != null || channelName != null) { "One of channelId, channelName must be assigned." }
        // Unassigned primitives are passed as 0 or false only to fill the slot. Their bits are
        // still set, so the constructor replaces them with its defaults. color is looked up as
        // Integer so that it can stay null. The trailing null fills the marker parameter.
        return NotificationConfiguration::class.java.getConstructor(Boolean::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java, Boolean::class.java, Integer::class.java, Int::class.java, DefaultConstructorMarker::class.java)
                .newInstance(enabled ?: false, resIcon ?: 0, title, text, tickerText, sendButtonText, resSendButtonIcon ?: 0, discardButtonText, resDiscardButtonIcon ?: 0, channelId, channelName, channelDescription, channelImportance ?: 0, sendWithCommentButtonText, resSendWithCommentButtonIcon ?: 0, commentPrompt, sendOnClick ?: false, color, defaultsBitField, null)
    }
}
