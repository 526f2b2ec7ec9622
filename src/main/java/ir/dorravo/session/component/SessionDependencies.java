/*
 * Holds the core, sentry and lifecycle components in static fields b, c and d, which the session
 * module's providers read when first used.
 */
package ir.dorravo.session.component;

import ir.dorravo.di.CoreComponent;
import ir.dorravo.lifecycle.di.LifecycleComponent;
import ir.dorravo.sentry.di.SentryComponent;

import org.jetbrains.annotations.NotNull;

public final class SessionDependencies {
  /**
   * Three static holders, each null until assigned; nothing here sets them.
   */
  public static CoreComponent b;
  public static SentryComponent c;
  public static LifecycleComponent d;

  @NotNull public static final SessionDependencies a = new SessionDependencies();
}
