/*
 * Checked, so every caller of ConfigurationBuilder.build must catch or declare it.
 */
package org.acra.config;

/**
 * Thrown when a configuration lacks a value that it needs.
 */
public class ACRAConfigurationException extends Exception {
    public ACRAConfigurationException(String message) {
        super(message);
    }
}
