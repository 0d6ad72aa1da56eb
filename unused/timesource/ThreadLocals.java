/*
 * On load, sets DEFAULT_SLOT to 0 and creates four ThreadLocal objects in a local array.
 */
package timesource;

public final class ThreadLocals {

    public static final int DEFAULT_SLOT;

    static {
        DEFAULT_SLOT = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        int i = 0;
        while (i < 4) {
            threadLocalArr[i] = new ThreadLocal();
            i++;
        }
    }

}
