/*
 * Fixed set of labels an email entry can carry.
 */
package com.samsung.bixby.grounding.model.contact;

public enum EmailType {
    HOME, WORK, OTHER, CUSTOM
}
