/*
 * Filters each message by level before writing it to the Android log under the tag "Ads".
 * isLoggable lets warnings and errors through every time; info and debug depend on the platform's
 * per-tag setting, and verbose also needs VerboseLogFlags.verboseLogging. logWarningWithCaller
 * uses prefixWithCallerLine to add a stack line number to the message. A null-tolerant comparison
 * and a toolbar title lookup sit alongside.
 */
package ads.support;

import ads.VerboseLogFlags;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class AdLogger {
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        // Identical references, including two nulls, compare equal. Otherwise null sorts first, so
        // (null, "a") gives -1 and ("a", null) gives 1.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        // first's compareTo must accept second's runtime type, or the bridge cast throws
        // ClassCastException.
        return ((Comparable<Object>) first).compareTo(second);
    }

    public static TextView findTitleTextView(Toolbar toolbar, CharSequence title) {
        // Only direct children are searched, in index order, and the first TextView whose text
        // matches title by content wins. Null means no match.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if ((childAt instanceof TextView) && TextUtils.equals(((TextView) childAt).getText(), title)) {
                return (TextView) childAt;
            }
        }
        return null;
    }

    public static void logVerbose(String message) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message);
        }
    }

    public static void logVerbose(String message, Throwable error) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message, error);
        }
    }

    public static boolean isVerboseEnabled() {
        return isLoggable(Log.VERBOSE) && VerboseLogFlags.verboseLogging.get();
    }

    public static void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("Ads", message);
        }
    }

    public static void logDebug(String message, Throwable error) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("Ads", message, error);
        }
    }

    public static void logError(String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e("Ads", message);
        }
    }

    public static void logError(String message, Throwable error) {
        if (isLoggable(Log.ERROR)) {
            Log.e("Ads", message, error);
        }
    }

    public static void logInfo(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i("Ads", message);
        }
    }

    public static void logWarning(String message) {
        if (isLoggable(Log.WARN)) {
            Log.w("Ads", message);
        }
    }

    public static void logWarning(String message, Throwable error) {
        if (isLoggable(Log.WARN)) {
            Log.w("Ads", message, error);
        }
    }

    public static String prefixWithCallerLine(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            StringBuilder sb = new StringBuilder(message.length() + 13);
            sb.append(message);
            sb.append(" @");
            sb.append(lineNumber);
            return sb.toString();
        }
        return message;
    }

    public static void logWarningWithCaller(String message, Throwable error) {
        if (isLoggable(Log.WARN)) {
            String prefixWithCallerLine = prefixWithCallerLine(message);
            if (error != null) {
                logWarning(prefixWithCallerLine, error);
            } else {
                logWarning(prefixWithCallerLine);
            }
        }
    }

    public static boolean isLoggable(int level) {
        // Levels at or above WARN short-circuit, so the tag property is consulted only for
        // VERBOSE, DEBUG and INFO.
        return level >= Log.WARN || Log.isLoggable("Ads", level);
    }
}
