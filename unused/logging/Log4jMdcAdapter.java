/*
 * Forwards MDC operations to log4j's per-thread MDC.
 */
package logging;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.MDC;

public class Log4jMdcAdapter implements fb.a_2 {

    @Override
    public void a(String key, String val) {
        MDC.put(key, val);
    }

    @Override
    public Map b() {
        // b returns a HashMap copy that callers can change without touching the MDC, or null when
        // log4j has no context.
        Hashtable ht = MDC.getContext();
        if (ht != null) {
            return new HashMap<>(ht);
        }
        return null;
    }

    @Override
    public String get(String key) {
        return (String) MDC.get(key);
    }

    @Override
    public void remove(String key) {
        MDC.remove(key);
    }

}
