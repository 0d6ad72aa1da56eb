/*
 * Returns the Random held in implStorage. When the storage yields null it throws a
 * NullPointerException naming the expression; otherwise it casts the value to Random.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomHolder extends RandomProvider
{
    public final RandomThreadLocal implStorage = new RandomThreadLocal();

    @Override
    public Random getRandom()
    {
        final Object random = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random) random;
    }
}
