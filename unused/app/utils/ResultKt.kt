/*
 * Decodes protocol-buffer style wire data from byte arrays, and also holds small helpers for
 * script property calls, channel construction, animation keyframe loading, coroutine result states
 * and strings. Every decode function takes a start position and returns the position just past
 * what it read. It leaves the decoded value in the shared DecodeState, in intValue, longValue or
 * objectValue. Callers must read that field before the next decode call, because each call
 * overwrites it. Higher-level readers such as readUnknownField, parseLengthDelimited and the
 * repeated-field readers build on readVarint32 and readVarint64.
 */
package app.utils

import android.os.Build
import android.os.Environment
import android.os.StatFs
import ads.ErrorCode
import ads.Gender
import animatable.FloatAnimatable
import animatable.IntAnimatable
import animatable.PointAnimatable
import animatable.ShapeAnimatable
import channels.BufferedChannel
import channels.HandoffChannel
import channels.LatestValueChannel
import channels.MessageChannel
import channels.OverflowPolicy
import channels.UnboundedChannel
import composition.Composition
import core.ByteData
import core.DecodeState
import core.FunctionValue
import core.IntList
import core.InvalidMessageException
import core.LiteMessage
import core.MessageParser
import core.ObjectValue
import core.ReflectiveParser
import core.RepeatedList
import core.ScriptValue
import core.StringValue
import core.TextEncoding
import core.UnknownFields
import core.Utf8Support
import flows.Broadcast
import flows.MutableBroadcast
import flows.ReadOnlyBroadcast
import jobs.CancellableValue
import jobs.FailedState
import jobs.JobStates
import json.JsonInput
import keyframe.Keyframe
import mediation.MediationRequest
import scopes.ScopedCoroutine
import script.ArgumentChecks
import shared.RequestInfo
import shared.ScriptContext
import state.SharedState
import util.Units
import java.net.NetworkInterface
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Starts as null, so any reader must handle the case where nothing has been assigned.
 */
@JvmField
public var sharedInstance: SharedState? = null

/**
 * The property must be a StringValue, or the cast throws ClassCastException. A real property of
 * that name takes precedence and must be a FunctionValue. Only when no such property exists is
 * "hasOwnProperty" treated as a built-in, so an object property of that name shadows it.
 */
public fun callProperty(target: ObjectValue, property: ScriptValue, context: ScriptContext, args: List<ScriptValue>): ScriptValue {
    val name = property as StringValue
    return if (target.hasProperty(name.value)) {
        val member = target.getProperty(name.value)
        if (member is FunctionValue) {
            member.call(context, args)
        } else {
            throw IllegalArgumentException(String.format("%s is not a function", name.value))
        }
    } else if ("hasOwnProperty" == name.value) {
        // The argument count is checked before args[0] is read. The argument is evaluated in the
        // context and turned into a string before lookup, so hasOwnProperty(x) where x evaluates
        // to "a" tests property "a".
        ArgumentChecks.requireCount("hasOwnProperty", 1, args)
        if (target.hasProperty(context.evaluate(args[0]).stringValue())) ScriptValue.TRUE else ScriptValue.FALSE
    } else {
        throw IllegalArgumentException(String.format("Object has no function %s", name.value))
    }
}

/**
 * The cast fails for parsers that are not ReflectiveParser. A fresh message is obtained from the
 * default instance, filled by parseGroup up to endTag, made immutable, and then published through
 * state.objectValue. The position after the group is returned.
 */
public fun parseNestedMessage(parser: MessageParser<*>, bytes: ByteArray, position: Int, limit: Int, endTag: Int, state: DecodeState): Int {
    @Suppress("UNCHECKED_CAST")
    val reflective = parser as ReflectiveParser<Any?>
    val message = (reflective.defaultMessage as LiteMessage).invokeMethod(4, null, null)
    val end = reflective.parseGroup(message, bytes, position, limit, endTag, state)
    reflective.makeImmutable(message)
    state.objectValue = message
    return end
}

/**
 * Decodes and validates UTF-8 itself rather than trusting the bytes, throwing invalidUtf8 on any
 * malformed or overlong sequence.
 */
public fun readUtf8String(bytes: ByteArray, position: Int, state: DecodeState): Int {
    var index = readVarint32(bytes, position, state)
    val size = state.intValue
    if (size < 0) {
        throw InvalidMessageException.negativeSize()
    }
    if (size == 0) {
        state.objectValue = ""
        return index
    }
    val processor = Utf8Support.processor
    val length = bytes.size
    // ORing the three values yields a negative result if any one is negative. For example, length
    // 10, index 8 and size 5 give 10-8-5 = -3, which throws.
    if ((index or size or (length - index - size)) < 0) {
        throw ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", length, index, size))
    }
    val end = index + size
    // A size-length buffer is always enough, because each UTF-8 byte produces at most one char:
    // four bytes produce only two.
    val chars = CharArray(size)
    var count = 0
    // Fast path for a leading run of ASCII, copied without any sequence checks.
    while (index < end) {
        val value = bytes[index]
        if (!isAsciiByte(value)) {
            break
        }
        index++
        chars[count] = value.toInt().toChar()
        count++
    }
    while (index < end) {
        val first = bytes[index++]
        if (isAsciiByte(first)) {
            chars[count++] = first.toInt().toChar()
            while (index < end) {
                val next = bytes[index]
                if (!isAsciiByte(next)) {
                    break
                }
                index++
                chars[count++] = next.toInt().toChar()
            }
            continue
        }
        // A signed lead byte below -32 is below 0xE0. Stray continuation bytes (0x80-0xBF) also
        // land here and are then rejected by the -62 (0xC2) check, which also excludes overlong
        // C0/C1 leads.
        if (first < -32) {
            // Two-byte sequence
            if (index >= end) {
                throw InvalidMessageException.invalidUtf8()
            }
            val second = bytes[index++]
            if (first < -62 || isNotContinuationByte(second)) {
                throw InvalidMessageException.invalidUtf8()
            }
            // Example: C3 A9 gives (0x03 shl 6) or 0x29 = 0xE9, the char é.
            chars[count++] = (((first.toInt() and 0x1F) shl 6) or (second.toInt() and 0x3F)).toChar()
            continue
        }
        // Lead bytes 0xE0-0xEF start three-byte sequences.
        if (first < -16) {
            // Three-byte sequence, rejecting overlong forms and surrogates
            if (index >= end - 1) {
                throw InvalidMessageException.invalidUtf8()
            }
            val second = bytes[index++]
            val third = bytes[index++]
            // After lead E0 (-32), the second byte must be at least 0xA0 (-96), or the form is
            // overlong. After lead ED (-19), the second byte must be below 0xA0, which excludes
            // the surrogate range D800-DFFF.
            if (isNotContinuationByte(second) ||
                (first.toInt() == -32 && second < -96) ||
                (first.toInt() == -19 && second >= -96) ||
                isNotContinuationByte(third)
            ) {
                throw InvalidMessageException.invalidUtf8()
            }
            chars[count++] = (((first.toInt() and 0xF) shl 12) or ((second.toInt() and 0x3F) shl 6) or (third.toInt() and 0x3F)).toChar()
            continue
        }
        // Remaining lead bytes (0xF0 and above) start four-byte sequences, which need three more
        // bytes before end.
        if (index >= end - 2) {
            throw InvalidMessageException.invalidUtf8()
        }
        val second = bytes[index++]
        val third = bytes[index++]
        val fourth = bytes[index++]
        // The shifted sum is non-zero exactly for invalid lead and second byte pairs. For lead F0
        // with second below 0x90, the sum goes negative (overlong). For F4 with second 0x90 or
        // more, or any lead from F5, it reaches bit 30 or higher (above U+10FFFF).
        if (isNotContinuationByte(second) || ((second.toInt() + 112) + (first.toInt() shl 28)) shr 30 != 0 || isNotContinuationByte(third) || isNotContinuationByte(fourth)) {
            throw InvalidMessageException.invalidUtf8()
        }
        val codePoint = (((first.toInt() and 7) shl 18) or ((second.toInt() and 0x3F) shl 12) or ((third.toInt() and 0x3F) shl 6) or (fourth.toInt() and 0x3F))
        // Four-byte sequences become a surrogate pair
        chars[count] = (((codePoint ushr 10) + 55232)).toChar()
        chars[count + 1] = (((codePoint and 1023) + 56320)).toChar()
        count += 2
    }
    // count can be smaller than size when multi-byte sequences were present, so only the filled
    // prefix is used.
    state.objectValue = String(chars, 0, count)
    return end
}

/**
 * The low three bits of tag are the wire type and the rest is the field number, which must be
 * non-zero. Each wire type stores its raw value in fields under the full tag.
 */
public fun readUnknownField(tag: Int, bytes: ByteArray, position: Int, limit: Int, fields: UnknownFields, state: DecodeState): Int {
    var index = position
    if (tag ushr 3 == 0) {
        throw InvalidMessageException("Protocol message contained an invalid tag (zero).")
    }
    val wireType = tag and 7
    if (wireType == 0) {
        val end = readVarint64(bytes, index, state)
        fields.store(tag, state.longValue)
        return end
    } else if (wireType == 1) {
        // Wire type 1 is a fixed eight-byte little-endian value. Wire type 5 below is the
        // four-byte form.
        fields.store(tag, readLittleEndianLong(bytes, index))
        index += 8
        return index
    } else if (wireType != 2) {
        if (wireType != 3) {
            if (wireType != 5) {
                throw InvalidMessageException("Protocol message contained an invalid tag (zero).")
            }
            fields.store(tag, readLittleEndianInt(bytes, index))
            index += 4
            return index
        }
        // Group: read nested fields until the matching end-group tag
        val endTag = 4 or (tag and 7.inv())
        val group = UnknownFields.create()
        var nextTag = 0
        // Nested fields, including deeper groups through recursion, are collected into their own
        // UnknownFields, which is stored as a single value.
        while (index < limit) {
            index = readVarint32(bytes, index, state)
            nextTag = state.intValue
            if (nextTag == endTag) {
                break
            }
            index = readUnknownField(nextTag, bytes, index, limit, group, state)
        }
        // Throws if input ran out before the matching end tag, or if reading went past limit.
        if (index > limit || nextTag != endTag) {
            throw InvalidMessageException.parseFailure()
        }
        fields.store(tag, group)
        return index
    } else {
        // Wire type 2 is length-delimited. Its size is checked against the whole array rather than
        // limit, and an empty payload shares ByteData.EMPTY.
        val start = readVarint32(bytes, index, state)
        val size = state.intValue
        if (size < 0) {
            throw InvalidMessageException.negativeSize()
        }
        if (size > bytes.size - start) {
            throw InvalidMessageException.truncated()
        }
        val data = if (size == 0) ByteData.EMPTY else ByteData.copyOf(bytes, start, size)
        fields.store(tag, data)
        return start + size
    }
}

public fun <E> createChannel(capacity: Int, onBufferOverflow: OverflowPolicy, onUndeliveredElement: ((E) -> Unit)?, mask: Int): MessageChannel<E> {
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    val defaultPolicy = OverflowPolicy.SUSPEND
    // The mask marks which arguments take their default values
    if ((mask and 1) != 0) {
        capacity = 0
    }
    if ((mask and 2) != 0) {
        onBufferOverflow = defaultPolicy
    }
    // Choice table: -2 gives a BufferedChannel of DEFAULT_CAPACITY under SUSPEND, or of size 1
    // otherwise. 0 with SUSPEND gives HandoffChannel, while 0 with another policy gives
    // BufferedChannel(1). Int.MAX_VALUE gives UnboundedChannel whatever the policy. 1 with
    // DROP_OLDEST behaves like -1.
    return if (capacity == -2) {
        BufferedChannel<E>(if (onBufferOverflow == defaultPolicy) MessageChannel.DEFAULT_CAPACITY else 1, onBufferOverflow, onUndeliveredElement)
    } else if (capacity == -1) {
        // -1 accepts only the SUSPEND policy.
        if (onBufferOverflow != defaultPolicy) {
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString())
        }
        LatestValueChannel<E>(onUndeliveredElement)
    } else {
        if (capacity == 0) {
            if (onBufferOverflow == defaultPolicy) HandoffChannel<E>(onUndeliveredElement) else BufferedChannel<E>(1, onBufferOverflow, onUndeliveredElement)
        } else if (capacity == Int.MAX_VALUE) {
            UnboundedChannel<E>(onUndeliveredElement)
        } else if (capacity == 1 && onBufferOverflow == OverflowPolicy.DROP_OLDEST) {
            LatestValueChannel<E>(onUndeliveredElement)
        } else {
            BufferedChannel<E>(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }
}

public fun <T> asSharedFlow(flow: MutableBroadcast<T>): Broadcast<T> {
    return ReadOnlyBroadcast(flow, null)
}

public fun loadIntAnimatable(reader: JsonInput, composition: Composition, scaled: Boolean): IntAnimatable {
    // With scaled true, keyframe values are multiplied by Units.scale(). Otherwise the factor is
    // 1.0.
    return IntAnimatable(KeyframeListParser.parse(reader, composition, if (scaled) Units.scale() else 1.0f, ScaledValueParser.INSTANCE, false))
}

/**
 * A null str2 is appended as "null", so ("a", null) gives "a:null". The capacity counts the same
 * text, so the builder never grows.
 */
public fun joinWithColon(str: String, str2: String?): String {
    val sb = StringBuilder(str.length + 1 + str2.toString().length)
    sb.append(str)
    sb.append(":")
    sb.append(str2)
    return sb.toString()
}

public fun readLittleEndianInt(bytes: ByteArray, position: Int): Int {
    // Masking each byte with 255 stops sign extension. Bytes 01 02 00 00 give 0x0201 = 513.
    return (bytes[position].toInt() and 255) or
            ((bytes[position + 1].toInt() and 255) shl 8) or
            ((bytes[position + 2].toInt() and 255) shl 16) or
            ((bytes[position + 3].toInt() and 255) shl 24)
}

public fun joinWithColons(str: String, str2: String?, str3: String?): String {
    // Null parts are written as "null", as in joinWithColon.
    val sb = StringBuilder(str.length + 2 + str2.toString().length + str3.toString().length)
    sb.append(str)
    sb.append(":")
    sb.append(str2)
    sb.append(":")
    sb.append(str3)
    return sb.toString()
}

public fun toMediationRequest(request: RequestInfo, isTesting: Boolean): MediationRequest {
    val list = request.keywords
    // Copying into a HashSet drops duplicate keywords, and a null list stays null.
    val hashSet = if (list != null) HashSet(list) else null
    val gender = request.gender
    return MediationRequest(
        Date(request.dateMillis),
        if (gender != 1) {
            if (gender == 2) Gender.FEMALE else Gender.UNKNOWN
        } else {
            Gender.MALE
        },
        hashSet, isTesting,
        request.extras
    )
}

public fun <T> parseLengthDelimited(parser: MessageParser<T>, bytes: ByteArray, position: Int, limit: Int, state: DecodeState): Int {
    // A non-negative first byte is the whole length. A negative one means a multi-byte varint,
    // which is finished by readVarint32Slow.
    var start = position + 1
    var size = bytes[position].toInt()
    if (size < 0) {
        start = readVarint32Slow(size, bytes, start, state)
        size = state.intValue
    }
    // The length must fit between start and limit. A negative length fails here too.
    if (size < 0 || size > limit - start) {
        throw InvalidMessageException.truncated()
    }
    val message = parser.newMessage()
    val end = size + start
    // The message is merged only from bytes start to end, so the returned end is where the caller
    // continues.
    parser.mergeFrom(message, bytes, start, end, state)
    parser.makeImmutable(message)
    state.objectValue = message
    return end
}

public fun isAsciiByte(value: Byte): Boolean {
    // As a signed byte, 0x00-0x7F is non-negative, and every other byte is negative.
    return value >= 0
}

public fun <T> parseRepeatedMessage(parser: MessageParser<T>, tag: Int, bytes: ByteArray, position: Int, limit: Int, list: RepeatedList<*>, state: DecodeState): Int {
    // Reads one element and then keeps reading while the next tag equals tag. If the tag differs,
    // it returns the position before that tag, so the caller reads it again.
    var index = parseLengthDelimited(parser, bytes, position, limit, state)
    while (true) {
        @Suppress("UNCHECKED_CAST")
        (list as MutableList<Any?>).add(state.objectValue)
        if (index >= limit) {
            return index
        }
        val next = readVarint32(bytes, index, state)
        if (tag != state.intValue) {
            break
        }
        index = parseLengthDelimited(parser, bytes, next, limit, state)
    }
    return index
}

public fun isNotContinuationByte(value: Byte): Boolean {
    // Continuation bytes 0x80-0xBF are -128..-65 when signed, so anything greater is not a
    // continuation.
    return value > -65
}

public fun readPackedVarints(bytes: ByteArray, position: Int, list: RepeatedList<*>, state: DecodeState): Int {
    val ints = list as IntList
    var index = readVarint32(bytes, position, state)
    // A length varint gives the packed block's end. Varints are read until that end, and
    // overshooting it throws truncated.
    val end = state.intValue + index
    while (true) {
        if (index >= end) {
            if (index != end) {
                throw InvalidMessageException.truncated()
            }
            break
        }
        index = readVarint32(bytes, index, state)
        ints.addInt(state.intValue)
    }
    return index
}

/**
 * Unlike readUtf8String, performs no UTF-8 validation of its own and leaves decoding to the String
 * constructor.
 */
public fun readStringUtf8(bytes: ByteArray, position: Int, state: DecodeState): Int {
    val start = readVarint32(bytes, position, state)
    val size = state.intValue
    if (size < 0) {
        throw InvalidMessageException.negativeSize()
    }
    if (size == 0) {
        state.objectValue = ""
        return start
    }
    state.objectValue = String(bytes, start, size, TextEncoding.UTF_8)
    return start + size
}

public fun readVarint32(bytes: ByteArray, position: Int, state: DecodeState): Int {
    val next = position + 1
    val first = bytes[position]
    // Single-byte values (0-127) skip the slow path.
    if (first >= 0) {
        state.intValue = first.toInt()
        return next
    }
    return readVarint32Slow(first.toInt(), bytes, next, state)
}

/**
 * Accumulates 7 bits per byte, little group first. For example, AC 02 gives 0x2C or (2 shl 7) =
 * 300. Only the low four bits of the fifth byte fit into 32 bits.
 */
public fun readVarint32Slow(firstByte: Int, bytes: ByteArray, position: Int, state: DecodeState): Int {
    var value = firstByte and 127
    var index = position
    val byte2 = bytes[index++]
    if (byte2 >= 0) {
        state.intValue = value or (byte2.toInt() shl 7)
        return index
    }
    value = value or ((byte2.toInt() and 0x7F) shl 7)
    val byte3 = bytes[index++]
    if (byte3 >= 0) {
        state.intValue = value or (byte3.toInt() shl 14)
        return index
    }
    value = value or ((byte3.toInt() and 0x7F) shl 14)
    val byte4 = bytes[index++]
    if (byte4 >= 0) {
        state.intValue = value or (byte4.toInt() shl 21)
        return index
    }
    value = value or ((byte4.toInt() and 0x7F) shl 21)
    val byte5 = bytes[index++]
    if (byte5 >= 0) {
        state.intValue = value or (byte5.toInt() shl 28)
        return index
    }
    value = value or ((byte5.toInt() and 0x7F) shl 28)
    // Skip the remaining bytes of an over-long varint
    while (bytes[index++] < 0) {
    }
    state.intValue = value
    return index
}

/**
 * Handles an unpacked repeated varint field, with one tag per element. It uses the same lookahead
 * as parseRepeatedMessage and stops at limit or at the first differing tag.
 */
public fun readRepeatedVarint32(tag: Int, bytes: ByteArray, position: Int, limit: Int, list: RepeatedList<*>, state: DecodeState): Int {
    val ints = list as IntList
    var index = readVarint32(bytes, position, state)
    while (true) {
        ints.addInt(state.intValue)
        if (index >= limit) {
            return index
        }
        val next = readVarint32(bytes, index, state)
        if (tag != state.intValue) {
            return index
        }
        index = readVarint32(bytes, next, state)
    }
}

/**
 * Same 7-bit scheme as readVarint32Slow, but into a Long with no fixed byte count. Each byte with
 * the high bit set continues the value.
 */
public fun readVarint64(bytes: ByteArray, position: Int, state: DecodeState): Int {
    val next = position + 1
    val first = bytes[position].toLong()
    if (first >= 0) {
        state.longValue = first
        return next
    }
    var index = next + 1
    var current = bytes[next]
    var value = (first and 127) or ((current.toLong() and 127) shl 7)
    var shift = 7
    while (current < 0) {
        current = bytes[index]
        shift += 7
        value = value or ((current.toLong() and 127) shl shift)
        index++
    }
    state.longValue = value
    return index
}

public fun readLittleEndianLong(bytes: ByteArray, position: Int): Long {
    // Eight bytes, least significant first. Bytes 01 followed by seven zeros give 1.
    return (bytes[position].toLong() and 255) or
            ((bytes[position + 1].toLong() and 255) shl 8) or
            ((bytes[position + 2].toLong() and 255) shl 16) or
            ((bytes[position + 3].toLong() and 255) shl 24) or
            ((bytes[position + 4].toLong() and 255) shl 32) or
            ((bytes[position + 5].toLong() and 255) shl 40) or
            ((bytes[position + 6].toLong() and 255) shl 48) or
            ((bytes[position + 7].toLong() and 255) shl 56)
}

public fun checkRadix(radix: Int): Int {
    // Accepts 2 through 36 inclusive. For example, radix 1 or 37 throws.
    if (radix <= 36) {
        if (2 <= radix) {
            return radix
        }
    }

    throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public fun createFailure(exception: Throwable): Any = Result.Failure(exception)

public fun equalsChar(c: Char, other: Char, ignoreCase: Boolean): Boolean {
    if (c == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Comparing the uppercase forms, and then the lowercase of those, also matches characters
    // whose case mappings are not one-to-one. For example, ('a', 'A', true) returns true.
    val uppercaseChar: Char = c.uppercaseChar()
    val uppercaseChar2: Char = other.uppercaseChar()
    return uppercaseChar == uppercaseChar2 || uppercaseChar.lowercaseChar() == uppercaseChar2.lowercaseChar()
}

public fun isWhitespaceChar(c: Char): Boolean {
    // isSpaceChar adds Unicode space separators such as U+00A0, which isWhitespace excludes.
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

public fun interleave(str: String, str2: String): String {
    // str must be the same length as str2 or one longer. For example, ("ace", "bd") gives "abcde",
    // and ("a", "bc") fails the require.
    val diff = str.length - str2.length
    require(diff in 0..1) { "Invalid input received" }

    return buildString(str.length + str2.length) {
        repeat(str.length) {
            append(str[it])
            if (str2.length > it) append(str2[it])
        }
    }
}

public fun <T> loadAnimatableValues(
    reader: JsonInput,
    composition: Composition,
    valueParser: FrameValueParser<T>,
): List<Keyframe<T>> {
    // Uses a scale factor of 1.0 with the last flag false, so values are loaded unscaled.
    return KeyframeListParser.parse(reader, composition, 1.0f, valueParser, false)
}

public fun loadFloatAnimatable(
    reader: JsonInput,
    composition: Composition,
): FloatAnimatable {
    return FloatAnimatable(loadAnimatableValues(reader, composition, FloatFrameParser.INSTANCE))
}

public fun loadIntAnimatable(
    reader: JsonInput,
    composition: Composition,
): IntAnimatable {
    // Always loads values scaled by Units.scale().
    return loadIntAnimatable(reader, composition, true)
}

public fun loadPointAnimatable(
    reader: JsonInput,
    composition: Composition,
): PointAnimatable {
    return PointAnimatable(loadAnimatableValues(reader, composition, PointFrameParser.INSTANCE))
}

public fun loadShapeAnimatable(
    reader: JsonInput,
    composition: Composition,
): ShapeAnimatable {
    // Unlike the other loaders, passes Units.scale() together with true as the last flag.
    return ShapeAnimatable(KeyframeListParser.parse(reader, composition, Units.scale(), ShapeFrameParser.INSTANCE, true))
}

public fun <T> unwrapResult(state: Any?, continuation: Continuation<T>): Any? {
    // A FailedState becomes a Result failure carrying its cause, and every other state passes
    // through unchanged.
    return if (state is FailedState) createFailure(state.cause) else state
}

/**
 * Runs block at once on the current thread, with coroutine as its continuation. A thrown exception
 * is turned into FailedState.
 */
public fun <T, R> startUndispatchedCoroutine(coroutine: ScopedCoroutine<in T>, receiver: R, block: (R, Continuation<T>) -> Any?): Any? {
    val result = try {
        block.invoke(receiver, coroutine)
    } catch (th: Throwable) {
        FailedState(th)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    // If block did not suspend, the coroutine is completed with its result. The caller still gets
    // COROUTINE_SUSPENDED while the job is waiting for children. A failure is rethrown, and any
    // other state is unboxed and returned.
    if (result !== COROUTINE_SUSPENDED) {
        val state = coroutine.completeOnce(result)
        if (state !== JobStates.WAITING_CHILDREN) {
            if (state is FailedState) {
                throw state.cause
            }
            outcome = JobStates.unbox(state)
        }
    }
    return outcome
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public fun throwOnFailure(result: Any?) {
    // Successful values are left alone, and only a Result failure throws its exception.
    if (result is Result.Failure) throw result.exception
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public fun resumeWithCancellation(result: Any?, onCancellation: ((Throwable) -> Unit)?): Any? {
    // A failure becomes FailedState. A success with an onCancellation handler becomes
    // CancellableValue, and without a handler the value is returned as is.
    val exceptionOrNull = if (result is Result.Failure) result.exception else null
    var state = result
    if (exceptionOrNull == null) {
        if (onCancellation != null) {
            state = CancellableValue(result, onCancellation)
        }
    } else {
        state = FailedState(exceptionOrNull)
    }
    return state
}

public fun mapEnumToCode(error: ErrorCode): Int {
    // Depends on ErrorCode declaration order: ordinals 0, 1 and 2 give 1, 3 and 2, and any later
    // ordinal gives 0. Reordering the enum changes the codes.
    return when (error.ordinal) {
        0 -> 1
        1 -> 3
        2 -> 2
        else -> 0
    }
}

public fun readByteArray(bytes: ByteArray, position: Int, state: DecodeState): Int {
    val start = readVarint32(bytes, position, state)
    val size = state.intValue
    if (size < 0) {
        throw InvalidMessageException.negativeSize()
    }
    // The size is checked against the bytes left after start, not against a limit. An empty
    // payload shares ByteData.EMPTY, and any other payload is copied.
    if (size > bytes.size - start) {
        throw InvalidMessageException.truncated()
    }
    if (size == 0) {
        state.objectValue = ByteData.EMPTY
        return start
    }
    state.objectValue = ByteData.copyOf(bytes, start, size)
    return start + size
}
