/*
 * Adds a free-text note, starting empty, to the shared ProfileBase fields; toString returns an
 * empty string.
 */
package app.profile;

public class ProfileNote extends ProfileBase {
    private String note = "";

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return "";
    }
}
