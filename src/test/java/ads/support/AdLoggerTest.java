/*
 * Checks how AdLogger gates each level, with Robolectric's ShadowLog recording what reaches the
 * "Ads" tag. logAll emits every level with and without the same Throwable, and logged turns the
 * records into plain strings, marked "!" when a record holds that Throwable, so each test compares
 * one list. The verbose flag is static state, so resetFlag clears it after every test.
 */
package ads.support;

import static ads.support.AdLogger.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import ads.VerboseLogFlags;

@RunWith(RobolectricTestRunner.class)
public class AdLoggerTest {
    private final Throwable error = new Throwable();

    @After
    public void resetFlag() {
        VerboseLogFlags.verboseLogging.value = false;
    }

    private void logAll() {
        logVerbose("v");
        logVerbose("v", error);
        logDebug("d");
        logDebug("d", error);
        logInfo("i");
        logWarning("w");
        logWarning("w", error);
        logError("e");
        logError("e", error);
    }

    /** The "Ads" messages, marked "!" when they carry the error. */
    private List<String> logged() {
        return ShadowLog.getLogsForTag("Ads").stream().map(i -> i.msg + (i.throwable == error ? "!" : "")).toList();
    }

    @Test
    public void defaultLevelLogsInfoAndAbove() {
        // With the flag on but the tag at its default level, the verbose and debug calls drop out
        // and only info and above remain.
        VerboseLogFlags.verboseLogging.value = true;
        logAll();
        assertEquals(List.of("i", "w", "w!", "e", "e!"), logged());
    }

    @Test
    public void verboseNeedsFlagAndTagLevel() {
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        // Logged before the flag is set, so its absence from the list shows verbose output needs
        // the flag as well as the tag level.
        logVerbose("off");
        VerboseLogFlags.verboseLogging.value = true;
        logAll();
        assertEquals(List.of("v", "v!", "d", "d!", "i", "w", "w!", "e", "e!"), logged());
    }

    @Test
    public void warningsWithCallerLineIgnoreTagLevel() {
        ShadowLog.setLoggable("Ads", Log.ASSERT);
        logAll();
        // The Throwable made on this line reports its own line number, so plus one is the line of
        // the next call, which logWarningWithCaller appends after " @".
        int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
        logWarningWithCaller("c", null);
        logWarningWithCaller("c", error);
        assertEquals(List.of("w", "w!", "e", "e!", "c @" + line, "c @" + (line + 1) + "!"), logged());
    }

    @Test
    public void findTitleTextViewMatchesText() {
        Context context = RuntimeEnvironment.getApplication();
        Toolbar toolbar = new Toolbar(context, null);
        toolbar.addView(new View(context), 0);
        toolbar.setSubtitle("Rain");
        // With a View inserted at index 0 the subtitle's TextView is child 2; the lookup goes by
        // text and gives null for text no child shows.
        assertSame(toolbar.getChildAt(2), findTitleTextView(toolbar, "Rain"));
        assertNull(findTitleTextView(toolbar, "Snow"));
    }

    @Test
    public void compareNullableOrdersNullFirst() {
        assertEquals(0, compareNullable(null, null));
        assertTrue(compareNullable(null, 1) < 0);
        assertTrue(compareNullable(1, null) > 0);
        assertTrue(compareNullable(2, 1) > 0);
    }
}
