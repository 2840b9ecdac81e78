// Stand-in for an unserved SDK internal: the merged task wrapper that app.compat2.SerialExecutor
// queues (WorkManager's SerialExecutorImpl.Task, kind 2, merged with Room's TransactionExecutor
// task lambda, kind 5). Only the constructor SerialExecutor calls; nothing runs it.
package G;

public class m_2 implements Runnable {
    public m_2(Object first, int kind, Object second) {
    }

    @Override
    public void run() {
    }
}
