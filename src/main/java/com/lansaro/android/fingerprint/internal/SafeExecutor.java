package com.lansaro.android.fingerprint.internal;

import android.util.Log;

import com.lansaro.android.fingerprint.commons.exception.ExceptionNotifier;

/**
 * Wrapper to execute code safely. If any exceptions are thrown while executing the code, they are
 * logged and reported through ExceptionNotifier, which can lead to the exception being reported.
 * The SafeExecutor can be initialized with a default value or a
 * fallback action depending on the use case.
 */
class SafeExecutor {

  interface Task<T> {
    T call();
  }

  interface FallbackHandler<T> {
    T handle(Throwable error);
  }

  private static final String logTag = "d";

  static <T> T runWithFallback(Task<T> task, FallbackHandler<T> abort) {
    try {
      return task.call();
    } catch (Throwable e) {
      Log.e(logTag, String.valueOf(e.getMessage()));
      reportError(e);
      return abort.handle(e);
    }
  }

  static <T> T runWithDefault(Task<T> task, T defaultValue) {
    try {
      return task.call();
    } catch (Throwable e) {
      Log.e(logTag, String.valueOf(e.getMessage()));
      reportError(e);
      return defaultValue;
    }
  }

  static void execute(Task<Void> task) {
    runWithDefault(task, null);
  }

  private static void reportError(Throwable e) {
    try {
      ExceptionNotifier.getSharedInstance().send(e);
    } catch (Throwable sendException) {
      Log.e(logTag, String.valueOf(sendException.getMessage()));
    }
  }

}
