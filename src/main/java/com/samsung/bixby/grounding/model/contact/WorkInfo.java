/*
 * Holds a contact's company, title and department as strings, settable all at once by the
 * constructor or one by one through the setters.
 */
package com.samsung.bixby.grounding.model.contact;

public class WorkInfo {

    private String workCompany;
    private String workTitle;
    private String workDepartment;

    public WorkInfo(String workCompany, String workTitle, String workDepartment) {
        this.workCompany = workCompany;
        this.workTitle = workTitle;
        this.workDepartment = workDepartment;
    }

    public WorkInfo() {}

    public String getWorkCompany() {
        return workCompany;
    }

    public String getWorkDepartment() {
        return workDepartment;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkCompany(String workCompany) {
        // Rejects null and blank input, so "  " trims to empty and throws; the constructors and
        // the other setters take any value, so a WorkInfo may still hold a null or blank company.
        if (workCompany == null || workCompany.trim().isEmpty()) {
            throw new IllegalArgumentException("workCompany cannot be null or empty");
        }

        this.workCompany = workCompany;
    }

    public void setWorkDepartment(String workDepartment) {
        this.workDepartment = workDepartment;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }
}
