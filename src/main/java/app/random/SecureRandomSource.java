/*
 * Kotlin Random that hands its work to the java.util.Random returned by getImpl, which fetches it
 * from pool on every call.
 */
package app.random;

import com.google.android.gms.internal.ads.U3_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;

public final class SecureRandomSource extends AbstractPlatformRandom {
    public final U3_2 pool = new U3_2(7);

    @Override
    public final Random getImpl() {
        Object obj = pool.get();
        // A null from pool throws here rather than being cast and used.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }

}
