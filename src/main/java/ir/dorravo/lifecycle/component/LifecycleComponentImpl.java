/*
 * Implements LifecycleComponent by forwarding to the lazy providers, so every call returns the
 * same single instances. The first lifecycleNotifier() call also registers the activity callbacks
 * and needs LifecycleDependencies.b to be set.
 */
package ir.dorravo.lifecycle.component;

import ir.dorravo.lifecycle.AppLifecycleNotifier;
import ir.dorravo.lifecycle.AppLifecycleNotifier_Provider;
import ir.dorravo.lifecycle.AppState;
import ir.dorravo.lifecycle.AppState_Provider;
import ir.dorravo.lifecycle.Lifecycle;
import ir.dorravo.lifecycle.Lifecycle_Provider;
import ir.dorravo.lifecycle.di.LifecycleComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Each accessor returns the provider's INSTANCE.get() result, and this class keeps no state of its
 * own.
 */
public final class LifecycleComponentImpl implements LifecycleComponent {
  @NotNull public static final a_3 a = new a_3();

  @NotNull
  @Override
  public AppState appState() {
    // INSTANCE is how Java reaches the single instance of a Kotlin object.
    return AppState_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public Lifecycle lifecycle() {
    return Lifecycle_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public AppLifecycleNotifier lifecycleNotifier() {
    return AppLifecycleNotifier_Provider.INSTANCE.get();
  }

  public static final class a_3 {}
}
