/*
 * Holds a snapshot of a NotificationConfigurationBuilder. The package-private constructor reads
 * each builder getter once, so later changes to the builder never reach a built instance. Every
 * member but enabled and sendOnClick is an int. Each is a resource id, except channel importance,
 * which is a NotificationManager level. A value of 0 names no resource.
 */
package org.acra.config;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * The checked, immutable notification configuration that {@link NotificationConfigurationBuilder}
 * builds. Title, text and channel name are read from the builder only when enabled and are 0
 * otherwise.
 */
public final class NotificationConfiguration {
    /**
     * Stays false when the builder found no annotation and setEnabled(true) wasn't called, as the
     * tests expect.
     */
    private final boolean enabled;
    private final int resIcon;
    private final int resTitle;
    private final int resText;
    private final int resTickerText;
    private final int resSendButtonText;
    private final int resSendButtonIcon;
    private final int resDiscardButtonText;
    private final int resDiscardButtonIcon;
    private final int resChannelName;
    private final int resChannelDescription;
    private final int resChannelImportance;
    private final int resSendWithCommentButtonText;
    private final int resSendWithCommentButtonIcon;
    private final int resCommentPrompt;
    private final boolean sendOnClick;

    /**
     * Package-private, so only code in org.acra.config can create instances; builder must not be
     * null.
     */
    NotificationConfiguration(@NonNull NotificationConfigurationBuilder builder) {
        // Assigned first because the three conditional lines below read this field.
        enabled = builder.enabled();
        resIcon = builder.resIcon();
        resTitle = enabled ? builder.resTitle() : 0;
        resText = enabled ? builder.resText() : 0;
        // This and the remaining values are copied even when disabled, unlike title, text and
        // channel name. A disabled configuration built without setters still reports importance
        // IMPORTANCE_HIGH.
        resTickerText = builder.resTickerText();
        resSendButtonText = builder.resSendButtonText();
        resSendButtonIcon = builder.resSendButtonIcon();
        resDiscardButtonText = builder.resDiscardButtonText();
        resDiscardButtonIcon = builder.resDiscardButtonIcon();
        resChannelName = enabled ? builder.resChannelName() : 0;
        resChannelDescription = builder.resChannelDescription();
        resChannelImportance = builder.resChannelImportance();
        resSendWithCommentButtonText = builder.resSendWithCommentButtonText();
        resSendWithCommentButtonIcon = builder.resSendWithCommentButtonIcon();
        resCommentPrompt = builder.resCommentPrompt();
        sendOnClick = builder.sendOnClick();
    }

    public boolean enabled() {
        return enabled;
    }

    @DrawableRes
    public int resIcon() {
        return resIcon;
    }

    @StringRes
    public int resTitle() {
        return resTitle;
    }

    @StringRes
    public int resText() {
        return resText;
    }

    @StringRes
    public int resTickerText() {
        return resTickerText;
    }

    @StringRes
    public int resSendButtonText() {
        return resSendButtonText;
    }

    @DrawableRes
    public int resSendButtonIcon() {
        return resSendButtonIcon;
    }

    @StringRes
    public int resDiscardButtonText() {
        return resDiscardButtonText;
    }

    @DrawableRes
    public int resDiscardButtonIcon() {
        return resDiscardButtonIcon;
    }

    @StringRes
    public int resChannelName() {
        return resChannelName;
    }

    @StringRes
    public int resChannelDescription() {
        return resChannelDescription;
    }

    /**
     * Returned as given: the test expects any int set on the builder, such as 31, to come back
     * unchanged.
     */
    public int resChannelImportance() {
        return resChannelImportance;
    }

    @StringRes
    public int resSendWithCommentButtonText() {
        return resSendWithCommentButtonText;
    }

    @DrawableRes
    public int resSendWithCommentButtonIcon() {
        return resSendWithCommentButtonIcon;
    }

    @StringRes
    public int resCommentPrompt() {
        return resCommentPrompt;
    }

    public boolean sendOnClick() {
        return sendOnClick;
    }
}
