/*
 * Time pairs an amount with its unit and does all comparing, equality and hashing on the
 * millisecond value, so seconds(2) equals and hashes like millis(2000). The top-level helpers
 * build values in one unit, and now() reads the wall clock.
 */
package ir.dorravo.utils.common

import java.util.concurrent.TimeUnit

/**
 * An amount of time in a unit; compared and written to JSON as milliseconds.
 */
class Time(val time: Long, val unit: TimeUnit) : Comparable<Time> {

    fun toMillis(): Long = unit.toMillis(time)

    override fun compareTo(other: Time): Int = toMillis().compareTo(other.toMillis())

    override fun equals(other: Any?): Boolean = other is Time && other.toMillis() == toMillis()

    override fun hashCode(): Int = toMillis().hashCode()

    override fun toString(): String = "${toMillis()}ms"
}

fun millis(value: Long) = Time(value, TimeUnit.MILLISECONDS)

fun seconds(value: Long) = Time(value, TimeUnit.SECONDS)

fun nowMillis(): Long = System.currentTimeMillis()

fun now(): Time = millis(nowMillis())
