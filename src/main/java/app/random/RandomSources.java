package app.random;

import kotlin.internal.jdk8.JDK8PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public abstract class RandomSources {
    public static final JDK8PlatformImplementations helper = new JDK8PlatformImplementations();
    public static final Random source;

    static {
        Integer num = android.os.Build.VERSION.SDK_INT;
        // SDK below 34 gets SecureRandomSource; a null or newer SDK gets the fallback.
        source = num != null && num.intValue() < 34 ? new SecureRandomSource() : new PlatformThreadLocalRandom();
    }
}
