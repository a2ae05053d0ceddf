/*
 * Stand-in for Freshchat (com.freshchat.consumer.sdk), a support-chat service that no registry here
 * serves. It keeps the configuration and the chat user the app sets, for this process only, and
 * writes them to the Android log; there is no chat to open and nothing is sent anywhere.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.j.af;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private static af imageLoader;

    private FreshchatConfig config;
    private FreshchatUser user;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public static void setImageLoader(af loader) {
        imageLoader = loader;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
        Log.i(TAG, "init: " + config + (imageLoader != null ? ", with an image loader" : ""));
    }

    public synchronized FreshchatUser getUser() {
        if (user == null) {
            user = new FreshchatUser();
        }
        return user;
    }

    public synchronized void setUser(FreshchatUser user) {
        this.user = user;
        Log.i(TAG, "user: " + user);
    }

    public void identifyUser(String externalId, String restoreId) {
        Log.i(TAG, "identified as " + externalId + (restoreId != null ? " (restore id " + restoreId + ")" : ""));
    }

    public static void resetUser(Context context) {
        Freshchat chat = getInstance(context);
        synchronized (chat) {
            chat.user = null;
        }
        Log.i(TAG, "user reset");
    }
}
