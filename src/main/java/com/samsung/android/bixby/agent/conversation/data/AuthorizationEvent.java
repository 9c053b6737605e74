/*
 * Describes an authorization request built from one of three sources: an OAuth prompt, an
 * account-link state, or a url and provider-name pair. Each constructor fixes the authorization
 * type string, and only the state-based one can set a state other than NONE. The object crosses
 * processes as a Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order. Only the conversation timeout can change after construction.
 */
package com.samsung.android.bixby.agent.conversation.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.bixby.agent.misc.LabelPair;
import com.tellerix.protos.viv.AuthorizationPrompt;

import java.util.Objects;

public class AuthorizationEvent implements Parcelable {

    private final String authorizationType;
    private final String url;
    private int conversationTimeout;
    private final String providerName;
    private final AccountLinkState accountLinkState;

    /**
     * conversationTimeout is not assigned here, so it keeps Java's default of 0, while the other
     * constructors set -1.
     */
    public AuthorizationEvent(AuthorizationPrompt authorizationPrompt) {
        this.authorizationType = "authorization_oauth";
        this.url = authorizationPrompt.getUrl();
        this.providerName = authorizationPrompt.getProviderName();
        this.accountLinkState = AccountLinkState.NONE;
    }

    /**
     * An ERROR state gets the linking-error type and every other state leaves the type null; url
     * and provider are null in both cases.
     */
    public AuthorizationEvent(AccountLinkState accountLinkState) {
        this.authorizationType = (accountLinkState == AccountLinkState.ERROR)?
                "authorization_linking_error" : null;
        this.url = null;
        this.providerName = null;
        this.accountLinkState = accountLinkState;
        this.conversationTimeout = -1;
    }

    /**
     * The pair's first value becomes the url and its second the provider name.
     */
    public AuthorizationEvent(LabelPair labelPair) {
        this.authorizationType = "authorization_account_linking";
        this.url = labelPair.getFirst();
        this.providerName = labelPair.getSecond();
        this.accountLinkState = AccountLinkState.NONE;
        this.conversationTimeout = -1;
    }

    public String getAuthorizationType() {
        return authorizationType;
    }

    public String getUrl() {
        return url;
    }

    public String getProviderName() {
        return providerName;
    }

    public AccountLinkState getAccountLinkState() {
        return accountLinkState;
    }

    public int getConversationTimeout() {
        return conversationTimeout;
    }

    public void setConversationTimeout(int conversationTimeout) {
        this.conversationTimeout = conversationTimeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorizationType);
        dest.writeString(url);
        dest.writeString(providerName);
        // The state is stored by enum name and restored with valueOf, which throws
        // IllegalArgumentException for a name AccountLinkState lacks.
        dest.writeString(accountLinkState.name());
        dest.writeInt(conversationTimeout);
    }

    public AuthorizationEvent(Parcel in) {
        this.authorizationType = in.readString();
        this.url = in.readString();
        this.providerName = in.readString();
        this.accountLinkState = AccountLinkState.valueOf(in.readString());
        this.conversationTimeout = in.readInt();
    }

    public static final Parcelable.Creator<AuthorizationEvent> CREATOR = new Parcelable
            .Creator<AuthorizationEvent>() {

        @Override
        public AuthorizationEvent createFromParcel(Parcel source) {
            return new AuthorizationEvent(source);
        }

        @Override
        public AuthorizationEvent[] newArray(int size) {
            return new AuthorizationEvent[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuthorizationEvent that = (AuthorizationEvent) o;
        // Compares all five fields, including the mutable timeout.
        return (Objects.equals(authorizationType, that.authorizationType)
                && Objects.equals(url, that.url)
                && Objects.equals(providerName, that.providerName)
                && accountLinkState == that.accountLinkState
                && conversationTimeout == that.conversationTimeout);
    }

    @Override
    public int hashCode() {
        // Leaves the timeout out, which still keeps equal objects hashing alike; events that
        // differ only in timeout share a hash but are unequal.
        return Objects.hash(authorizationType, url, providerName, accountLinkState);
    }

    @Override
    public String toString() {
        return "AuthorizationEvent{" +
                "mAuthorizationType='" + authorizationType + '\'' +
                ", mUrl='" + url + '\'' +
                ", mProviderName='" + providerName + '\'' +
                ", mConversationTimeout='" + conversationTimeout + '\'' +
                ", mAccountLinkState=" + accountLinkState +
                '}';
    }
}
