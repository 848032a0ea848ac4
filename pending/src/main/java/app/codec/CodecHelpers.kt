/*
 * Collects standalone helpers: round steps for the RIPEMD-160, RIPEMD-320, MD4 and MD5 digests
 * built on static members of those digest classes, inline wrappers that apply a lambda to one
 * element of a char or unsigned array, and builders for strings and ASN.1 vectors. Several helpers
 * also register names on a ConfigurableProvider. The helpers share no state, but the
 * StringBuilder-based ones change the builder passed in. The file-level suppression silences
 * visibility errors for the internal Kotlin members referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.codec

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.test.messagePrefix

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.digests.MD4Digest
import org.bouncycastle.crypto.digests.MD5Digest
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.crypto.digests.RIPEMD320Digest
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

/**
 * Adds a and mix with Int wraparound, passes the sum and s to RIPEMD160Digest.m, then adds x; for
 * example a = Int.MAX_VALUE and mix = 1 give Int.MIN_VALUE before the call.
 */
fun ripemd160StepA(a: Int, mix: Int, s: Int, x: Int): Int = RIPEMD160Digest.m(a + mix, s) + x

/**
 * Unlike the A step, x joins the sum before the call, and c is added afterwards.
 */
fun ripemd160StepB(e: Int, mix: Int, x: Int, s: Int, c: Int): Int = RIPEMD160Digest.m(e + mix + x, s) + c

/**
 * Same shape as ripemd160StepA, but calls RIPEMD320Digest.m.
 */
fun ripemd320StepA(a: Int, mix: Int, s: Int, x: Int): Int = RIPEMD320Digest.m(a + mix, s) + x

/**
 * Same shape as ripemd160StepB, but calls RIPEMD320Digest.m.
 */
fun ripemd320StepB(e: Int, mix: Int, x: Int, s: Int, c: Int): Int = RIPEMD320Digest.m(e + mix + x, s) + c

/**
 * Sums a, xSum and x before calling MD4Digest.p and adds nothing afterwards, unlike md5Round,
 * which adds b.
 */
fun md4Round(a: Int, xSum: Int, x: Int, s: Int): Int = MD4Digest.p(a + xSum + x, s)

fun md5Round(a: Int, xSum: Int, x: Int, s: Int, b: Int): Int = MD5Digest.p(a + xSum + x, s) + b

/**
 * Returns the receiver's length; expression, message and paramName are not read.
 */
inline fun CharSequence.checkedLength(expression: String, message: (Char) -> Any, paramName: String): Int = length

/**
 * toUInt keeps the bits, so a negative amount subtracts modulo 2^32: 5u plus -1 gives 4u.
 */
inline fun addUInt(value: UInt, amount: Int): UInt = value + amount.toUInt()

/**
 * range.last is the inclusive end, so 0..9 with amount 1 gives 10.
 */
inline fun addRangeEnd(range: IntRange, amount: Int): Int = range.last + amount

/**
 * The element is read before message runs, so an out-of-range index fails without calling the
 * lambda.
 */
inline fun CharSequence.invokeOnChar(index: Int, message: (Char) -> Any): Any = message(this[index])

inline fun UByteArray.invokeOnUByte(index: Int, message: (UByte) -> Any): Any = message(this[index])

inline fun UIntArray.invokeOnUInt(index: Int, message: (UInt) -> Any): Any = message(this[index])

inline fun ULongArray.invokeOnULong(index: Int, message: (ULong) -> Any): Any = message(this[index])

inline fun UShortArray.invokeOnUShort(index: Int, message: (UShort) -> Any): Any = message(this[index])

/**
 * Returns the whole contents of the builder, including any text sb already held before values.q()
 * was appended.
 */
fun appendSequence(values: ASN1Sequence, sb: StringBuilder): String {
    sb.append(values.q())

    return sb.toString()
}

/**
 * getName returns the binary class name, so nested classes appear with a $ separator.
 */
fun appendParameterClassName(params: CipherParameters, prefix: String) =
    prefix + params.javaClass.getName()

/**
 * Registers key under prefix + name on provider and returns a new builder that holds only value.
 */
inline fun addPrefixedAlgorithm(
    prefix: String,
    name: String,
    provider: ConfigurableProvider,
    key: String,
    value: String
) = StringBuilder(value).apply {
    provider.addAlgorithm(key, prefix + name)
}

inline fun concatMarker(prefix: String, arg1: SimpleTypeMarker, arg2: String) =
    StringBuilder(prefix).append(arg1).append(arg2)

/**
 * The full text of sb after appending value becomes the first argument to addAlgorithm, but the
 * result is a fresh builder holding seed, not sb.
 */
inline fun appendAndAddAlgorithm(
    sb: StringBuilder,
    value: String,
    provider: ConfigurableProvider,
    key: String,
    seed: String
) = sb.apply {
    append(value)
    provider.addAlgorithm(toString(), key)
}.let {
    StringBuilder(seed)
}

/**
 * Same flow as appendAndAddAlgorithm, but appends the OID, whose string form is the dotted
 * identifier.
 */
inline fun appendOidAndAddAlgorithm(
    sb: StringBuilder,
    id: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    key: String,
    seed: String
) = sb.apply {
    append(id)
    provider.addAlgorithm(toString(), key)
}.let {
    StringBuilder(seed)
}

/**
 * Stores a new empty list under key, replacing any list already there, and returns it so the
 * caller can fill the map entry directly.
 */
inline fun <V> LinkedHashMap<Any, ArrayList<V>>.putNewList(key: Any) = ArrayList<V>().apply {
    put(key, this)
}

/**
 * Returns the plain iterator; the other parameters are not read.
 */
inline fun Iterable<*>.iterableIterator(
    expression: String,
    message: (Any?) -> Any?,
    paramName: String
) = iterator()

inline fun Sequence<*>.sequenceIterator(expression: String, message: (Any?) -> Any?, paramName: String) =
    iterator()

/**
 * Adds name as one child segment of fqName; expression is not read.
 */
inline fun childFqName(name: String, fqName: FqName, expression: String) =
    fqName.child(Name.identifier(name))

/**
 * Adds first and then second, and ASN.1 sequences built from this vector keep that order.
 */
inline fun pairVector(first: ASN1Encodable, second: ASN1Encodable) =
    ASN1EncodableVector().apply {
        add(first)
        add(second)
    }

inline fun throwNullError(value: Any?): Nothing = throw NullPointerException()

inline fun appendMessagePrefix(
    kotlinFunction: String,
    sb: StringBuilder,
    message: String
) {
    // Puts the prefix text from messagePrefix in front of message in sb.
    sb.append(messagePrefix(kotlinFunction))
    sb.append(message)
}

/**
 * Unlike appendOidAndAddAlgorithm, this returns nothing and leaves the OID in sb for the caller.
 */
inline fun appendOidAndAdd(
    sb: StringBuilder,
    id: ASN1ObjectIdentifier,
    provider: ConfigurableProvider,
    key: String
) {
    sb.append(id)
    provider.addAlgorithm(sb.toString(), key)
}

inline fun rethrow(e: Throwable): Nothing = throw NullPointerException()

/**
 * Reads the flag from the bits of number; expression is not read.
 */
inline fun Flags.BooleanFlagField.getBooleanFlag(number: Int, expression: String): Boolean =
    get(number)
