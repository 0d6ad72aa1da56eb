/*
 * Abstract hook that writes a throwable's stack trace to a writer.
 */
package ads.bridge;

import java.io.PrintWriter;

public abstract class StackTracePrinter {
    public abstract void printStackTrace(Throwable th, PrintWriter printWriter);
}
