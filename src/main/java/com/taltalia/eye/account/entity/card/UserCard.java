package com.taltalia.eye.account.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account being registered, handed from the register screen to the verify screen: the e-mail
 * the code went to and the password chosen for it.
 */
public class UserCard implements Parcelable {
    private final String email;
    private final String password;

    public UserCard(String email, String password) {
        this.email = email;
        this.password = password;
    }

    protected UserCard(Parcel in) {
        email = in.readString();
        password = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserCard> CREATOR = new Creator<UserCard>() {
        @Override
        public UserCard createFromParcel(Parcel in) {
            return new UserCard(in);
        }

        @Override
        public UserCard[] newArray(int size) {
            return new UserCard[size];
        }
    };
}
