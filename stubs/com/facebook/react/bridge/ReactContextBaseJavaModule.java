// Stand-in for React Native's ReactContextBaseJavaModule.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext context;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    context = reactContext;
  }

  /**
   * Null passes unchecked here, while React Native's asserts non-null.
   */
  public ReactApplicationContext getReactApplicationContext() {
    return context;
  }
}
