/*
 * Tests AdsInternalHelper's statics, with the test class itself acting as the Continuation that
 * resumeWithResult resumes. task wraps this class in a DispatchedContinuation on the unconfined
 * dispatcher, and each test sets task._state to pick what gets resumed. Every resume appends two
 * entries to resumed: the result and the thread-local value seen at that moment. resetState clears
 * the static factory and both flags so no test sees another's setup.
 */
package ads.support;

import static ads.support.AdsInternalHelper.*;
import static kotlinx.coroutines.ThreadContextElementKt.asContextElement;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ads.AdDebugFlags;
import ads.DebugLogState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.DispatchedContinuation;
import outcome.ResultSupport;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalHelperTest implements Continuation<Object> {
    private final ThreadLocal<String> local = new ThreadLocal<>();
    private final List<Object> resumed = new ArrayList<>();
    private final DispatchedContinuation<Object> task = new DispatchedContinuation<>(Dispatchers.getUnconfined(), this);

    @Override
    public CoroutineContext getContext() {
        // This context carries a thread-context element that sets local to "inner" while the
        // continuation runs in it and puts the previous value back afterwards.
        return asContextElement(local, "inner");
    }

    @Override
    public void resumeWith(Object result) {
        resumed.add(result);
        resumed.add(local.get());
    }

    @After
    public void resetState() {
        bitmapDescriptorFactory = null;
        AdDebugFlags.developmentSettingsCheck.value = false;
        DebugLogState.loggingEnabled = false;
    }

    /**
     * Writes the development-settings value into Settings.Global, reruns updateAdDebugLogging and
     * reports the flag it leaves in DebugLogState.
     */
    private static boolean updateWithSetting(int enabled) {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", enabled);
        updateAdDebugLogging(context);
        return DebugLogState.loggingEnabled;
    }

    @Test
    public void getBitmapDescriptorWrapsTheFactorysDescriptor() {
        Exception missing = assertThrows(NullPointerException.class, () -> getBitmapDescriptor(7));
        assertEquals("IBitmapDescriptorFactory is not initialized", missing.getMessage());
        bitmapDescriptorFactory = id -> "icon" + id;
        assertEquals("icon7", getBitmapDescriptor(7).descriptor);
        RemoteException remote = new RemoteException();
        // A RemoteException thrown by the factory comes out wrapped in RuntimeRemoteException with
        // the original as its cause.
        bitmapDescriptorFactory = id -> {
            throw remote;
        };
        assertSame(remote, assertThrows(RuntimeRemoteException.class, () -> getBitmapDescriptor(7)).getCause());
    }

    @Test
    public void updateAdDebugLoggingNeedsFlagAndSetting() {
        // Logging turns on here only with both developmentSettingsCheck set and a setting of 1;
        // over these four updates exactly one "Ads" entry is logged.
        assertFalse(updateWithSetting(1));
        AdDebugFlags.developmentSettingsCheck.value = true;
        assertFalse(updateWithSetting(0));
        assertTrue(updateWithSetting(1));
        assertTrue(updateWithSetting(1));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void clampChecksTheLowerBoundFirst() {
        assertEquals(0, clamp(-5, 0, 10));
        assertEquals(10, clamp(15, 0, 10));
        assertEquals(7, clamp(7, 0, 10));
        // With the bounds reversed, 5 is below the lower bound 10, so 10 comes back before the
        // upper bound 0 is looked at.
        assertEquals(10, clamp(5, 10, 0));
    }

    @Test
    public void isResultStateAcceptsOneAndTwo() {
        assertTrue(isResultState(1) && isResultState(2));
        assertFalse(isResultState(0) || isResultState(3));
    }

    @Test
    public void resumeWithResultPassesSuccessOrFailure() {
        Exception failure = new Exception();
        task._state = "done";
        resumeWithResult(task, this, false);
        task._state = new CompletedExceptionally(failure, false);
        resumeWithResult(task, this, false);
        assertEquals("done", resumed.get(0));
        // Index 2 is the second resume's result, because each resume adds the result and then the
        // thread-local value.
        assertSame(failure, ResultSupport.exceptionOrNull(resumed.get(2)));
    }

    @Test
    public void resumeWithResultUndispatchedSetsThreadStateDuringResume() {
        local.set("outer");
        task._state = "done";
        // Passing task as the continuation with true resumes in place under its context, so the
        // element shows "inner" during the resume and "outer" is back afterwards.
        resumeWithResult(task, task, true);
        assertEquals(List.of("done", "inner"), resumed);
        assertEquals("outer", local.get());
    }
}
