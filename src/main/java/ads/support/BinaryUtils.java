/*
 * Byte-level helpers. It searches the tail of a file for an end-of-central-directory record and
 * validates and decodes multi-byte UTF-8 sequences into a char array. It also encodes longs in
 * native order for buildChunks and formats continuations, suppressed exceptions and cursor
 * columns.
 */
package ads.support;

import ads.InvalidDataException;
import ads.OmidLogConfig;

import android.database.Cursor;
import android.util.Log;
import android.util.Pair;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.DispatchedContinuation;
import outcome.ResultSupport;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class BinaryUtils {
    public static List<byte[]> buildChunks(byte[] header) {
        // Bytes 10 and 11 are read as an unsigned little-endian 16-bit value, so header needs at
        // least 12 bytes. Example: 56 and 1 give 312, and 312 * 1000000000 / 48000 = 6500000.
        byte high = header[11];
        byte low = header[10];
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        arrayList.add(longToBytes(1000000000L * ((long) (((high & 255) << 8) | (low & 255))) / 48000L));
        arrayList.add(longToBytes(80000000L));
        return arrayList;
    }

    public static final void addSuppressedSafely(Throwable error, Throwable exception) {
        Intrinsics.checkNotNullParameter(error, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable rejects a throwable added as its own suppressed exception, so the same object
        // is skipped.
        if (error != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(error, exception);
        }
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static int getColumnIndexSafe(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Falls back to the backquoted name. If that is also missing, getColumnIndexOrThrow throws
        // IllegalArgumentException.
        return cursor.getColumnIndexOrThrow("`" + column + "`");
    }

    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toSafeString(Continuation<?> continuation) {
        Object obj;
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        // The concatenation calls the continuation's own toString, which may throw. A failure is
        // captured here and the class name is used instead.
        try {
            obj = continuation + "@" + identityHexString(continuation);
        } catch (Throwable error) {
            obj = ResultKt.createFailure(error);
        }
        if (ResultSupport.exceptionOrNull(obj) != null) {
            return continuation.getClass().getName() + "@" + identityHexString(continuation);
        }
        return (String) obj;
    }

    public static void logOmidError(String message, Exception exc) {
        int level = OmidLogConfig.level;
        Log.e("OMIDLIB", message, exc);
    }

    public static boolean isAsciiByte(byte value) {
        return value >= 0;
    }

    public static byte[] longToBytes(long value) {
        // Uses the platform's native byte order, so the eight bytes differ between little- and
        // big-endian hosts.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static void decodeTwoByteUtf8(byte first, byte second, char[] chars, int index) throws InvalidDataException {
        // Example: -61 and -87 (0xC3 0xA9) give (3 << 6) | 41 = 233, which is U+00E9.
        if (first < -62 || isNotContinuation(second)) {
            throw InvalidDataException.invalidUtf8();
        }
        chars[index] = (char) ((second & 63) | ((first & 31) << 6));
    }

    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        int recordOffset;
        long length = file.length();
        if (length < 22) {
            return null;
        }
        // Reads the last 22 bytes plus up to maxCommentSize more, capped by the file size.
        // Example: length 100 with maxCommentSize 10 gives a 32-byte buffer starting at offset 68.
        ByteBuffer buffer = ByteBuffer.allocate(22 + ((int) Math.min((long) maxCommentSize, length - 22)));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferStart = length - ((long) buffer.capacity());
        file.seek(bufferStart);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        requireLittleEndian(buffer);
        if (buffer.capacity() < 22) {
            recordOffset = -1;
        } else {
            int lastStart = buffer.capacity() - 22;
            int min = Math.min(lastStart, 65535);
            recordOffset = -1;
            // scan backwards, down to the first byte read, for the record whose comment length
            // matches its distance from the end
            for (int commentLength = 0; commentLength <= min; commentLength++) {
                int candidate = lastStart - commentLength;
                // The field at candidate + 20 goes through char so it compares as unsigned. In the
                // example above, a match at commentLength 3 puts the record at buffer index 7,
                // which is file offset 75.
                if (buffer.getInt(candidate) == 101010256 && (char) buffer.getShort(candidate + 20) == commentLength) {
                    recordOffset = candidate;
                    break;
                }
            }
        }
        if (recordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(recordOffset);
        // The slice starts at the record and is given little-endian order again, because slice()
        // returns big-endian.
        ByteBuffer slice = buffer.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(recordOffset + bufferStart));
    }

    public static void decodeThreeByteUtf8(byte first, byte second, byte third, char[] chars, int index) throws InvalidDataException {
        // Example: -30, -126, -84 (0xE2 0x82 0xAC) give 0x2000 | 0x80 | 0x2C = 0x20AC.
        if (isNotContinuation(second) || ((first == -32 && second < -96) || ((first == -19 && second >= -96) || isNotContinuation(third)))) {
            throw InvalidDataException.invalidUtf8();
        }
        chars[index] = (char) (((first & 15) << 12) | ((second & 63) << 6) | (third & 63));
    }

    public static void decodeFourByteUtf8(byte first, byte second, byte third, byte fourth, char[] chars, int index) throws InvalidDataException {
        // The shifted sum accepts only second bytes that fit the lead byte. With first -16, second
        // -128 gives -16 >> 30 = -1 and is rejected, while -112 gives 0 and passes.
        if (isNotContinuation(second) || (second + 112 + (first << 28)) >> 30 != 0 || isNotContinuation(third) || isNotContinuation(fourth)) {
            throw InvalidDataException.invalidUtf8();
        }
        int codePoint = ((first & 7) << 18) | ((second & 63) << 12) | ((third & 63) << 6) | (fourth & 63);
        // Writes a surrogate pair, so chars needs room at index + 1. Example: 0x1F600 gives 0x7D +
        // 55232 = 0xD83D and 0x200 + 56320 = 0xDE00.
        chars[index] = (char) ((codePoint >>> 10) + 55232);
        chars[index + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static void requireLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    public static boolean isNotContinuation(byte value) {
        // Continuation bytes are exactly -128..-65. Any larger value, including every non-negative
        // byte, returns true.
        return value > -65;
    }
}
