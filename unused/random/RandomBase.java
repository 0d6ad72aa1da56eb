/*
 * Declares an int generator whose shared Default forwards each nextInt call to the static instance
 * that the platform creates.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.Platform;

public abstract class RandomBase
{
    public static final DefaultRandom Default = new DefaultRandom(null);

    public abstract int nextInt();

    public static final class DefaultRandom extends RandomBase implements Serializable
    {
        public DefaultRandom(DefaultConstructorMarker marker)
        {
        }

        @Override
        public int nextInt()
        {
            // instance is read on each call, not at construction, so Default can be built before
            // instance during static initialization.
            return instance.nextInt();
        }
    }

    public static final RandomBase instance = Platform.current.createRandom();
}
