package com.samsung.bixby.grounding.model.myfiles;

import com.samsung.bixby.grounding.model.datetime.DateTime;

/**
 * Mutable holder for one file or folder entry. Fields start at Java defaults (null, false or 0)
 * until a setter runs, and no setter checks its argument.
 */
public class FileObject {

    /**
     * file categories: videos, images audio, downloads, installation files,
     * documents
     *
     */
    public enum CategoryType {
        /**
         * name() and valueOf() use these exact, case-sensitive spellings, so renaming a constant
         * changes the string it maps to. Audio also appears in FileType, but the two enums are
         * separate types.
         */
        Videos,
        Images,
        Audio,
        Downloads,
        InstallationFiles,
        Documents
    }

    /**
     * Type of the file
     */
    public enum FileType {
        /**
         * APK is upper-case unlike the others, so valueOf("Apk") throws IllegalArgumentException.
         */
        Word,
        Powerpoint,
        Document,
        Video,
        Audio,
        Image,
        Excel,
        Text,
        APK
    }

    /**
     * Location filter
     */
    public enum StorageType {
        /**
         * Declaration order sets ordinal(), so inserting a constant in the middle shifts the
         * ordinals after it.
         */
        InternalStorage,
        SDCard,
        SamsungDrive,
        USBStorage,
        OneDrive
    }

    /**
     *
     * Application name of the APK
     */
    private String applicationName;

    /**
     * File Category
     */
    private CategoryType categoryType;

    /**
     * File description
     */
    private String description;

    /**
     * File extension
     */
    private String extension;

    /**
     * file date
     */
    private DateTime fileDate;

    /**
     * Unique ID for each item
     */
    private String fileId;

    /**
     * file name
     */
    private String fileName;

    /**
     * File type
     */
    private FileType fileType;

    /**
     * Location of a file or a folder on the device
     */
    private StorageType storageType;

    /**
     * Is this entity a file or a folder
     */
    private boolean isFolder;

    /**
     * Keyword count
     */
    private int keywordCount;

    /**
     * folder name
     */
    private String folderName;

    /**
     * Read through isPossible() and written through setPossible(); false until set.
     */
    private boolean isPossible;

    /**
     *
     * Any additional info of the file such as path of a media file. Ex. path
     * could be /storage/emulated/0/Download/56.mp4
     */
    private String path;

    /**
     * Photo information
     */
    private String photoInfo;

    /**
     * @return Application Name
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * @return file category
     */
    public CategoryType getCategoryType() {
        return categoryType;
    }

    /**
     * @return file description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @return file extension
     */
    public String getExtension() {
        return extension;
    }

    /**
     * @return file date
     */
    public DateTime getFileDate() {
        return fileDate;
    }

    /**
     *
     * @return file Id
     */
    public String getFileId() {
        return fileId;
    }

    /**
     * @return file name
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * @return fileType
     */
    public FileType getFileType() {
        return fileType;
    }

    /**
     * @return folder name
     */
    public String getFolderName() {
        return folderName;
    }

    /**
     * @return keyword count
     */
    public int getKeywordCount() {
        return keywordCount;
    }

    /**
     * @return file path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return photoInfo
     */
    public String getPhotoInfo() {
        return photoInfo;
    }

    /**
     *
     * @return StorageType
     */
    public StorageType getStorageType() {
        return storageType;
    }

    /**
     *
     * @return boolean value that shows whether the file is a folder or not
     */
    public boolean isFolder() {
        // False both for files and for objects where setFolder was never called.
        return isFolder;
    }

    /**
     *
     * @return boolean value that shows whether the file is possible
     */
    public boolean isPossible() {
        return isPossible;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFileDate(DateTime fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    /**
     * The isFolder/setFolder pair follows JavaBeans boolean naming, so bean-based tools see this
     * property as folder.
     */
    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setKeywordCount(int keywordCount) {
        this.keywordCount = keywordCount;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoInfo(String photoInfo) {
        this.photoInfo = photoInfo;
    }

    /**
     * As with setFolder, bean-based tools see this property as possible.
     */
    public void setPossible(boolean possible) {
        isPossible = possible;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }
}
