/*
 * Turns a list of column rows into a FileObject and returns it as a Gson JSON string. Each row is
 * a map holding a "name" and a "value" key. convert walks the rows in order and dispatches on the
 * name, so when a column appears twice the later value stays. Each call builds its own FileObject,
 * and nothing is shared between calls.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.myfiles.FileObject;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class FileDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        // Rows may come in any order, because each setter touches only its own fields; media_type
        // is the one case that sets two.
        FileObject fileObject = new FileObject();

        for (Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");

            // A row whose name is null makes this switch throw NullPointerException, which ends
            // the conversion; a name not listed here goes to the default branch.
            switch (name) {
                case "_id":
                    fileObject.setFileId(value);
                    break;
                case "_data":
                    fileObject.setPath(value);
                    break;
                case "_display_name":
                    fileObject.setFileName(value);
                    break;
                // The value sets both a file type and a broader category, e.g. "word" gives
                // FileType.Word with CategoryType.Documents. Text, document, powerpoint, word and
                // excel all share Documents. A null value leaves both fields untouched.
                case "media_type":
                    if (value != null) {
                        switch (value) {
                            case "image":
                                fileObject.setFileType(FileObject.FileType.Image);
                                fileObject.setCategoryType(FileObject.CategoryType.Images);
                                break;
                            case "audio":
                                fileObject.setFileType(FileObject.FileType.Audio);
                                fileObject.setCategoryType(FileObject.CategoryType.Audio);
                                break;
                            case "video":
                                fileObject.setFileType(FileObject.FileType.Video);
                                fileObject.setCategoryType(FileObject.CategoryType.Videos);
                                break;
                            case "text":
                                fileObject.setFileType(FileObject.FileType.Text);
                                fileObject.setCategoryType(FileObject.CategoryType.Documents);
                                break;
                            case "document":
                                fileObject.setFileType(FileObject.FileType.Document);
                                fileObject.setCategoryType(FileObject.CategoryType.Documents);
                                break;
                            case "powerpoint":
                                fileObject.setFileType(FileObject.FileType.Powerpoint);
                                fileObject.setCategoryType(FileObject.CategoryType.Documents);
                                break;
                            case "word":
                                fileObject.setFileType(FileObject.FileType.Word);
                                fileObject.setCategoryType(FileObject.CategoryType.Documents);
                                break;
                            case "excel":
                                fileObject.setFileType(FileObject.FileType.Excel);
                                fileObject.setCategoryType(FileObject.CategoryType.Documents);
                                break;
                            case "apk":
                                fileObject.setFileType(FileObject.FileType.APK);
                                fileObject.setCategoryType(FileObject.CategoryType.InstallationFiles);
                                break;
                            // An unrecognised media type clears the file type but keeps any
                            // category set by an earlier media_type row.
                            default:
                                fileObject.setFileType(null);
                                break;
                        }
                    }
                    break;
                case "file_extension":
                    fileObject.setExtension(value);
                    break;
                // A null value or a non-number throws NumberFormatException and aborts the whole
                // conversion.
                case "_size":
                    // Parsed only to validate the value; the size is not stored
                    Long.parseLong(value);
                    break;
                case "bucket_display_name":
                    fileObject.setFolderName(value);
                    break;
                case "content":
                    fileObject.setDescription(item.get("value"));
                    break;
                // Any column name with no case marks the object as not a folder, so
                // setFolder(false) is called only when at least one row carries such a name.
                default:
                    fileObject.setFolder(false);
                    break;
            }
        }
        // Gson writes whatever fields were set; fields never set keep the values FileObject starts
        // with.
        return (new Gson()).toJson(fileObject);
    }
}
