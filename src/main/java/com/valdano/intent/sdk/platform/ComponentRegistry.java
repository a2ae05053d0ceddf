/*
 * Process-wide holder that builds the SDK's shared services on first use and returns the same
 * instances afterwards. getApiClient pulls in DeviceInfo and DataStore, DataStore pulls in Logger,
 * and EventTracker wraps the ApiClient, so asking for one service builds only what it depends on.
 * createRequest instead builds a new TransactionManager and EventDispatcher on each call while
 * reusing the shared ApiClient.
 */
package com.valdano.intent.sdk.platform;

import android.content.Context;

import com.valdano.intent.sdk.api.ApiClient;
import com.valdano.intent.sdk.api.DeviceInfo;
import com.valdano.intent.sdk.callback.NativeBridge;
import com.valdano.intent.sdk.transaction.TransactionManager;
import com.valdano.intent.sdk.api.TransactionRequest;
import com.valdano.intent.sdk.util.DataStore;
import com.valdano.intent.sdk.util.Logger;

public class ComponentRegistry {
    private static ComponentRegistry instance;
    private Context appContext;
    private ApiClient apiClient;
    private EventTracker eventTracker;
    private DeviceInfo deviceInfo;
    private DataStore dataStore;
    private Logger logger;


    protected ComponentRegistry(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold on to an Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it. The second null check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static ComponentRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry(context);
                }
            }
        }
        return instance;
    }

    public EventDispatcher createEventDispatcher(NativeBridge bridge) {
        return new EventDispatcher(bridge);
    }

    public TransactionManager createRequest(TransactionRequest request, NativeBridge bridge) {
        return new TransactionManager(getApiClient(), request, createEventDispatcher(bridge));
    }

    public Logger getLogger() {
        if (this.logger == null) {
            logger = new Logger();
        }

        return this.logger;
    }

    public DataStore getDataStore() {
        if (this.dataStore == null) {
            this.dataStore = new DataStore(appContext, getLogger());
        }

        return this.dataStore;
    }

    public DeviceInfo getDeviceInfo() {
        if (this.deviceInfo == null) {
            this.deviceInfo = new DeviceInfo();
        }

        return this.deviceInfo;
    }

    public ApiClient getApiClient() {
        if (this.apiClient == null) {
            this.apiClient = new ApiClient(appContext, getDeviceInfo(), getDataStore());
        }

        return this.apiClient;
    }

    public EventTracker getEventTracker() {
        if (this.eventTracker == null) {
            this.eventTracker = new EventTracker(getApiClient());
        }

        return this.eventTracker;
    }
}
