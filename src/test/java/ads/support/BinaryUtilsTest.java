/*
 * Tests BinaryUtils' byte and text helpers one at a time. decode feeds two to four bytes to the
 * matching UTF-8 decoder, findRecord writes a minimal ZIP end-of-central-directory record into a
 * temporary file and searches it, and nativeLong reads eight bytes back in the platform's byte
 * order. The Job record is a Continuation whose toString throws when its name is null, which
 * exercises toSafeString's fallback.
 */
package ads.support;

import static ads.support.BinaryUtils.*;
import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.util.Log;
import android.util.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Objects;

import ads.InvalidDataException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.DispatchedContinuation;

@RunWith(RobolectricTestRunner.class)
public class BinaryUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private record Job(String name) implements Continuation<Object> {
        @Override
        public CoroutineContext getContext() {
            return Dispatchers.getUnconfined();
        }

        @Override
        public void resumeWith(Object result) {
        }

        @Override
        public String toString() {
            return Objects.requireNonNull(name);
        }
    }

    /**
     * The decoders write from index 1, and b.length / 2 gives the chars to read: 1 for two or
     * three bytes, 2 for four bytes, which decode to a surrogate pair.
     */
    private static String decode(int... b) throws Exception {
        char[] chars = new char[3];
        switch (b.length) {
            case 2 -> decodeTwoByteUtf8((byte) b[0], (byte) b[1], chars, 1);
            case 3 -> decodeThreeByteUtf8((byte) b[0], (byte) b[1], (byte) b[2], chars, 1);
            default -> decodeFourByteUtf8((byte) b[0], (byte) b[1], (byte) b[2], (byte) b[3], chars, 1);
        }
        return String.valueOf(chars, 1, b.length / 2);
    }

    private Long findRecord(int prefix, String comment, int maxCommentSize) throws IOException {
        // Layout: prefix filler bytes, then the 22-byte record starting with its 0x06054b50
        // signature, with the comment length at record offset 20 and the comment bytes after it.
        ByteBuffer zip = ByteBuffer.allocate(prefix + 22 + comment.length()).order(ByteOrder.LITTLE_ENDIAN);
        zip.putInt(prefix, 0x06054b50).putShort(prefix + 20, (short) comment.length()).put(prefix + 22, comment.getBytes());
        try (RandomAccessFile file = new RandomAccessFile(folder.newFile(), "rw")) {
            file.write(zip.array());
            Pair<ByteBuffer, Long> found = findEndOfCentralDirectory(file, maxCommentSize);
            // Any found buffer must begin with the signature; the returned Long is the record's
            // offset in the file, or null when nothing was found.
            assertTrue(found == null || found.first.getInt(0) == 0x06054b50);
            return found == null ? null : found.second;
        }
    }

    private static long nativeLong(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).getLong();
    }

    @Test
    public void decodesTwoThreeAndFourByteUtf8() throws Exception {
        assertEquals("\u00A9", decode(0xC2, 0xA9));
        assertEquals("\u20AC", decode(0xE2, 0x82, 0xAC));
        assertEquals("\uD83D\uDE00", decode(0xF0, 0x9F, 0x98, 0x80));
    }

    @Test
    public void rejectsInvalidUtf8() {
        // Overlong encodings, a code point above U+10FFFF, an encoded surrogate, then continuation
        // bytes outside 0x80 to 0xBF at each position.
        int[][] invalid = {{0xC1, 0xBF}, {0xE0, 0x9F, 0xBF}, {0xF0, 0x8F, 0xBF, 0xBF}, {0xF4, 0x90, 0x80, 0x80},
                {0xED, 0xA0, 0x80}, {0xC2, 0xC0}, {0xE2, 0xC0, 0xAC}, {0xE2, 0x82, 0xC0}, {0xF0, 0x9F, 0x98, 0xC0}};
        for (int[] bytes : invalid) {
            assertThrows(InvalidDataException.class, () -> decode(bytes));
        }
    }

    @Test
    public void findEndOfCentralDirectorySearchesMaxCommentSize() throws IOException {
        assertEquals(0L, (long) findRecord(0, "", 100));
        assertEquals(10L, (long) findRecord(10, "", 0));
        assertEquals(10L, (long) findRecord(10, "note", 100));
        // The search reaches a comment exactly as long as maxCommentSize, so a 4-byte comment is
        // found with a limit of 4 and missed with 3.
        assertEquals(10L, (long) findRecord(10, "note", 4));
        assertNull(findRecord(10, "note", 3));
    }

    @Test
    public void buildChunksAddsPreSkipAndPreroll() {
        // Only offsets 10 and 11 are set; the first chunk is this same array and the next two are
        // native-order longs.
        byte[] header = new byte[12];
        header[10] = (byte) 0x80;
        header[11] = (byte) 0xBB;
        List<byte[]> chunks = buildChunks(header);
        assertSame(header, chunks.get(0));
        assertEquals(List.of(1_000_000_000L, 80_000_000L), List.of(nativeLong(chunks.get(1)), nativeLong(chunks.get(2))));
    }

    @Test
    public void longToBytesUsesNativeOrder() {
        assertEquals(0x0102030405060708L, nativeLong(longToBytes(0x0102030405060708L)));
    }

    @Test
    public void addSuppressedSafelySkipsItself() {
        Exception error = new Exception();
        Exception other = new Exception();
        // Adding an exception to itself is skipped, since Throwable.addSuppressed rejects
        // self-suppression; only other is kept.
        addSuppressedSafely(error, error);
        addSuppressedSafely(error, other);
        assertArrayEquals(new Throwable[] {other}, error.getSuppressed());
    }

    @Test
    public void getColumnIndexSafeTriesBacktickQuotes() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "`name`"});
        assertEquals(0, getColumnIndexSafe(cursor, "id"));
        // "name" exists only as "`name`", so the lookup falls back to the backtick-quoted form; a
        // name in neither form throws.
        assertEquals(1, getColumnIndexSafe(cursor, "name"));
        assertThrows(IllegalArgumentException.class, () -> getColumnIndexSafe(cursor, "city"));
    }

    @Test
    public void toSafeStringSurvivesThrowingToString() {
        Job job = new Job("job");
        Job broken = new Job(null);
        // The result is toString plus "@" and the identity hash in hex, with the class name used
        // when toString throws; DispatchedContinuation's own text embeds that form for its
        // delegate.
        assertEquals("job@" + Integer.toHexString(System.identityHashCode(job)), toSafeString(job));
        assertEquals(Job.class.getName() + "@" + Integer.toHexString(System.identityHashCode(broken)), toSafeString(broken));
        assertEquals("DispatchedContinuation[Dispatchers.Unconfined, " + toSafeString(broken) + "]",
                toSafeString(new DispatchedContinuation<>(Dispatchers.getUnconfined(), broken)));
    }

    @Test
    public void logOmidErrorLogsError() {
        Exception error = new Exception();
        logOmidError("failed", error);
        assertEquals(List.of(new ShadowLog.LogItem(Log.ERROR, "OMIDLIB", "failed", error)), ShadowLog.getLogsForTag("OMIDLIB"));
    }

    @Test
    public void isAsciiByteStopsAt127() {
        assertTrue(isAsciiByte((byte) 0x7F));
        assertFalse(isAsciiByte((byte) 0x80));
    }
}
