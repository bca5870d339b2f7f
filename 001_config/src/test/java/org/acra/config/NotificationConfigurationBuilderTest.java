/*
 * Checks three ways the builder gets its values: an annotation on the class it is given, setters
 * called in code, and fallbacks for anything unset. values() flattens every int getter so each
 * case compares in one assertion. assertRefused checks the exact refusal message.
 */
package org.acra.config;

import android.app.NotificationManager;

import org.acra.annotation.AcraNotification;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class NotificationConfigurationBuilderTest {
    /**
     * Each int member gets a distinct value from 1 to 14 in the order values() reads the getters,
     * so a value landing in the wrong getter breaks the comparison.
     */
    @AcraNotification(resIcon = 1, resTitle = 2, resText = 3, resTickerText = 4, resSendButtonText = 5,
            resSendButtonIcon = 6, resDiscardButtonText = 7, resDiscardButtonIcon = 8, resChannelName = 9,
            resChannelDescription = 10, resChannelImportance = 11, resSendWithCommentButtonText = 12,
            resSendWithCommentButtonIcon = 13, resCommentPrompt = 14, sendOnClick = true)
    static class FullApplication {
    }

    /**
     * Sets only the three members without a default, so everything else comes from the
     * annotation's own defaults.
     */
    @AcraNotification(resTitle = 20, resText = 21, resChannelName = 22)
    static class MandatoryOnlyApplication {
    }

    /**
     * Has no annotation, so the builder starts disabled with fallbacks.
     */
    static class PlainApplication {
    }

    @Test
    public void buildsEveryValueOfTheAnnotationOnTheRuntimeClass() throws Exception {
        // An instance is passed here while other tests pass a Class; the annotation is expected to
        // be found either way.
        final Object application = new FullApplication();
        final NotificationConfiguration config = new NotificationConfigurationBuilder(application).build();
        assertTrue(config.enabled());
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, values(config));
        assertTrue(config.sendOnClick());
    }

    @Test
    public void buildsInCodeWithSettersOverAnnotationAndFallbacksForTheRest() throws Exception {
        final NotificationConfiguration config = new NotificationConfigurationBuilder(PlainApplication.class)
                .setEnabled(true).setResTitle(20).setResText(21).setResChannelName(22).build();
        assertTrue(config.enabled());
        assertArrayEquals(new int[]{android.R.drawable.stat_sys_warning, 20, 21, 0, android.R.string.ok,
                android.R.drawable.ic_menu_send, android.R.string.cancel, android.R.drawable.ic_menu_delete, 22, 0,
                NotificationManager.IMPORTANCE_HIGH, 0, android.R.drawable.ic_menu_send, 0}, values(config));
        assertFalse(config.sendOnClick());
        // The annotation's own defaults are the same fallbacks.
        assertArrayEquals(values(config), values(new NotificationConfigurationBuilder(MandatoryOnlyApplication.class).build()));

        // Setters are expected to win over the annotation: title 2 becomes 30 and importance 11
        // becomes 31.
        final NotificationConfiguration overridden = new NotificationConfigurationBuilder(FullApplication.class)
                .setResTitle(30).setResChannelImportance(31).setSendOnClick(false).build();
        assertEquals(30, overridden.resTitle());
        assertEquals(31, overridden.resChannelImportance());
        assertFalse(overridden.sendOnClick());
    }

    @Test
    public void buildsDisabledConfigurationWithNothingSetWhenTheAnnotationIsMissing() throws Exception {
        final NotificationConfiguration config = new NotificationConfigurationBuilder(new PlainApplication()).build();
        assertFalse(config.enabled());
        assertEquals(0, config.resTitle());
        // Only title, text and channel name are zeroed when disabled; importance keeps its
        // fallback.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, config.resChannelImportance());
    }

    @Test
    public void refusesEnabledConfigurationWithoutEachMandatoryValue() {
        // Each case leaves exactly one mandatory id unset, so the expected message doesn't depend
        // on the order of build's checks.
        assertRefused("resTitle has to be set", new NotificationConfigurationBuilder(PlainApplication.class).setResText(1).setResChannelName(1));
        assertRefused("resText has to be set", new NotificationConfigurationBuilder(PlainApplication.class).setResTitle(1).setResChannelName(1));
        assertRefused("resChannelName has to be set", new NotificationConfigurationBuilder(PlainApplication.class).setResTitle(1).setResText(1));
    }

    private static void assertRefused(String message, NotificationConfigurationBuilder builder) {
        // The receiver builder.setEnabled(true) is evaluated when the method reference is made, so
        // only build runs inside assertThrows.
        assertEquals(message, assertThrows(ACRAConfigurationException.class, builder.setEnabled(true)::build).getMessage());
    }

    /**
     * This order gives each index of the expected arrays its meaning; the boolean sendOnClick is
     * checked apart.
     */
    private static int[] values(NotificationConfiguration c) {
        return new int[]{c.resIcon(), c.resTitle(), c.resText(), c.resTickerText(), c.resSendButtonText(),
                c.resSendButtonIcon(), c.resDiscardButtonText(), c.resDiscardButtonIcon(), c.resChannelName(),
                c.resChannelDescription(), c.resChannelImportance(), c.resSendWithCommentButtonText(),
                c.resSendWithCommentButtonIcon(), c.resCommentPrompt()};
    }
}
