/*
 * Implements the analytics component by forwarding every accessor to a provider object, so all
 * AnalyticsComponentImpl instances hand out the same lazily built analytics objects.
 */
package ir.dorravo.analytics.component;

import ir.dorravo.analytics.SentryDataProvider_Provider;
import ir.dorravo.analytics.SessionRegistry_Provider;
import ir.dorravo.analytics.UserAttributesHolder_Provider;
import ir.dorravo.analytics.AnalyticsSentryDataProvider;
import ir.dorravo.analytics.SessionRegistry;
import ir.dorravo.analytics.UserAttributesHolder;
import ir.dorravo.analytics.di.EngineRegistry_Provider;
import ir.dorravo.analytics.di.Session_Provider;
import ir.dorravo.analytics.messaging.MessageRegistrar_Provider;
import ir.dorravo.analytics.messaging.MessageSender_Provider;
import ir.dorravo.internal.EngineRegistry;
import ir.dorravo.session.Session;

import org.jetbrains.annotations.NotNull;

/**
 * Each accessor delegates to its provider's INSTANCE.get(), so nothing is cached in this class.
 */
public final class AnalyticsComponentImpl implements ir.dorravo.analytics.component.AnalyticsComponent {
  @NotNull public static final a_2 a = new a_2();

  @NotNull
  @Override
  public SessionRegistry a() {
    // The first call anywhere builds the SessionRegistry, which subscribes to session events when
    // it is constructed.
    return SessionRegistry_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public AnalyticsSentryDataProvider b() {
    return SentryDataProvider_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public Session c() {
    // The session and the engine registry come from the di providers, which keep no cache and ask
    // the held session or core component again on each call.
    return Session_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public ir.dorravo.analytics.messaging.AnalyticsMessageRegistrar d() {
    return MessageRegistrar_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public EngineRegistry e() {
    // Like c(), this is read from the held component on every call.
    return EngineRegistry_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public UserAttributesHolder f() {
    // f() and g() return the same instances their providers built on first use.
    return UserAttributesHolder_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public ir.dorravo.analytics.messaging.AnalyticsMessageSender g() {
    return MessageSender_Provider.INSTANCE.get();
  }

  /**
   * Has no members; field a holds the only instance created in this file.
   */
  public static final class a_2 {}
}
