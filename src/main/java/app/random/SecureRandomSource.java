package app.random;

import com.google.android.gms.internal.ads.U3_2;

import lang.Checks;

import java.util.Random;

/**
 * Hands out the Random held by pool; the value is null-checked, then cast.
 */
public final class SecureRandomSource extends RandomSource {
    public final U3_2 pool = new U3_2(7);

    @Override
    public final Random getRandom() {
        Object obj = pool.get();
        Checks.checkExpressionNotNull(obj, "get(...)");
        return (Random) obj;
    }

}
