/*
 * Relay calls every subscribed lambda in subscription order, on the thread that emits, and
 * observers are never removed. Each operator subscribes to this relay and returns a new
 * PublishRelay that it feeds, so operators chain into a pipeline; accept is the only way values
 * get in.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.common.Time
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A stream of values that never completes nor fails; observers get each value as it is emitted.
 */
abstract class Relay<T> {
    /**
     * Copy-on-write, so an emit walks a snapshot and an observer added during an emit first sees
     * the next value.
     */
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    fun subscribe(observer: (T) -> Unit) {
        observers.add(observer)
    }

    protected fun emit(value: T) {
        observers.forEach { it(value) }
    }

    /** Passes on the values that match [predicate]. */
    fun filter(predicate: (T) -> Boolean): Relay<T> {
        val out = PublishRelay<T>()
        subscribe { if (predicate(it)) out.accept(it) }
        return out
    }

    /** Passes on a value once [time] has gone by without a newer one (on the computation thread). */
    fun debounce(time: Time): Relay<T> {
        val out = PublishRelay<T>()
        val generation = AtomicLong()
        subscribe { value ->
            val mine = generation.incrementAndGet()
            cpuExecutor(time) {
                if (generation.get() == mine) out.accept(value)
            }
        }
        return out
    }

    /** Passes on every [count]-th value. */
    fun emitEvery(count: Int): Relay<T> {
        val out = PublishRelay<T>()
        val seen = AtomicInteger()
        // With count 3 the 3rd, 6th and 9th values pass; a count of 0 makes the remainder throw
        // ArithmeticException.
        subscribe { if (seen.incrementAndGet() % count == 0) out.accept(it) }
        return out
    }
}

class PublishRelay<T> : Relay<T>() {
    fun accept(value: T) {
        emit(value)
    }
}

/** Subscribes [action] to every value. */
fun <T> Relay<T>.justDo(action: (T) -> Unit) {
    subscribe(action)
}
