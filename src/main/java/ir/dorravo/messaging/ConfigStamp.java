/*
 * A dynamic map stamp named "config" whose only entry, timestamp, holds the current time in
 * milliseconds. StampRegistrar registers its single instance a on every registry it is built with.
 */
package ir.dorravo.messaging;

import ir.dorravo.internal.messaging.stamp.MapStamp;
import ir.dorravo.utils.common.TimeKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigStamp extends MapStamp.Dynamic {
  @NotNull public static final ConfigStamp a = new ConfigStamp();

  @NotNull public static final String b;

  static {
    b = "config";
  }

  @NotNull
  @Override
  public Map<String, Long> collectStampData() {
    // The time is read on every call, so each stamp carries its own collection time in
    // milliseconds.
    return MapsKt.mapOf(TuplesKt.to("timestamp", TimeKt.nowMillis()));
  }

  @NotNull
  @Override
  public String getName() {
    // getName is the Java form of ParcelStamp's abstract name property.
    return b;
  }
}
