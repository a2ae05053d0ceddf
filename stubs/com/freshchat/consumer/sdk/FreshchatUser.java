/*
 * Stand-in for the chat user of Freshchat (com.freshchat.consumer.sdk), a support-chat service that
 * no registry here serves: the name, email and phone the app hands to the chat.
 */
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phone;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String countryCode, String phone) {
        this.phone = countryCode + " " + phone;
    }

    @Override
    public String toString() {
        return firstName + " " + lastName + " <" + email + "> " + phone;
    }
}
