/*
 * Stand-in for the outside DSL annotation of the same name, which is not taken from a registry
 * here: only the member that the Kotlin builders use, with no processing behind it.
 */
package com.faendir.kotlin.autodsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a setter whose property must be assigned; one of the setters of a group is enough. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface DslMandatory {
    String group();
}
