/*
 * Lists the platforms the SDK can run under, each with the flavor string that starts the SDK
 * version, e.g. FLUTTER gives "flutter-1.0.0" through EngineRegistry.
 */
package ir.dorravo.internal;

import org.jetbrains.annotations.NotNull;

public enum Engine {
  /**
   * Flavor strings are lowercase without separators, so REACT_NATIVE gives "reactnative".
   */
  ANDROID("android"),
  FLUTTER("flutter"),
  UNITY("unity"),
  REACT_NATIVE("reactnative"),
  CORDOVA("cordova");

  @NotNull public static final a_3 Companion = new a_3();

  @NotNull private final String flavor;

  private Engine(String flavor) {
    this.flavor = flavor;
  }

  @NotNull
  public final String getFlavor() {
    return flavor;
  }

  public static final class a_3 {}
}
