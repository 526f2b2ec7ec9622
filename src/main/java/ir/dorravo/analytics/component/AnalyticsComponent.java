/*
 * Declares the analytics module's object accessors under one-letter names; AnalyticsComponentImpl
 * maps each one to a provider, and the tasks reach the session through c(), the attributes holder
 * through f() and the message sender through g().
 */
package ir.dorravo.analytics.component;

import ir.dorravo.analytics.AnalyticsSentryDataProvider;
import ir.dorravo.analytics.SessionRegistry;
import ir.dorravo.analytics.UserAttributesHolder;
import ir.dorravo.internal.EngineRegistry;
import ir.dorravo.internal.init.MetrixModuleComponent;
import ir.dorravo.session.Session;

import org.jetbrains.annotations.NotNull;

/**
 * Every accessor is declared non-null, so an implementation must always return an instance.
 */
public interface AnalyticsComponent extends MetrixModuleComponent {
    @NotNull SessionRegistry a();

    @NotNull AnalyticsSentryDataProvider b();

    @NotNull Session c();

    @NotNull ir.dorravo.analytics.messaging.AnalyticsMessageRegistrar d();

    @NotNull EngineRegistry e();

    @NotNull UserAttributesHolder f();

    @NotNull ir.dorravo.analytics.messaging.AnalyticsMessageSender g();
}
