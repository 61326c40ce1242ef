/*
 * Gathers unrelated static helpers. getBitmapDescriptor turns a resource id into a map
 * BitmapDescriptor through the shared bitmapDescriptorFactory, which must be assigned first.
 * updateAdDebugLogging checks a development flag and a system setting, and starts an asynchronous
 * enablement update when both allow it and debug logging is still off. resumeWithResult completes
 * a coroutine continuation from a dispatched task's taken state, either directly or inside the
 * continuation's thread context.
 */
package ads.support;

import ads.AdDebugFlags;
import ads.AdFuture;
import ads.DebugLogState;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;

import debuglog.AdDebugLogUpdater;
import futures.FutureCallbacks;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

public class AdsInternalHelper {
    /**
     * Shared, mutable and unsynchronized. It is null until assigned, in which case
     * getBitmapDescriptor fails its precondition check.
     */
    public static IBitmapDescriptorFactoryDelegate bitmapDescriptorFactory;

    /**
     * bitmapDescriptorFactory must be set before this is called. A RemoteException is rethrown
     * unchecked as RuntimeRemoteException.
     */
    public static BitmapDescriptor getBitmapDescriptor(int resourceId) {
        try {
            // Read once into a local so that the null check and the call use the same reference,
            // even if the static is reassigned meanwhile.
            IBitmapDescriptorFactoryDelegate factory = bitmapDescriptorFactory;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(factory.fromResource(resourceId), 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static void updateAdDebugLogging(Context context) {
        Object lock = DebugLogState.lock;
        boolean checkSettings = AdDebugFlags.developmentSettingsCheck.get();
        boolean enabled = false;
        // With the flag off, the settings lookup is skipped and nothing happens. An absent setting
        // reads as 0, and a lookup that throws is logged and treated as off.
        if (checkSettings) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    enabled = true;
                }
            } catch (Exception e) {
                AdLogger.logWarning("Fail to determine debug setting.", e);
            }
        }
        if (enabled) {
            boolean loggingEnabled;
            // Only the read of DebugLogState.loggingEnabled is guarded by the lock; the update is
            // started outside it.
            synchronized (DebugLogState.lock) {
                loggingEnabled = DebugLogState.loggingEnabled;
            }
            if (!loggingEnabled) {
                AdFuture future = new AdDebugLogUpdater(context).updateEnablement();
                AdLogger.logInfo("Updating ad debug logging enablement.");
                // The future is not awaited here; its outcome is handed to FutureCallbacks under
                // this label.
                FutureCallbacks.attachLogging(future, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        // min is tested first, and nothing checks that min <= max. So clamp(5, 10, 0) returns 10,
        // where RangeUtils.coerceIn would throw.
        return value > max ? max : value;
    }

    public static final boolean isResultState(int mode) {
        return mode == 1 || mode == 2;
    }

    public static final <T> void resumeWithResult(DispatchedTask<? super T> task, Continuation<? super T> continuation, boolean undispatched) {
        Object result;
        // The state is taken once and then used both to look for an exception and to read the
        // successful value.
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        if (exception != null) {
            result = ResultKt.createFailure(exception);
        } else {
            result = task.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        if (undispatched) {
            // The undispatched path requires a DispatchedContinuation; any other continuation
            // fails this cast.
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            // When thread-context elements were installed, an UndispatchedCoroutine may take over
            // restoring them. The finally block restores them itself only when there is none or
            // clearThreadContext returns true.
            UndispatchedCoroutine undispatchedWork = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                if (undispatchedWork == null || undispatchedWork.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }
}
