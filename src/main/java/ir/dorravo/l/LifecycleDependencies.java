package ir.dorravo.l;

import org.jetbrains.annotations.NotNull;

public final class LifecycleDependencies {
  /**
   * Static holder of type a_2, null until assigned; nothing here sets it.
   */
  public static a_2 b;

  @NotNull public static final LifecycleDependencies a = new LifecycleDependencies();
}
