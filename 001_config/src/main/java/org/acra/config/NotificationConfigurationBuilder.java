/*
 * Collects the settings for a crash notification: the resource ids for its title, text, icons,
 * buttons, channel and comment prompt, plus two flags. The constructor reads them from an
 * `AcraNotification` annotation on the application class if one is present. Chained setters can
 * then override any value. Package-private getters supply a fallback for most settings that were
 * never set. `build()` checks that the three required ids are present when the notification is
 * enabled, then passes the builder to `NotificationConfiguration`.
 */
package org.acra.config;

import android.app.NotificationManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import org.acra.annotation.AcraNotification;

/**
 * Every setting is held in a boxed type so that null can mean "never supplied". The getters turn
 * null into a default, and `build()` rejects null for the three required ids.
 */
public final class NotificationConfigurationBuilder implements ConfigurationBuilder {
    /**
     * Never null once a constructor finishes, because the constructor always assigns it from the
     * annotation check.
     */
    private Boolean enabled;

    @DrawableRes
    private Integer resIcon;

    @StringRes
    private Integer resTitle;
    @StringRes
    private Integer resText;

    @StringRes
    private Integer resTickerText;
    @StringRes
    private Integer resSendButtonText;

    @DrawableRes
    private Integer resSendButtonIcon;
    @StringRes
    private Integer resDiscardButtonText;

    @DrawableRes
    private Integer resDiscardButtonIcon;
    @StringRes
    private Integer resChannelName;

    @StringRes
    private Integer resChannelDescription;

    /**
     * Holds an importance level rather than a resource id. When unset, `resChannelImportance()`
     * reports `NotificationManager.IMPORTANCE_HIGH`.
     */
    private Integer resChannelImportance;

    @StringRes
    private Integer resSendWithCommentButtonText;

    @DrawableRes
    private Integer resSendWithCommentButtonIcon;
    @StringRes
    private Integer resCommentPrompt;

    /**
     * Stays null unless the annotation or `setSendOnClick` supplies it. `sendOnClick()` then
     * reports false.
     */
    private Boolean sendOnClick;

    /**
     * Passes on the runtime class of the given object, so the annotation is looked up on that
     * concrete class.
     */
    public NotificationConfigurationBuilder(@NonNull Object application) {
        this(application.getClass());
    }

    public NotificationConfigurationBuilder(@NonNull Class<?> applicationClass) {
        // A class without the annotation gets null here. That leaves the builder disabled with
        // every setting null, so only the getter fallbacks apply.
        final AcraNotification notification = applicationClass.getAnnotation(AcraNotification.class);
        enabled = notification != null;
        // With the annotation present, every attribute is copied. All fields become non-null, and
        // the getter fallbacks only come into play for a builder made from an unannotated class.
        if (enabled) {
            resIcon = notification.resIcon();
            resTitle = notification.resTitle();
            resText = notification.resText();
            resTickerText = notification.resTickerText();
            resSendButtonText = notification.resSendButtonText();
            resSendButtonIcon = notification.resSendButtonIcon();
            resDiscardButtonText = notification.resDiscardButtonText();
            resDiscardButtonIcon = notification.resDiscardButtonIcon();
            resChannelName = notification.resChannelName();
            resChannelDescription = notification.resChannelDescription();
            resChannelImportance = notification.resChannelImportance();
            resSendWithCommentButtonText = notification.resSendWithCommentButtonText();
            resSendWithCommentButtonIcon = notification.resSendWithCommentButtonIcon();
            resCommentPrompt = notification.resCommentPrompt();
            sendOnClick = notification.sendOnClick();
        }
    }

    boolean enabled() {
        return enabled;
    }

    @NonNull
    public NotificationConfigurationBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @DrawableRes
    int resIcon() {
        // Falls back to the system warning icon when no icon was given.
        return resIcon != null ? resIcon : android.R.drawable.stat_sys_warning;
    }

    @NonNull
    public NotificationConfigurationBuilder setResIcon(@DrawableRes int resIcon) {
        this.resIcon = resIcon;
        return this;
    }

    @StringRes
    int resTitle() {
        return resTitle;
    }

    @NonNull
    public NotificationConfigurationBuilder setResTitle(@StringRes int resTitle) {
        this.resTitle = resTitle;
        return this;
    }

    @StringRes
    int resText() {
        // No fallback applies here either, for the same reason as `resTitle()`.
        return resText;
    }

    @NonNull
    public NotificationConfigurationBuilder setResText(@StringRes int resText) {
        this.resText = resText;
        return this;
    }

    @StringRes
    int resTickerText() {
        // Optional text ids report 0 when unset, just as the channel description,
        // send-with-comment text and comment prompt getters do.
        return resTickerText != null ? resTickerText : 0;
    }

    @NonNull
    public NotificationConfigurationBuilder setResTickerText(@StringRes int resTickerText) {
        this.resTickerText = resTickerText;
        return this;
    }

    @StringRes
    int resSendButtonText() {
        return resSendButtonText != null ? resSendButtonText : android.R.string.ok;
    }

    @NonNull
    public NotificationConfigurationBuilder setResSendButtonText(@StringRes int resSendButtonText) {
        this.resSendButtonText = resSendButtonText;
        return this;
    }

    @DrawableRes
    int resSendButtonIcon() {
        // The send and send-with-comment icons share the same fallback icon.
        return resSendButtonIcon != null ? resSendButtonIcon : android.R.drawable.ic_menu_send;
    }

    @NonNull
    public NotificationConfigurationBuilder setResSendButtonIcon(@DrawableRes int resSendButtonIcon) {
        this.resSendButtonIcon = resSendButtonIcon;
        return this;
    }

    @StringRes
    int resDiscardButtonText() {
        return resDiscardButtonText != null ? resDiscardButtonText : android.R.string.cancel;
    }

    @NonNull
    public NotificationConfigurationBuilder setResDiscardButtonText(@StringRes int resDiscardButtonText) {
        this.resDiscardButtonText = resDiscardButtonText;
        return this;
    }

    @DrawableRes
    int resDiscardButtonIcon() {
        return resDiscardButtonIcon != null ? resDiscardButtonIcon : android.R.drawable.ic_menu_delete;
    }

    @NonNull
    public NotificationConfigurationBuilder setResDiscardButtonIcon(@DrawableRes int resDiscardButtonIcon) {
        this.resDiscardButtonIcon = resDiscardButtonIcon;
        return this;
    }

    @StringRes
    int resChannelName() {
        // Required like the title and text, so it is returned without a fallback.
        return resChannelName;
    }

    @NonNull
    public NotificationConfigurationBuilder setResChannelName(@StringRes int resChannelName) {
        this.resChannelName = resChannelName;
        return this;
    }

    @StringRes
    int resChannelDescription() {
        return resChannelDescription != null ? resChannelDescription : 0;
    }

    @NonNull
    public NotificationConfigurationBuilder setResChannelDescription(@StringRes int resChannelDescription) {
        this.resChannelDescription = resChannelDescription;
        return this;
    }

    int resChannelImportance() {
        // For example, a builder from an unannotated class with no setter call reports
        // `IMPORTANCE_HIGH`. After `setResChannelImportance(2)`, it reports 2.
        return resChannelImportance != null ? resChannelImportance : NotificationManager.IMPORTANCE_HIGH;
    }

    @NonNull
    public NotificationConfigurationBuilder setResChannelImportance(int resChannelImportance) {
        this.resChannelImportance = resChannelImportance;
        return this;
    }

    @StringRes
    int resSendWithCommentButtonText() {
        return resSendWithCommentButtonText != null ? resSendWithCommentButtonText : 0;
    }

    @NonNull
    public NotificationConfigurationBuilder setResSendWithCommentButtonText(@StringRes int resSendWithCommentButtonText) {
        this.resSendWithCommentButtonText = resSendWithCommentButtonText;
        return this;
    }

    @DrawableRes
    int resSendWithCommentButtonIcon() {
        return resSendWithCommentButtonIcon != null ? resSendWithCommentButtonIcon : android.R.drawable.ic_menu_send;
    }

    @NonNull
    public NotificationConfigurationBuilder setResSendWithCommentButtonIcon(@DrawableRes int resSendWithCommentButtonIcon) {
        this.resSendWithCommentButtonIcon = resSendWithCommentButtonIcon;
        return this;
    }

    @StringRes
    int resCommentPrompt() {
        return resCommentPrompt != null ? resCommentPrompt : 0;
    }

    @NonNull
    public NotificationConfigurationBuilder setResCommentPrompt(@StringRes int resCommentPrompt) {
        this.resCommentPrompt = resCommentPrompt;
        return this;
    }

    boolean sendOnClick() {
        // Checks for null explicitly, so an unset flag reads as false instead of failing on
        // unboxing.
        return sendOnClick != null ? sendOnClick : false;
    }

    @NonNull
    public NotificationConfigurationBuilder setSendOnClick(boolean sendOnClick) {
        this.sendOnClick = sendOnClick;
        return this;
    }

    @NonNull
    @Override
    public NotificationConfiguration build() throws ACRAConfigurationException {
        // A disabled builder skips these checks and builds even with null settings. The checks run
        // in order, so only the first missing id is named in the exception.
        if (enabled) {
            if (resTitle == null) {
                throw new ACRAConfigurationException("resTitle has to be set");
            }
            if (resText == null) {
                throw new ACRAConfigurationException("resText has to be set");
            }
            if (resChannelName == null) {
                throw new ACRAConfigurationException("resChannelName has to be set");
            }
        }

        // The configuration receives this builder object itself, not a snapshot of its values.
        return new NotificationConfiguration(this);
    }
}
