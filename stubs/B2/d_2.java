// Stand-in for a library-internal class with no public name: the merged Runnable that
// app.compat2.ToolbarActionBar posts as its menu invalidator (appcompat's ToolbarActionBar keeps
// it private). Only the constructor ToolbarActionBar calls; nothing runs it.
package B2;

public class d_2 implements Runnable {
    public d_2(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
