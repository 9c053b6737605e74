package com.samsung.android.bixby.companion.marketplace.capsule;

import java.util.Objects;

public final class CopyrightInfringementReport {
    private final String address;
    private final String email;
    private final String infringedContent;
    private final String infringedCopyright;
    private final String name;
    private final String phone;

    /**
     * The argument order differs from the field order: name and phone follow email, and the two
     * infringement fields come last.
     */
    public CopyrightInfringementReport(String address, String email, String name, String phone, String infringedCopyright, String infringedContent) {
        this.address = address;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.infringedCopyright = infringedCopyright;
        this.infringedContent = infringedContent;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopyrightInfringementReport)) {
            return false;
        }
        CopyrightInfringementReport copyrightInfringementReport = (CopyrightInfringementReport) other;
        // Equality covers all six fields and accepts nulls through Objects.equals.
        if (!Objects.equals(this.address, copyrightInfringementReport.address) || !Objects.equals(this.email, copyrightInfringementReport.email) || !Objects.equals(this.name, copyrightInfringementReport.name) || !Objects.equals(this.phone, copyrightInfringementReport.phone) || !Objects.equals(this.infringedCopyright, copyrightInfringementReport.infringedCopyright) || !Objects.equals(this.infringedContent, copyrightInfringementReport.infringedContent)) {
            return false;
        }
        return true;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getInfringedContent() {
        return this.infringedContent;
    }

    public final String getInfringedCopyright() {
        return this.infringedCopyright;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the six fields in the same order as equals with the 31 multiplier. Each field
        // is dereferenced, so all of them must be non-null here, although equals accepts nulls.
        return (((((((((this.address.hashCode() * 31) + this.email.hashCode()) * 31) + this.name.hashCode()) * 31) + this.phone.hashCode()) * 31) + this.infringedCopyright.hashCode()) * 31) + this.infringedContent.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // The text includes every contact field, so it carries the reporter's personal details
        // wherever it is printed or logged.
        return "CopyrightInfringementReport(address=" + this.address + ", email=" + this.email + ", name=" + this.name + ", phone=" + this.phone + ", infringedCopyright=" + this.infringedCopyright + ", infringedContent=" + this.infringedContent + ')';
    }
}
