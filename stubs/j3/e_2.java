// Stand-in for an unserved SDK internal: Material Components' (1.5+) active-indicator transform
// base, which the served Material 1.4.0 does not have. Only what app.compat calls.
package j3;

public abstract class e_2 {
    public e_2(int kind) {
    }

    public abstract float f(float input, float ignored);
}
