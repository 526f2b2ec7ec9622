/*
 * Static executors of the SDK: b with one computation thread, c with two io threads, and d for the
 * main thread.
 */
package ir.dorravo.threads;

import org.jetbrains.annotations.NotNull;

public final class SdkExecutors {
  @NotNull public static final SdkExecutors a = new SdkExecutors();

  /**
   * Two SdkThreadPool instances, built once at class load and labelled computation and io.
   */
  @NotNull public static final SdkThreadPool b = new SdkThreadPool("computation thread", 1);

  @NotNull public static final SdkThreadPool c = new SdkThreadPool("io thread", 2);

  @NotNull public static final MainThreadExecutor d = new MainThreadExecutor();
}
