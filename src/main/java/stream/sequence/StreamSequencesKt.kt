/*
 * Bridges Java streams and Kotlin sequences in both directions and collects streams into lists.
 * The stream-to-sequence wrappers fetch the stream's iterator only when iteration starts.
 * Sequence-to-stream goes through an ordered spliterator of unknown size.
 */
package stream.sequence

import java.util.Spliterator
import java.util.Spliterators
import java.util.stream.Collectors
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream
import java.util.stream.StreamSupport
import kotlin.SinceKotlin
import kotlin.sequences.Sequence

/**
 * Each iteration calls iterator() on the stream again, and a Java stream can be consumed only
 * once, so a second pass throws IllegalStateException.
 */
@SinceKotlin("1.2")
public fun DoubleStream.asSequence(): Sequence<Double> = Sequence { iterator() }

@SinceKotlin("1.2")
public fun IntStream.asSequence(): Sequence<Int> = Sequence { iterator() }

@SinceKotlin("1.2")
public fun LongStream.asSequence(): Sequence<Long> = Sequence { iterator() }

@SinceKotlin("1.2")
public fun <T> Stream<T>.asSequence(): Sequence<T> = Sequence { iterator() }

/**
 * The supplier delays iterator() until a terminal operation runs; the stream is sequential and
 * reports only ORDERED.
 */
@SinceKotlin("1.2")
public fun <T> Sequence<T>.asStream(): Stream<T> = StreamSupport.stream({ spliteratorOf() }, Spliterator.ORDERED, false)

private fun <T> Sequence<T>.spliteratorOf() = Spliterators.spliteratorUnknownSize(iterator(), Spliterator.ORDERED)

/**
 * toArray copies into a primitive array, and asList wraps it as a fixed-size list that boxes
 * values on access.
 */
@SinceKotlin("1.2")
public fun DoubleStream.toDoubleList(): List<Double> {
    return toArray().asList()
}

@SinceKotlin("1.2")
public fun IntStream.toIntList(): List<Int> {
    return toArray().asList()
}

@SinceKotlin("1.2")
public fun LongStream.toLongList(): List<Long> {
    return toArray().asList()
}

@SinceKotlin("1.2")
public fun <T> Stream<T>.toList(): List<T> = collect(Collectors.toList())
