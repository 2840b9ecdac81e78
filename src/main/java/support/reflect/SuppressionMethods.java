/*
 * Finds Throwable's public addSuppressed method once, through reflection, when the class loads,
 * and keeps it for callers.
 */
package support.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressionMethods {
  /**
   * Null when no public addSuppressed method with a single Throwable parameter exists, so callers
   * must check it before invoking.
   */
  public static final Method addSuppressedMethod;

  static {
    Method[] methods = Throwable.class.getMethods();
    Intrinsics.checkNotNull(methods);
    int i = 0;
    int length = methods.length;

    Method found;
    while (true) {
      if (i < length) {
        Method it = methods[i];
        String name = it.getName();
        if (Intrinsics.areEqual(name, "addSuppressed")) {
          Class[] parameterTypes = it.getParameterTypes();
          Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
          // Only a method whose one parameter is exactly Throwable matches; methods with any other
          // parameter count are skipped.
          Object singleType = parameterTypes.length == 1 ? parameterTypes[0] : null;
          if (Intrinsics.areEqual(singleType, Throwable.class)) {
            found = it;
            break;
          }
        }

        ++i;
        continue;
      }

      // Reached only after every method was checked without a match.
      found = null;
      break;
    }

    addSuppressedMethod = found;
    i = 0;
    length = methods.length;

    // Looks up getSuppressed as well; the result is not kept.
    while (i < length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed")) {
      ++i;
    }
  }
}
