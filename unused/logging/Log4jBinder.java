/*
 * Provides one shared binder whose delegate is a Log4jFactory, and on construction checks that the
 * loaded log4j defines TRACE, reporting through db.e_2.a instead of failing.
 */
package logging;

import org.apache.log4j.Level;

public class Log4jBinder {

    public static final Log4jBinder INSTANCE = new Log4jBinder();
    public final bb.a_2 delegate = new Log4jFactory();
    public static String version = "1.6.99";
    public static final String loggerName = Log4jFactory.class.getName();

    public Log4jBinder() {
        try {
            // Level.TRACE is missing from log4j versions before 1.2.12
            Level level = Level.TRACE;
        } catch (NoSuchFieldError ex) {
            db.e_2.a("This version of SLF4J requires log4j version 1.2.12 or later. See also http://www.slf4j.org/codes.html#log4j_version");
        }
    }

}
