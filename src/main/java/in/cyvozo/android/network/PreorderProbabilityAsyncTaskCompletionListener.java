/*
 * Listener told before a preorder probability task starts, then given its success flag and
 * probability data.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.AssistedOrderProbability;

public interface PreorderProbabilityAsyncTaskCompletionListener {
    void onPreorderProbabilityTaskComplete(Boolean result, AssistedOrderProbability assistedOrderProbabilities);

    void willStartPreorderProbabilityTask();

}
