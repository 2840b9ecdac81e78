/*
 * Queues submitted tasks under one lock and hands them one at a time to the wrapped executor. Each
 * task is wrapped before it joins the queue. A new submission starts the queue only while no task
 * is recorded as active, and active changes only when the next task is polled. The two
 * constructors differ in the executor type they accept and in kind, which picks the path that
 * execute and scheduleNextIfIdle take.
 */
package app.compat2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

// Runs the submitted tasks one after another on the wrapped executor.
public final class SerialExecutor implements Executor {
    // 0 when built around an H1.f_2, 1 when built around any executor
    public final int kind;
    /**
     * The task most recently polled and handed to the executor; it becomes null once a poll finds
     * the queue empty, which lets the next submission start the queue again.
     */
    public Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(final Executor executor) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque<Runnable>();
        this.lock = new Object();
    }

    public SerialExecutor(H1.f_2 executor) {
        this.kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.executor = executor;
    }

    private final void enqueue(final Runnable runnable) {
        synchronized (lock) {
            tasks.add(new G.m_2(this, 2, runnable));
            // When a task is already active, the new one just waits in the queue.
            if (active == null) {
                scheduleNextIfIdle();
            }
        }
    }

    private final void scheduleNext() {
        synchronized (lock) {
            // poll returns null on an empty queue, and storing that null marks the executor as
            // idle.
            final Runnable active = this.tasks.poll();
            this.active = active;
            if (active != null) {
                executor.execute(active);
            }
        }
    }

    public final void scheduleNextIfIdle() {
        // Both branches poll and dispatch the head task while holding the lock, so the executor's
        // execute runs under it.
        switch (this.kind) {
            case 0:
                this.scheduleNext();
                return;
            default:
                synchronized (lock) {
                    final Runnable active = this.tasks.poll();
                    this.active = active;
                    if (active != null) {
                        this.executor.execute(active);
                    }
                }
        }
    }

    @Override
    public void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.enqueue(runnable);
                return;
            default:
                // Unlike kind 0, a null task is rejected here before anything is queued.
                Intrinsics.checkNotNullParameter(runnable, "command");
                synchronized (lock) {
                    tasks.offer(new G.m_2(runnable, 5, this));
                    if (active == null) {
                        scheduleNextIfIdle();
                    }
                }
        }
    }
}
