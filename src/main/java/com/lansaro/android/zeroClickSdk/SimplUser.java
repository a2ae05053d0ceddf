package com.lansaro.android.zeroClickSdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user a pay-later request is made for: the email address and the phone number, the latter being
 * the secondary id the app keeps as the user's identifier once approved. Handed to BaseSimplScreen
 * as the "user" extra.
 */
public final class SimplUser implements Parcelable {

    private final String email;
    private final String phoneNumber;

    public SimplUser(String email, String phoneNumber) {
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getSecondaryId() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(phoneNumber);
    }

    public static final Creator<SimplUser> CREATOR = new Creator<SimplUser>() {
        @Override
        public SimplUser createFromParcel(Parcel in) {
            return new SimplUser(in.readString(), in.readString());
        }

        @Override
        public SimplUser[] newArray(int size) {
            return new SimplUser[size];
        }
    };
}
