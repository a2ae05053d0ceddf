package com.lansaro.approvalsdk.model;

/**
 *
 * This model class represents the basic structure for customer user approval
 * This basically implies that if the transaction has been approved for transaction
 * and also all the details, like if the transaction is first time or not, have been stored in this class object
 *
 */

public final class UserApproval {

    private boolean mIsFirstTransaction;
    private boolean mIsApproved;

    public UserApproval() {
    }

    public UserApproval(boolean mIsApproved, boolean mIsFirstTransaction) {
        this.mIsApproved = mIsApproved;
        this.mIsFirstTransaction = mIsFirstTransaction;
    }

    public final boolean isApproved() {
        return mIsApproved;
    }

    public final boolean isFirstTransaction() {
        return mIsFirstTransaction;
    }

    public final void setIsFirstTransaction(boolean mIsFirstTransaction) {
        this.mIsFirstTransaction = mIsFirstTransaction;
    }
}
