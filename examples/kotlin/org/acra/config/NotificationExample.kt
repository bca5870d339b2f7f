/*
 * getOrNull skips absent arguments, leaving those properties unassigned so build refuses them with
 * an IllegalStateException whose message is printed.
 */
package org.acra.config

/**
 * Example: builds a notification configuration with the title, text and channel name given as
 * arguments, in that order, and prints it, or prints why it was refused.
 */
fun main(args: Array<String>) {
    val builder = NotificationConfigurationBuilder()
    args.getOrNull(0)?.let { builder.title = it }
    args.getOrNull(1)?.let { builder.text = it }
    args.getOrNull(2)?.let { builder.channelName = it }
    try {
        println(builder.build())
    } catch (e: IllegalStateException) {
        println(e.message)
    }
}
