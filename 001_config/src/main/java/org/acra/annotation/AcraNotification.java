/*
 * Declares the notification's resource ids and options on the application class. Runtime retention
 * lets the configuration builder read it by reflection, either from a given class or from an
 * instance's class. The tests expect that finding it yields an enabled configuration holding these
 * values, unless setters replace them.
 */
package org.acra.annotation;

import android.app.NotificationManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on the application class to show a notification while a crash report waits for the user.
 * Title, text and channel name have no default; every other value defaults to the fallback of
 * {@link org.acra.config.NotificationConfigurationBuilder}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AcraNotification {
    @DrawableRes
    int resIcon() default android.R.drawable.stat_sys_warning;

    @StringRes
    int resTitle();

    @StringRes
    int resText();

    /**
     * 0 stands for no text, since Android never assigns 0 as a resource id.
     */
    @StringRes
    int resTickerText() default 0;

    @StringRes
    int resSendButtonText() default android.R.string.ok;

    @DrawableRes
    int resSendButtonIcon() default android.R.drawable.ic_menu_send;

    @StringRes
    int resDiscardButtonText() default android.R.string.cancel;

    @DrawableRes
    int resDiscardButtonIcon() default android.R.drawable.ic_menu_delete;

    @StringRes
    int resChannelName();

    @StringRes
    int resChannelDescription() default 0;

    /**
     * Takes a NotificationManager importance constant, not a resource id.
     */
    int resChannelImportance() default NotificationManager.IMPORTANCE_HIGH;

    @StringRes
    int resSendWithCommentButtonText() default 0;

    @DrawableRes
    int resSendWithCommentButtonIcon() default android.R.drawable.ic_menu_send;

    @StringRes
    int resCommentPrompt() default 0;

    boolean sendOnClick() default false;
}
