/*
 * StackTracePrinter that writes a throwable's standard Java stack trace to the given PrintWriter.
 */
package ads.bridge;

import java.io.PrintWriter;

public final class DefaultStackTracePrinter extends StackTracePrinter {

    @Override
    public final void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
