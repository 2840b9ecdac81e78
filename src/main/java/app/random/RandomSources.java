package app.random;

import app.random.fallback.FallbackRandomSource;

import com.prilanix.pdfreader.util.AndroidVersion;

public abstract class RandomSources {
    public static final RandomHelper helper = new RandomHelper();
    public static final RandomSource source;

    static {
        Integer num = AndroidVersion.sdk;
        // SDK below 34 gets SecureRandomSource; a null or newer SDK gets the fallback.
        source = num != null && num.intValue() < 34 ? new SecureRandomSource() : new FallbackRandomSource();
    }
}
