/*
 * build yields an Object declared non-null, or throws the checked ACRAConfigurationException.
 */
package org.acra.config;

import android.support.annotation.NonNull;

/**
 * Builds a checked configuration from the values given to it.
 */
public interface ConfigurationBuilder {
    @NonNull
    Object build() throws ACRAConfigurationException;
}
