/*
 * Stand-in for com.freshchat.consumer.sdk.j.af, the image loader that the Freshchat support-chat
 * SDK (not served by any registry here) hands to Freshchat.setImageLoader. The stand-in chat shows
 * no pictures, so this loader has nothing to load.
 */
package com.freshchat.consumer.sdk.j;

import android.content.Context;

public final class af {
    private af() {
    }

    public static af aw(Context context) {
        return new af();
    }
}
