/*
 * Fixed set of labels a phone number entry can carry.
 */
package com.samsung.bixby.grounding.model.contact;

public enum PhoneType {
    MOBILE, HOME, WORK, OTHER, CUSTOM, WORKFAX, HOMEFAX, PAGER, CALLBACK, PERSONAL
}
