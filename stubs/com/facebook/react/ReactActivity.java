// Stand-in for React Native's ReactActivity: a back that no later callback takes goes to
// invokeDefaultOnBackPressed, which lets the activity leave.
package com.facebook.react;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class ReactActivity extends ComponentActivity {
  private ReactActivityDelegate delegate;
  private final OnBackPressedCallback defaultBack = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      // Goes straight to the default, skipping JS; React Native's ReactActivity first offers back
      // to its delegate and JS.
      invokeDefaultOnBackPressed();
    }
  };

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    getOnBackPressedDispatcher().addCallback(this, defaultBack);
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.onResume();
  }

  public void invokeDefaultOnBackPressed() {
    defaultBack.setEnabled(false);
    getOnBackPressedDispatcher().onBackPressed();
    defaultBack.setEnabled(true);
  }
}
