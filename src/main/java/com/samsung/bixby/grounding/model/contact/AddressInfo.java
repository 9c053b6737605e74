/*
 * Stores an address string with its type label, both null until their setters run, since the class
 * has only the default constructor.
 */
package com.samsung.bixby.grounding.model.contact;

/**
 * A postal address and its type, e.g. "Home".
 */
public class AddressInfo {

    private String address;
    private String addressType;

    public String getAddress() {
        return address;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
