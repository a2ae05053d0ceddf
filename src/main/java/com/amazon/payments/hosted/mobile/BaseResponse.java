package com.amazon.payments.hosted.mobile;

/**
 * This class encapsulates common response elements
 */
public abstract class BaseResponse {
    public String requestId;

    public String getRequestId() {
        return requestId;
    }
}
