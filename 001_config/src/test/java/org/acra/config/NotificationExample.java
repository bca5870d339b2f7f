/*
 * Both builds share one try block, so a refused second build prints only the message after the
 * first configuration's line. The second builder starts from Object.class, which carries no
 * annotation. setEnabled(true) then makes title, text and channel name mandatory, so each must
 * come from the arguments.
 */
package org.acra.config;

import org.acra.annotation.AcraNotification;

/**
 * Example: builds a notification configuration from an annotated application class and prints it,
 * then builds one in code with the title, text and channel-name ids given as arguments, in that
 * order, and prints it, or prints why it was refused.
 */
public final class NotificationExample {
    @AcraNotification(resTitle = 101, resText = 102, resChannelName = 103, sendOnClick = true)
    static final class ExampleApplication {
    }

    public static void main(String[] args) {
        try {
            // ExampleApplication supplies all three mandatory ids, so this build is expected to
            // succeed, printing 101, 102, 103, sendOnClick=true and fallbacks elsewhere.
            print(new NotificationConfigurationBuilder(new ExampleApplication()).build());
            final NotificationConfigurationBuilder builder = new NotificationConfigurationBuilder(Object.class).setEnabled(true);
            if (args.length > 0) {
                // Integer.parseInt throws NumberFormatException on a non-numeric argument, which
                // this catch doesn't cover.
                builder.setResTitle(Integer.parseInt(args[0]));
            }
            if (args.length > 1) {
                builder.setResText(Integer.parseInt(args[1]));
            }
            if (args.length > 2) {
                builder.setResChannelName(Integer.parseInt(args[2]));
            }
            print(builder.build());
        } catch (ACRAConfigurationException e) {
            // With two arguments such as "1 2" the channel name is missing, and the refusal
            // message, such as resChannelName has to be set, is printed.
            System.out.println(e.getMessage());
        }
    }

    private static void print(NotificationConfiguration c) {
        System.out.println("enabled=" + c.enabled() + " resIcon=" + c.resIcon() + " resTitle=" + c.resTitle()
                + " resText=" + c.resText() + " resTickerText=" + c.resTickerText()
                + " resSendButtonText=" + c.resSendButtonText() + " resSendButtonIcon=" + c.resSendButtonIcon()
                + " resDiscardButtonText=" + c.resDiscardButtonText() + " resDiscardButtonIcon=" + c.resDiscardButtonIcon()
                + " resChannelName=" + c.resChannelName() + " resChannelDescription=" + c.resChannelDescription()
                + " resChannelImportance=" + c.resChannelImportance()
                + " resSendWithCommentButtonText=" + c.resSendWithCommentButtonText()
                + " resSendWithCommentButtonIcon=" + c.resSendWithCommentButtonIcon()
                + " resCommentPrompt=" + c.resCommentPrompt() + " sendOnClick=" + c.sendOnClick());
    }
}
