/*
 * Static holders of the core, sentry and session components that the analytics providers read;
 * they must be set before the first provider get().
 */
package ir.dorravo.analytics.component;

import ir.dorravo.di.CoreComponent;
import ir.dorravo.sentry.di.SentryComponent;
import ir.dorravo.session.di.SessionComponent;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsDependencies {
  /**
   * These static holders start as null and nothing in this class assigns them.
   */
  public static CoreComponent b;
  public static SentryComponent c;
  public static SessionComponent d;

  @NotNull public static final AnalyticsDependencies a = new AnalyticsDependencies();
}
