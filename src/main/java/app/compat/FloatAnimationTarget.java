package app.compat;

/**
 * Receives each animated value from FloatAnimatorListener together with the value fixed when the
 * listener was made.
 */
public interface FloatAnimationTarget {
    void update(float animatedValue, float fixedValue);
}
