/*
 * Byte and Short AND, OR, XOR and inversion. Each widens to Int, applies the Int operator, then
 * narrows back, keeping the low bits. The suppression lets the file use the internal InlineOnly
 * annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mivenia

import kotlin.internal.InlineOnly

@SinceKotlin("1.1")
@InlineOnly
public inline fun andByte(a: Byte, b: Byte): Byte = (a.toInt() and b.toInt()).toByte()

@SinceKotlin("1.1")
@InlineOnly
public inline fun andShort(a: Short, b: Short): Short = (a.toInt() and b.toInt()).toShort()

@SinceKotlin("1.1")
@InlineOnly
public inline fun invertByte(a: Byte): Byte = a.toInt().inv().toByte()

@SinceKotlin("1.1")
@InlineOnly
public inline fun invertShort(a: Short): Short = a.toInt().inv().toShort()

@SinceKotlin("1.1")
@InlineOnly
public inline fun orByte(a: Byte, b: Byte): Byte = (a.toInt() or b.toInt()).toByte()

@SinceKotlin("1.1")
@InlineOnly
public inline fun orShort(a: Short, b: Short): Short = (a.toInt() or b.toInt()).toShort()

@SinceKotlin("1.1")
@InlineOnly
public inline fun xorByte(a: Byte, b: Byte): Byte = (a.toInt() xor b.toInt()).toByte()

@SinceKotlin("1.1")
@InlineOnly
public inline fun xorShort(a: Short, b: Short): Short = (a.toInt() xor b.toInt()).toShort()
