/*
 * Checks BuildConfig's fixed version name and that LIBRARY_PACKAGE_NAME equals the package holding
 * BuildConfig.
 */
package org.acra.notification;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BuildConfigTest {
    @Test
    public void readsTheReleaseConstants() {
        assertEquals("5.8.3", BuildConfig.VERSION_NAME);
        assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.LIBRARY_PACKAGE_NAME);
    }
}
