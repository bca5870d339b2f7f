/*
 * Stand-in for the outside DSL annotation of the same name, which is not taken from a registry
 * here: only the marker that the Kotlin builders carry, with no processing behind it.
 */
package com.faendir.kotlin.autodsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a builder class as a DSL whose members can be inspected. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DslInspect {
}
