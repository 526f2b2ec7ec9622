/*
 * Implements SentryComponent by forwarding each accessor to a provider object. Accessors backed by
 * ir.dorravo.sentry providers return lazily built singletons, while those backed by
 * ir.dorravo.sentry.di read SentryDependencies.b on every call and return whatever that core
 * component gives. Nothing is cached here, so this class carries no state of its own.
 */
package ir.dorravo.sentry.component;

import android.content.Context;

import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.messaging.message.MessageStore;
import ir.dorravo.internal.task.TaskScheduler;
import ir.dorravo.sentry.DataProvider_Provider;
import ir.dorravo.sentry.GlobalDataProvider_Provider;
import ir.dorravo.sentry.Sentry;
import ir.dorravo.sentry.SentryLogHandler_Provider;
import ir.dorravo.sentry.Sentry_Provider;
import ir.dorravo.sentry.GlobalDataProviderImpl;
import ir.dorravo.sentry.di.ApplicationInfoHelper_Provider;
import ir.dorravo.sentry.di.CommonDeviceInfoHelper_Provider;
import ir.dorravo.sentry.di.Context_Provider;
import ir.dorravo.sentry.di.DeviceIdHelper_Provider;
import ir.dorravo.sentry.di.MessageStore_Provider;
import ir.dorravo.sentry.di.MetrixConfig_Provider;
import ir.dorravo.sentry.di.MetrixMoshi_Provider;
import ir.dorravo.sentry.di.MetrixStorage_Provider;
import ir.dorravo.sentry.di.SentryComponent;
import ir.dorravo.sentry.di.TaskScheduler_Provider;
import ir.dorravo.sentry.SentryLogHandlerImpl;
import ir.dorravo.utils.common.ApplicationInfoHelper;
import ir.dorravo.utils.common.CommonDeviceInfoHelper;
import ir.dorravo.utils.common.DeviceIdHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Every SentryComponent accessor delegates to the matching provider singleton; the static a is the
 * only field.
 */
public final class SentryComponentImpl implements SentryComponent {
  @NotNull public static final a_3 a = new a_3();

  @NotNull
  @Override
  public ApplicationInfoHelper applicationInfoHelper() {
    // Comes from the core component on every call, so SentryDependencies.b must be set first.
    return ApplicationInfoHelper_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public CommonDeviceInfoHelper commonDeviceInfoHelper() {
    return CommonDeviceInfoHelper_Provider.INSTANCE.get();
  }

  /**
   * The Context comes from its provider on each call and is never stored here.
   */
  @NotNull
  @Override
  public Context context() {
    return Context_Provider.INSTANCE.get();
  }

  /**
   * Return type is the sentry package's DataProviderImpl, named in full.
   */
  @NotNull
  @Override
  public ir.dorravo.sentry.DataProviderImpl dataProvider() {
    // The same instance Sentry and SentryLogHandlerImpl were built with, so data providers
    // registered there show up in both.
    return DataProvider_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public DeviceIdHelper deviceIdHelper() {
    // Passed through from the core component unchanged.
    return DeviceIdHelper_Provider.INSTANCE.get();
  }

  /**
   * This GlobalDataProviderImpl is the one imported from ir.dorravo.sentry.
   */
  @NotNull
  @Override
  public GlobalDataProviderImpl globalDataProvider() {
    // A singleton, but its device tags are still recomputed on each tags() call.
    return GlobalDataProvider_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public MessageStore messageStore() {
    return MessageStore_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public MetrixConfig metrixConfig() {
    return MetrixConfig_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public MetrixMoshi metrixMoshi() {
    // The same core accessor the log handler's API client gets its MetrixMoshi from.
    return MetrixMoshi_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public MetrixStorage metrixStorage() {
    return MetrixStorage_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public Sentry sentry() {
    // Built once, from the shared DataProviderImpl.
    return Sentry_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public SentryLogHandlerImpl sentryLogHandler() {
    // Built once; its first get() also builds the data and global data providers it needs.
    return SentryLogHandler_Provider.INSTANCE.get();
  }

  @NotNull
  @Override
  public TaskScheduler taskScheduler() {
    // Like the other core-backed accessors, this returns the core component's scheduler and keeps
    // no reference to it.
    return TaskScheduler_Provider.INSTANCE.get();
  }

  /**
   * Has no members; field a holds the only instance created in this file.
   */
  public static final class a_3 {}
}
