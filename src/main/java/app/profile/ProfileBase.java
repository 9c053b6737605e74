/*
 * Base record shared by the profile item classes, with generic fields that start at zero, empty
 * strings or false and plain accessors. copyFrom overwrites each of these fields from another
 * instance, so subclasses can copy the common part without touching their own fields.
 */
package app.profile;

public class ProfileBase {

    private int type = 0;
    private int priority = 0;
    private int count = 0;
    private String label = "";
    private String title = "";
    private boolean enabled = false;
    private String number = "";
    private long updatedTime;


    /**
     * Copies field by field, so the strings end up as shared references and are not duplicated. A
     * null src throws NullPointerException at the first getter call. Fields declared in subclasses
     * are not copied.
     */
    public void copyFrom(ProfileBase src) {
        setPriority(src.getPriority());
        setType(src.getType());
        setCount(src.getCount());
        setUpdatedTime(src.getUpdatedTime());
        setLabel(src.getLabel());
        setNumber(src.getNumber());
        setTitle(src.getTitle());
        setEnabled(src.isEnabled());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }
}
