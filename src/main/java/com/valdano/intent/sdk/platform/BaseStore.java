/*
 * Empty abstract base type; ConfigStore extends it to hold its SharedPreferences.
 */
package com.valdano.intent.sdk.platform;

public abstract class BaseStore {
}
