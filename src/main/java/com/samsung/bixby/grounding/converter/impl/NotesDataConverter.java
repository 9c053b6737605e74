/*
 * Copies the "_id", "title" and "bodyText" columns of name/value rows into a NoteInfo and returns
 * it as Gson JSON; other columns are ignored.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.notes.NoteInfo;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class NotesDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        NoteInfo noteObject = new NoteInfo();

        for (Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");

            // A null name throws NullPointerException here. When a name repeats, the last row's
            // value wins.
            switch (name) {
                case "_id":
                    noteObject.setNoteId(value);
                    break;
                case "title":
                    noteObject.setNoteTitle(value);
                    break;
                case "bodyText":
                    noteObject.setContent(value);
                    break;
            }
        }
        String jsonString = (new Gson()).toJson(noteObject);
        return jsonString;
    }
}
