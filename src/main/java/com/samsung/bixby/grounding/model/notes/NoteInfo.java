package com.samsung.bixby.grounding.model.notes;

/**
 * Mutable note holder. Fields stay null or false until set, and noteTime is a plain String rather
 * than a DateTime.
 */
public class NoteInfo {

    /**
     * Filter to be applied on the list of notes. Ex favorites, Reminder, locked,
     * recent
     */
    public enum Filter {
        /**
         * The filter is stored apart from isFavorite and isLocked, and nothing here keeps
         * FAVORITES or LOCKED in step with those flags.
         */
        FAVORITES,
        REMINDER,
        LOCKED,
        RECENT
    }

    /**
     * The types of files to which a note can be shared to
     *
     */
    public enum ShareType {
        /**
         * name() and valueOf() match these spellings case-sensitively, so renaming a constant
         * changes the text it maps to.
         */
        SDOC,
        PDF,
        TEXT,
        IMAGE,
        DOC
    }

    /**
     * A content for the note
     */
    private String content;

    /**
     * Filter to be applied to the note
     */
    private Filter filter;

    /**
     * Whether the note is favorite or not
     */
    private boolean isFavorite;

    /**
     * Whether the note is locked or not
     */
    private boolean isLocked;

    /**
     * A Unique id for the note
     */
    private String noteId;

    /**
     * The time of the note
     */
    private String noteTime;

    /**
     * A name of the note
     */
    private String noteTitle;

    /**
     * Which type of file to which the note will be exported
     */
    private ShareType shareType;

    /**
     * The name of the folder where note is located
     */
    private String folder;


    public String getContent() {
        return content;
    }

    public Filter getFilter() {
        return filter;
    }

    public String getFolder() {
        return folder;
    }

    public String getNoteId() {
        return noteId;
    }

    public String getNoteTime() {
        return noteTime;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * JavaBeans naming makes this the favorite property, read through isFavorite().
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setNoteTime(String noteTime) {
        this.noteTime = noteTime;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
