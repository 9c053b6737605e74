/*
 * Pairs an email address with an EmailType value; both fields start null under the default
 * constructor and change only through the setters.
 */
package com.samsung.bixby.grounding.model.contact;

/**
 * An email address and its type.
 */
public class EmailInfo {

    private String emailAddress;
    private EmailType emailType;

    public String getEmailAddress() {
        return emailAddress;
    }

    public EmailType getEmailType() {
        return emailType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailType(EmailType emailType) {
        this.emailType = emailType;
    }
}
