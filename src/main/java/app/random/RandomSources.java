/*
 * Picks one process-wide Kotlin Random in the static initializer and exposes it, along with a
 * shared JDK8PlatformImplementations instance.
 */
package app.random;

import android.os.Build;

import kotlin.internal.jdk8.JDK8PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public abstract class RandomSources {
    public static final JDK8PlatformImplementations helper = new JDK8PlatformImplementations();
    /**
     * Assigned only in the static block, so every reader sees the same instance.
     */
    public static final Random source;

    static {
        // SDK below 34 gets SecureRandomSource; a newer SDK gets the fallback.
        source = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new SecureRandomSource() : new PlatformThreadLocalRandom();
    }
}
