package ir.dorravo.m;

import org.jetbrains.annotations.NotNull;

public final class d {
  @NotNull public static final d a = new d();

  /**
   * Two c_2 instances, built once at class load and labelled computation and io.
   */
  @NotNull public static final c_2 b = new c_2("computation thread", 1);

  @NotNull public static final c_2 c = new c_2("io thread", 2);

  @NotNull public static final MainThreadExecutor d = new MainThreadExecutor();
}
