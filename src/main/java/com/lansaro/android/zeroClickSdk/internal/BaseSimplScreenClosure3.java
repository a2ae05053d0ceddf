/*
 * A SafeExecutor task that, when run, stores the given listener as the screen's
 * permissionListener, so later results for request code 2003 reach it.
 */
package com.lansaro.android.zeroClickSdk.internal;

final class BaseSimplScreenClosure3 implements SafeExecutor.Task {
   final BaseSimplScreen screen;
   final BaseSimplScreen.PermissionResultListener listener;

   BaseSimplScreenClosure3(BaseSimplScreen screen, BaseSimplScreen.PermissionResultListener listener) {
      this.screen = screen;
      this.listener = listener;
   }

   @Override
   public final Object run() {
      BaseSimplScreen target = this.screen;
      BaseSimplScreen.PermissionResultListener resultListener = this.listener;
      target.permissionListener = resultListener;
      return null;
   }
}
