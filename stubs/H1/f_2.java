// Stand-in for an unserved SDK internal: the WorkManager executor that app.compat2.SerialExecutor
// (kind 0) wraps.
package H1;

import java.util.concurrent.Executor;

public class f_2 implements Executor {
    @Override
    public void execute(Runnable command) {
    }
}
