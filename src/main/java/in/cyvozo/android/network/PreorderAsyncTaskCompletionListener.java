/*
 * Start signal, then either a raw preorder Response or null when the request produced no response.
 */
package in.cyvozo.android.network;

import retrofit2.Response;

public interface PreorderAsyncTaskCompletionListener {
    public void onPreorderTaskComplete(Response<Object> response);
    public void willStartPreorderTask();
}
