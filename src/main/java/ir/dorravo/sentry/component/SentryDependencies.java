/*
 * Gives the sentry module one static place, field b, from which all its providers read the core
 * component.
 */
package ir.dorravo.sentry.component;

import ir.dorravo.di.CoreComponent;

import org.jetbrains.annotations.NotNull;

public final class SentryDependencies {
  /**
   * Static holder, null until assigned; nothing in this class sets it.
   */
  public static CoreComponent b;

  @NotNull public static final SentryDependencies a = new SentryDependencies();
}
