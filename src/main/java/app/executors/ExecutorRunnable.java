/*
 * Wraps a Kotlin function object as a Runnable and, when run, hands it to one of four static
 * methods chosen by the integer type given at construction.
 */
package app.executors;

import ir.dorravo.internal.ExecutorsKt;
import ir.dorravo.threads.SdkThreadPool;

import kotlin.jvm.functions.Function0;

public final class ExecutorRunnable implements Runnable {
    public final int type;
    public final Function0 task;
    public ExecutorRunnable(Function0 task, int type) { this.type = type; this.task = task; }
    @Override
    public final void run() {
        // Types 0, 1 and 2 each select a distinct ExecutorsKt method; all other values go to
        // SdkThreadPool.
        switch (type) {
            case 0:
                ExecutorsKt.c(task);
                break;
            case 1:
                ExecutorsKt.b(task);
                break;
            case 2:
                ExecutorsKt.a(task);
                break;
            default:
                SdkThreadPool.a(task);
        }
    }
}
