/*
 * Maps an app identifier string to a new converter that turns that app's name/value rows into a
 * string. Each call builds a fresh instance, and two pairs of identifiers share a converter type:
 * "contacts" or "contact" for contacts and "media_cloud" or "media" for files. Any identifier that
 * matches no case yields null, so callers must check the result before calling convert on it.
 */
package com.samsung.bixby.grounding.converter;

import com.samsung.bixby.grounding.converter.impl.AlarmDataConverter;
import com.samsung.bixby.grounding.converter.impl.CalendarDataConverter;
import com.samsung.bixby.grounding.converter.impl.ContactDataConverter;
import com.samsung.bixby.grounding.converter.impl.FileDataConverter;
import com.samsung.bixby.grounding.converter.impl.HarborDataConverter;
import com.samsung.bixby.grounding.converter.impl.MessageDataConverter;
import com.samsung.bixby.grounding.converter.impl.NotesDataConverter;
import com.samsung.bixby.grounding.converter.impl.PhoneDataConverter;
import com.samsung.bixby.grounding.converter.impl.ReminderDataConverter;
import com.samsung.bixby.grounding.converter.impl.SettingsDataConverter;
import com.samsung.bixby.grounding.converter.impl.VoiceRecorderDataConverter;

public class ConverterFactory {
    /**
     * Returns a converter chosen by exact, case-sensitive string match, so "Calendar" falls to the
     * default case and gets null.
     */
    public static DataConverter getConverter(String appId) {
        ContactDataConverter converter ;
        AlarmDataConverter alarmConverter;
        MessageDataConverter messageConverter;
        CalendarDataConverter calendarConverter;
        PhoneDataConverter phoneConverter;
        FileDataConverter fileConverter;
        NotesDataConverter notesConverter;
        HarborDataConverter harborConverter;
        VoiceRecorderDataConverter voiceRecorderConverter;
        ReminderDataConverter reminderConverter;
        SettingsDataConverter settingsConverter;
        // appId must not be null, because a switch on a null String throws NullPointerException
        // before any case is tested.
        switch (appId) {
            case "contacts":
            // The plural and singular identifiers fall through to the same branch, so both get a
            // ContactDataConverter.
            case "contact": {
                converter = new ContactDataConverter();
                return converter;
            }
            case "calendar": {
                calendarConverter = new CalendarDataConverter();
                return calendarConverter;
            }
            case "call_log": {
                phoneConverter = new PhoneDataConverter();
                return phoneConverter;
            }
            case "media_cloud":
            // The "media_cloud" and "media" identifiers share this branch and both get a
            // FileDataConverter.
            case "media": {
                fileConverter = new FileDataConverter();
                return fileConverter;
            }
            case "clock": {
                alarmConverter = new AlarmDataConverter();
                return alarmConverter;
            }
            case "messages": {
                messageConverter = new MessageDataConverter();
                return messageConverter;
            }
            case "notes": {
                notesConverter = new NotesDataConverter();
                return notesConverter;
            }
            case "dataHarbor": {
                harborConverter = new HarborDataConverter();
                return harborConverter;
            }
            case "voice_recorder": {
                voiceRecorderConverter = new VoiceRecorderDataConverter();
                return voiceRecorderConverter;
            }
            case "reminder": {
                reminderConverter = new ReminderDataConverter();
                return reminderConverter;
            }
            case "settings": {
                settingsConverter = new SettingsDataConverter();
                return settingsConverter;
            }
            // Unknown identifiers return null rather than throwing, which leaves the null check to
            // the caller.
            default:
                return null;
        }
    }
}
