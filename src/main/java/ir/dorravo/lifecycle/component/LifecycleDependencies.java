/*
 * b is public and mutable. Whatever it holds when AppLifecycleNotifier_Provider first builds its
 * instance supplies the context.
 */
package ir.dorravo.lifecycle.component;

import org.jetbrains.annotations.NotNull;

public final class LifecycleDependencies {
  /**
   * Static holder of type LifecycleCoreComponent, null until assigned; nothing here sets it.
   */
  public static LifecycleCoreComponent b;

  @NotNull public static final LifecycleDependencies a = new LifecycleDependencies();
}
