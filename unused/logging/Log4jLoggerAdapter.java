/*
 * Adapts a log4j Logger to the db.b_2 logging API by mapping each method to a fixed log4j level.
 * Plain-message methods log at once. Methods that take arguments first ask log4j whether that
 * level is enabled and only then format through v.a_2, so a disabled level costs no formatting.
 * Every call passes FQCN so log4j can skip this class when it works out the caller's location.
 */
package logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class Log4jLoggerAdapter extends db.b_2 {

    public static final String FQCN = Log4jLoggerAdapter.class.getName();
    public final transient Logger logger;
    /**
     * True when the wrapped logger has isTraceEnabled; when false, every trace-level call logs at
     * DEBUG instead.
     */
    public final boolean traceCapable;

    public Log4jLoggerAdapter(Logger logger) {
        this.logger = logger;
        // Fills the inherited name field o from the wrapped logger.
        this.o = logger.getName();
        boolean z = false;
        try {
            // older log4j versions have no trace level
            logger.isTraceEnabled();
            z = true;
        } catch (NoSuchMethodError e) {
        }
        this.traceCapable = z;
    }

    @Override
    public boolean c() {
        // WARN is tested through isEnabledFor because log4j's Logger has no isWarnEnabled.
        return logger.isEnabledFor(Level.WARN);
    }

    @Override
    public boolean e() {
        return logger.isDebugEnabled();
    }

    @Override
    public void error(String msg) {
        logger.log(FQCN, Level.ERROR, msg, null);
    }

    @Override
    public void g(String msg, Throwable t) {
        logger.log(FQCN, Level.ERROR, msg, t);
    }

    @Override
    public void i(String msg) {
        logger.log(FQCN, Level.DEBUG, msg, null);
    }

    @Override
    public void m(String msg, Throwable t) {
        logger.log(FQCN, Level.INFO, msg, t);
    }

    @Override
    public void n(String msg, Throwable t) {
        logger.log(FQCN, Level.WARN, msg, t);
    }

    @Override
    public void o(String msg, Throwable t) {
        logger.log(FQCN, this.traceCapable ? Level.TRACE : Level.DEBUG, msg, t);
    }

    @Override
    public void p(String format, Throwable t) {
        // The text goes to log4j unformatted, with the throwable as given.
        logger.log(FQCN, Level.DEBUG, format, t);
    }

    @Override
    public void q(String msg) {
        logger.log(FQCN, Level.INFO, msg, null);
    }

    @Override
    public void r(String msg) {
        logger.log(FQCN, Level.WARN, msg, null);
    }

    @Override
    public void s(String msg) {
        logger.log(FQCN, this.traceCapable ? Level.TRACE : Level.DEBUG, msg, null);
    }

    @Override
    public void a(String msg, Object o) {
        if (logger.isInfoEnabled()) {
            db.a_2 fm = v.a_2.d(msg, o);
            // fm.a supplies the message and fm.b the Throwable argument passed to log4j with it.
            logger.log(FQCN, Level.INFO, fm.a, fm.b);
        }
    }

    @Override
    public void b(String msg, Object o) {
        if (logger.isEnabledFor(Level.WARN)) {
            db.a_2 fm = v.a_2.d(msg, o);
            logger.log(FQCN, Level.WARN, fm.a, fm.b);
        }
    }

    @Override
    public void d(String msg, Object o, Object o2) {
        if (logger.isDebugEnabled()) {
            db.a_2 fm = v.a_2.e(msg, o, o2);
            logger.log(FQCN, Level.DEBUG, fm.a, fm.b);
        }
    }

    @Override
    public void f(String msg, Object arg) {
        // The level tested matches the level logged, so when traceCapable is false this checks
        // DEBUG, not TRACE.
        if (this.traceCapable ? this.logger.isTraceEnabled() : this.logger.isDebugEnabled()) {
            db.a_2 ft = v.a_2.d(msg, arg);
            this.logger.log(FQCN, this.traceCapable ? Level.TRACE : Level.DEBUG, ft.a, ft.b);
        }
    }

    @Override
    public void j(String msg, Object o) {
        if (logger.isDebugEnabled()) {
            db.a_2 fm = v.a_2.d(msg, o);
            logger.log(FQCN, Level.DEBUG, fm.a, fm.b);
        }
    }

    @Override
    public void k(String msg, Object o) {
        if (logger.isEnabledFor(Level.ERROR)) {
            db.a_2 fm = v.a_2.d(msg, o);
            logger.log(FQCN, Level.ERROR, fm.a, fm.b);
        }
    }

    @Override
    public void l(String msg, Object... argArray) {
        if (logger.isDebugEnabled()) {
            // Any number of arguments goes through v.a_2.a, while the one- and two-argument
            // methods use d and e.
            db.a_2 fm = v.a_2.a(msg, argArray);
            logger.log(FQCN, Level.DEBUG, fm.a, fm.b);
        }
    }

    @Override
    public void t(String msg, Object o, Object o2) {
        if (logger.isInfoEnabled()) {
            db.a_2 fm = v.a_2.e(msg, o, o2);
            logger.log(FQCN, Level.INFO, fm.a, fm.b);
        }
    }

    @Override
    public void h(String msg, Object o, Object o2) {
        if (logger.isEnabledFor(Level.WARN)) {
            db.a_2 fm = v.a_2.e(msg, o, o2);
            logger.log(FQCN, Level.WARN, fm.a, fm.b);
        }
    }

}
