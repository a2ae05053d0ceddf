/*
 * A SafeExecutor task that closes the given screen by calling finish when run.
 */
package com.lansaro.android.zeroClickSdk.internal;

final class BaseSimplScreenClosure4 implements SafeExecutor.Task {
   final BaseSimplScreen screen;

   BaseSimplScreenClosure4(BaseSimplScreen screen) {
      this.screen = screen;
   }

   @Override
   public final Object run() {
      this.screen.finish();
      return null;
   }
}
