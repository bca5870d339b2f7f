package org.acra.annotation

/**
 * Marks the configuration DSL, so that a builder's block can't reach the members of an outer one.
 */
@DslMarker
annotation class AcraDsl
