/*
 * Logs ads messages under the "Ads" tag at debug, warning and error levels, passing each call
 * through isLoggable first. Messages longer than 4000 characters are split by logChunker and
 * written as one "Ads" entry followed by "Ads-cont" entries. logWarningWithCaller appends a caller
 * line number, then takes either the plain warning path or the Throwable warning path.
 */
package ads.bridge;

import android.util.Log;

import androidx.annotation.Nullable;

public class AdsLog {
    /**
     * Splits long messages into chunks, and each result is cast to SplitIterable when it is
     * iterated.
     */
    public static final TextSplitter logChunker = new TextSplitter(new a0.SwitchingProvider(2));

    public static void logDebug(String str) {
        if (isLoggable(3)) {
            if (str != null && str.length() > 4000) {
                // True only for the first chunk, which keeps the "Ads" tag; every later chunk uses
                // "Ads-cont".
                boolean z = true;
                for (String str2 : (SplitIterable) logChunker.split(str)) {
                    if (z) {
                        Log.d("Ads", str2);
                        z = false;
                    } else {
                        Log.d("Ads-cont", str2);
                    }
                }
                return;
            }
            Log.d("Ads", str);
        }
    }

    public static void logError(String str) {
        if (isLoggable(6)) {
            if (str != null && str.length() > 4000) {
                boolean z = true;
                for (String str2 : (SplitIterable) logChunker.split(str)) {
                    if (z) {
                        Log.e("Ads", str2);
                        z = false;
                    } else {
                        Log.e("Ads-cont", str2);
                    }
                }
                return;
            }
            Log.e("Ads", str);
        }
    }

    public static void logErrorWithThrowable(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e("Ads", str, th);
        }
    }

    public static void logWarning(String str) {
        if (isLoggable(5)) {
            if (str != null && str.length() > 4000) {
                boolean z = true;
                for (String str2 : (SplitIterable) logChunker.split(str)) {
                    if (z) {
                        Log.w("Ads", str2);
                        z = false;
                    } else {
                        Log.w("Ads-cont", str2);
                    }
                }
                return;
            }
            Log.w("Ads", str);
        }
    }

    public static void logWarningWithThrowable(String str, Throwable th) {
        if (isLoggable(5)) {
            Log.w("Ads", str, th);
        }
    }

    public static String appendCallerLine(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            // The 13 extra characters cover " @" plus the longest int, "-2147483648".
            StringBuilder sb = new StringBuilder(str.length() + 13);
            sb.append(str);
            sb.append(" @");
            sb.append(lineNumber);
            return sb.toString();
        }
        return str;
    }

    public static void logWarningWithCaller(String str, @Nullable Throwable th) {
        if (isLoggable(5)) {
            String strAppendCallerLine = appendCallerLine(str);
            if (th != null) {
                logWarningWithThrowable(strAppendCallerLine, th);
            } else {
                logWarning(strAppendCallerLine);
            }
        }
    }

    /**
     * Levels 5 (WARN) and above always pass, so warnings and errors are logged whatever the tag
     * setting. Debug (3) is logged only when Log.isLoggable allows it for "Ads".
     */
    public static boolean isLoggable(int i) {
        return i >= 5 || Log.isLoggable("Ads", i);
    }
}
