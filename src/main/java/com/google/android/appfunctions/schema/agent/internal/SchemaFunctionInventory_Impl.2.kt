/*
 * Builds, once per instance, a fixed table that maps a SchemaFunctionKey (schema name, schema
 * version and function name) to the AppFunctionMetadata describing that function's id, its
 * enabled-by-default flag and its parameters. Each function is assembled top to bottom from four
 * values. First comes its key, then one AppFunctionParameterMetadata per argument, then a list of
 * those, and last the metadata built from that list. schemaFunctionMap is the only non-private
 * member declared here, and it pairs the keys and metadata of the call-record and blocked-call-log
 * functions. Every property is a val, so no reference changes after the constructor has run.
 */
package com.google.android.appfunctions.schema.agent.internal

import com.google.android.appfunctions.AppFunctionMetadata
import com.google.android.appfunctions.AppFunctionParameterMetadata
import com.google.android.appfunctions.schema.agent.internal.SchemaFunctionInventory.SchemaFunctionKey

// Stored metadata, parameter lists and lookup keys for the music, nearby devices, notes, folders,
// persons, call, block list, media, album, task, transcript and video schema functions.
class SchemaFunctionInventory_Impl : SchemaFunctionInventory {
    /**
     * The explicit List<AppFunctionParameterMetadata> type is needed because an empty listOf() has
     * no element from which Kotlin could infer the element type. The same pattern recurs for
     * stopMusic, rejectCall and stopVideo.
     */
    private val DELETEPERSONALPLAYLISTS_PARAMETERS: List<AppFunctionParameterMetadata> = listOf(
    )
    /**
     * Only metadata is built for this function, with no SchemaFunctionKey beside it. It takes no
     * parameters and is off by default, so isEnabledByDefault is false.
     */
    private val DELETEPERSONALPLAYLISTS = AppFunctionMetadata(id = "delete-playlists", isEnabledByDefault = false, parameters = DELETEPERSONALPLAYLISTS_PARAMETERS)
    /**
     * A key is a triple, so it matches only when schema name, version and function name all agree.
     * For example, version 7 with "playMusicItem" is a different key from any other version of the
     * same function. The function name here is camel case, while the metadata id below is a
     * separate hyphenated string.
     */
    private val PLAYMUSICITEM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "music", schemaVersion = 7, functionName = "playMusicItem")
    /**
     * TYPE_STRING as the component inside a TYPE_ARRAY container describes a list of strings
     * rather than one string. Because isRequired is true, the function expects the argument to be
     * supplied.
     */
    private val PLAYMUSICITEM_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaIds", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "List of media item ids to play from start", isRequired = true)
    /**
     * The parameter list is declared after its single element and before the metadata that reads
     * it, because Kotlin runs property initializers in declaration order.
     */
    private val PLAYMUSICITEM_PARAMETERS = listOf(
      PLAYMUSICITEM_PARAMETER_1,
    )
    /**
     * This metadata is enabled by default, unlike the playlist functions declared around it in the
     * same music schema.
     */
    private val PLAYMUSICITEM = AppFunctionMetadata(id = "play-music-item", isEnabledByDefault = true, parameters = PLAYMUSICITEM_PARAMETERS)
    private val SHOWPERSONALPLAYLIST_SCHEMA_KEY = SchemaFunctionKey(schemaName = "music", schemaVersion = 7, functionName = "showPersonalPlaylist")
    /**
     * TYPE_NONE as the container means a single string value rather than an array, in contrast
     * with the mediaIds parameter of playMusicItem.
     */
    private val SHOWPERSONALPLAYLIST_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaId", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The media item id to show playlist for", isRequired = true)
    private val SHOWPERSONALPLAYLIST_PARAMETERS = listOf(
      SHOWPERSONALPLAYLIST_PARAMETER_1,
    )
    /**
     * The id "show-playlist" differs from the key's function name "showPersonalPlaylist", so code
     * matching on ids and code matching on keys use different strings.
     */
    private val SHOWPERSONALPLAYLIST = AppFunctionMetadata(id = "show-playlist", isEnabledByDefault = false, parameters = SHOWPERSONALPLAYLIST_PARAMETERS)
    private val PLAYPERSONALPLAYLIST_SCHEMA_KEY = SchemaFunctionKey(schemaName = "music", schemaVersion = 7, functionName = "playPersonalPlaylist")
    /**
     * This parameter repeats the name, types and description of the showPersonalPlaylist
     * parameter, but it is a separate object stored in a separate list.
     */
    private val PLAYPERSONALPLAYLIST_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaId", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The media item id to show playlist for", isRequired = true)
    private val PLAYPERSONALPLAYLIST_PARAMETERS = listOf(
      PLAYPERSONALPLAYLIST_PARAMETER_1,
    )
    /**
     * Disabled by default, with the id "play-playlist".
     */
    private val PLAYPERSONALPLAYLIST = AppFunctionMetadata(id = "play-playlist", isEnabledByDefault = false, parameters = PLAYPERSONALPLAYLIST_PARAMETERS)
    private val STOPMUSIC_SCHEMA_KEY = SchemaFunctionKey(schemaName = "music", schemaVersion = 7, functionName = "stopMusic")
    /**
     * stopMusic takes no arguments, so its parameter list is empty and needs the explicit element
     * type.
     */
    private val STOPMUSIC_PARAMETERS: List<AppFunctionParameterMetadata> = listOf(
    )
    /**
     * Enabled by default, like playMusicItem, so the start and stop pair of the music schema share
     * the same default.
     */
    private val STOPMUSIC = AppFunctionMetadata(id = "stop-music", isEnabledByDefault = true, parameters = STOPMUSIC_PARAMETERS)
    /**
     * The nearby_devices schema is at version 1, and a key built with any other version number
     * does not equal this one.
     */
    private val FINDNEARBYDEVICES_SCHEMA_KEY = SchemaFunctionKey(schemaName = "nearby_devices", schemaVersion = 1, functionName = "findNearbyDevices")
    /**
     * componentDataType is given as the bare number 29 rather than one of the named TYPE_
     * constants used for string parameters. The container is TYPE_NONE, so the function takes one
     * such value.
     */
    private val FINDNEARBYDEVICES_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 29, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding nearby devices.", isRequired = true)
    private val FINDNEARBYDEVICES_PARAMETERS = listOf(
      FINDNEARBYDEVICES_PARAMETER_1,
    )
    /**
     * The id "findDevices" is camel case, unlike the hyphenated ids used by the music entries
     * above.
     */
    private val FINDNEARBYDEVICES = AppFunctionMetadata(id = "findDevices", isEnabledByDefault = false, parameters = FINDNEARBYDEVICES_PARAMETERS)
    private val SHAREFILESTONEARBYDEVICE_SCHEMA_KEY = SchemaFunctionKey(schemaName = "nearby_devices", schemaVersion = 1, functionName = "shareFilesToNearbyDevice")
    /**
     * This uses component type 30 with no container, so the function takes one value of that type,
     * distinct from the 29 used for finding devices.
     */
    private val SHAREFILESTONEARBYDEVICE_PARAMETER_1 = AppFunctionParameterMetadata(name = "shareItemParams", componentDataType = 30, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for sharing files with nearby devices.", isRequired = true)
    private val SHAREFILESTONEARBYDEVICE_PARAMETERS = listOf(
      SHAREFILESTONEARBYDEVICE_PARAMETER_1,
    )
    /**
     * Disabled by default, with the id "shareFiles".
     */
    private val SHAREFILESTONEARBYDEVICE = AppFunctionMetadata(id = "shareFiles", isEnabledByDefault = false, parameters = SHAREFILESTONEARBYDEVICE_PARAMETERS)
    /**
     * Every notes function below uses schema version 2, so all of their keys share the name
     * "notes" and the number 2 and differ only in function name.
     */
    private val FINDNOTES_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "findNotes")
    /**
     * Component type 31 recurs in deleteNotes as an array and in showNote as a single value, so
     * the same type number serves as the find argument, the delete list and the show target.
     */
    private val FINDNOTES_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 31, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding notes.", isRequired = true)
    private val FINDNOTES_PARAMETERS = listOf(
      FINDNOTES_PARAMETER_1,
    )
    /**
     * Enabled by default, unlike every other notes function declared here.
     */
    private val FINDNOTES = AppFunctionMetadata(id = "find-notes", isEnabledByDefault = true, parameters = FINDNOTES_PARAMETERS)
    private val CREATENOTE_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "createNote")
    /**
     * Component type 32 appears only here, for the note-creation argument.
     */
    private val CREATENOTE_PARAMETER_1 = AppFunctionParameterMetadata(name = "noteParams", componentDataType = 32, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for creating a note.", isRequired = true)
    private val CREATENOTE_PARAMETERS = listOf(
      CREATENOTE_PARAMETER_1,
    )
    private val CREATENOTE = AppFunctionMetadata(id = "create-note", isEnabledByDefault = false, parameters = CREATENOTE_PARAMETERS)
    private val UPDATENOTE_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "updateNote")
    /**
     * Component type 33 appears only in this update parameter, separate from the 32 used for
     * creation.
     */
    private val UPDATENOTE_PARAMETER_1 = AppFunctionParameterMetadata(name = "updateNoteParams", componentDataType = 33, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for updating a note.", isRequired = true)
    private val UPDATENOTE_PARAMETERS = listOf(
      UPDATENOTE_PARAMETER_1,
    )
    private val UPDATENOTE = AppFunctionMetadata(id = "update-note", isEnabledByDefault = false, parameters = UPDATENOTE_PARAMETERS)
    private val DELETENOTES_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "deleteNotes")
    /**
     * The TYPE_ARRAY container around component type 31 makes this argument a list of the same
     * kind of value that showNote takes singly.
     */
    private val DELETENOTES_PARAMETER_1 = AppFunctionParameterMetadata(name = "notes", componentDataType = 31, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The notes to delete.", isRequired = true)
    private val DELETENOTES_PARAMETERS = listOf(
      DELETENOTES_PARAMETER_1,
    )
    private val DELETENOTES = AppFunctionMetadata(id = "delete-notes", isEnabledByDefault = false, parameters = DELETENOTES_PARAMETERS)
    private val SHOWNOTE_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "showNote")
    /**
     * The same component type 31 in a TYPE_NONE container describes exactly one value.
     */
    private val SHOWNOTE_PARAMETER_1 = AppFunctionParameterMetadata(name = "note", componentDataType = 31, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The note to show.", isRequired = true)
    private val SHOWNOTE_PARAMETERS = listOf(
      SHOWNOTE_PARAMETER_1,
    )
    private val SHOWNOTE = AppFunctionMetadata(id = "show-note", isEnabledByDefault = false, parameters = SHOWNOTE_PARAMETERS)
    private val SHOWNOTEVIEW_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "showNoteView")
    /**
     * The parameter is named "param" with component type 34, which no other parameter in this
     * class uses.
     */
    private val SHOWNOTEVIEW_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 34, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for showing the note view.", isRequired = true)
    private val SHOWNOTEVIEW_PARAMETERS = listOf(
      SHOWNOTEVIEW_PARAMETER_1,
    )
    private val SHOWNOTEVIEW = AppFunctionMetadata(id = "show-note-view", isEnabledByDefault = false, parameters = SHOWNOTEVIEW_PARAMETERS)
    private val GETNOTES_SCHEMA_KEY = SchemaFunctionKey(schemaName = "notes", schemaVersion = 2, functionName = "getNotes")
    /**
     * documentIds is a string array. The same name, types and isRequired flag appear again for
     * getPersons and getTranscripts, each as its own object.
     */
    private val GETNOTES_PARAMETER_1 = AppFunctionParameterMetadata(name = "documentIds", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The notes document ids.", isRequired = true)
    private val GETNOTES_PARAMETERS = listOf(
      GETNOTES_PARAMETER_1,
    )
    /**
     * The id "get-allnotes" is not derived from the function name "getNotes", so neither string
     * can be computed from the other.
     */
    private val GETNOTES = AppFunctionMetadata(id = "get-allnotes", isEnabledByDefault = false, parameters = GETNOTES_PARAMETERS)
    /**
     * The folders schema is at version 1. Its four functions follow the same find, create, update
     * and delete layout as the notes schema.
     */
    private val FINDFOLDERS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "folders", schemaVersion = 1, functionName = "findFolders")
    /**
     * Component type 35 is reused by deleteFolders inside an array container.
     */
    private val FINDFOLDERS_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 35, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding folders.", isRequired = true)
    private val FINDFOLDERS_PARAMETERS = listOf(
      FINDFOLDERS_PARAMETER_1,
    )
    /**
     * Only the find function of the folders schema is enabled by default.
     */
    private val FINDFOLDERS = AppFunctionMetadata(id = "find-folders", isEnabledByDefault = true, parameters = FINDFOLDERS_PARAMETERS)
    private val CREATEFOLDER_SCHEMA_KEY = SchemaFunctionKey(schemaName = "folders", schemaVersion = 1, functionName = "createFolder")
    /**
     * Component type 36 is used only for folder creation.
     */
    private val CREATEFOLDER_PARAMETER_1 = AppFunctionParameterMetadata(name = "folderParams", componentDataType = 36, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for creating a folder.", isRequired = true)
    private val CREATEFOLDER_PARAMETERS = listOf(
      CREATEFOLDER_PARAMETER_1,
    )
    private val CREATEFOLDER = AppFunctionMetadata(id = "create-folder", isEnabledByDefault = false, parameters = CREATEFOLDER_PARAMETERS)
    private val UPDATEFOLDER_SCHEMA_KEY = SchemaFunctionKey(schemaName = "folders", schemaVersion = 1, functionName = "updateFolder")
    /**
     * Component type 37 is used only for folder updates.
     */
    private val UPDATEFOLDER_PARAMETER_1 = AppFunctionParameterMetadata(name = "updateFolderParams", componentDataType = 37, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for updating a folder.", isRequired = true)
    private val UPDATEFOLDER_PARAMETERS = listOf(
      UPDATEFOLDER_PARAMETER_1,
    )
    private val UPDATEFOLDER = AppFunctionMetadata(id = "update-folder", isEnabledByDefault = false, parameters = UPDATEFOLDER_PARAMETERS)
    private val DELETEFOLDERS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "folders", schemaVersion = 1, functionName = "deleteFolders")
    /**
     * An array of component type 35, matching the type used to find folders.
     */
    private val DELETEFOLDERS_PARAMETER_1 = AppFunctionParameterMetadata(name = "folders", componentDataType = 35, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The folders to delete.", isRequired = true)
    private val DELETEFOLDERS_PARAMETERS = listOf(
      DELETEFOLDERS_PARAMETER_1,
    )
    private val DELETEFOLDERS = AppFunctionMetadata(id = "delete-folders", isEnabledByDefault = false, parameters = DELETEFOLDERS_PARAMETERS)
    /**
     * The persons schema is at version 1, and its functions use component types 38 to 41 as well
     * as a string array.
     */
    private val GETPERSONS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "persons", schemaVersion = 1, functionName = "getPersons")
    private val GETPERSONS_PARAMETER_1 = AppFunctionParameterMetadata(name = "documentIds", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The persons document ids.", isRequired = true)
    private val GETPERSONS_PARAMETERS = listOf(
      GETPERSONS_PARAMETER_1,
    )
    private val GETPERSONS = AppFunctionMetadata(id = "get-persons", isEnabledByDefault = false, parameters = GETPERSONS_PARAMETERS)
    private val FINDPERSONS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "persons", schemaVersion = 1, functionName = "findPersons")
    /**
     * Component type 39 appears only for finding persons.
     */
    private val FINDPERSONS_PARAMETER_1 = AppFunctionParameterMetadata(name = "findPersonParams", componentDataType = 39, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters to find a person.", isRequired = true)
    private val FINDPERSONS_PARAMETERS = listOf(
      FINDPERSONS_PARAMETER_1,
    )
    private val FINDPERSONS = AppFunctionMetadata(id = "find-persons", isEnabledByDefault = false, parameters = FINDPERSONS_PARAMETERS)
    private val CREATEPERSON_SCHEMA_KEY = SchemaFunctionKey(schemaName = "persons", schemaVersion = 1, functionName = "createPerson")
    /**
     * Component type 40 belongs to the creation argument, even though the parameter name mentions
     * both create and update.
     */
    private val CREATEPERSON_PARAMETER_1 = AppFunctionParameterMetadata(name = "createOrUpdatePersonParams", componentDataType = 40, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for creating a person.", isRequired = true)
    private val CREATEPERSON_PARAMETERS = listOf(
      CREATEPERSON_PARAMETER_1,
    )
    private val CREATEPERSON = AppFunctionMetadata(id = "create-person", isEnabledByDefault = false, parameters = CREATEPERSON_PARAMETERS)
    private val SHOWPERSON_SCHEMA_KEY = SchemaFunctionKey(schemaName = "persons", schemaVersion = 1, functionName = "showPerson")
    /**
     * Component type 38 as a single value. deletePersons uses the same type inside an array.
     */
    private val SHOWPERSON_PARAMETER_1 = AppFunctionParameterMetadata(name = "person", componentDataType = 38, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The person to show.", isRequired = true)
    private val SHOWPERSON_PARAMETERS = listOf(
      SHOWPERSON_PARAMETER_1,
    )
    private val SHOWPERSON = AppFunctionMetadata(id = "show-person", isEnabledByDefault = false, parameters = SHOWPERSON_PARAMETERS)
    private val UPDATEPERSON_SCHEMA_KEY = SchemaFunctionKey(schemaName = "persons", schemaVersion = 1, functionName = "updatePerson")
    /**
     * Component type 41 is distinct from the 40 used for creation.
     */
    private val UPDATEPERSON_PARAMETER_1 = AppFunctionParameterMetadata(name = "updatePersonParams", componentDataType = 41, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for updating a person.", isRequired = true)
    private val UPDATEPERSON_PARAMETERS = listOf(
      UPDATEPERSON_PARAMETER_1,
    )
    private val UPDATEPERSON = AppFunctionMetadata(id = "update-person", isEnabledByDefault = false, parameters = UPDATEPERSON_PARAMETERS)
    private val DELETEPERSONS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "persons", schemaVersion = 1, functionName = "deletePersons")
    /**
     * Component type 38 in a TYPE_ARRAY container, so several persons are passed at once.
     */
    private val DELETEPERSONS_PARAMETER_1 = AppFunctionParameterMetadata(name = "persons", componentDataType = 38, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The persons to delete.", isRequired = true)
    private val DELETEPERSONS_PARAMETERS = listOf(
      DELETEPERSONS_PARAMETER_1,
    )
    /**
     * Every persons function is disabled by default, including the find and get functions.
     */
    private val DELETEPERSONS = AppFunctionMetadata(id = "delete-persons", isEnabledByDefault = false, parameters = DELETEPERSONS_PARAMETERS)
    /**
     * This key is one of the seven that schemaFunctionMap pairs with its metadata. A lookup must
     * use exactly the name "communication_call_record", version 1 and "findCallRecords" to reach
     * FINDCALLRECORDS.
     */
    private val FINDCALLRECORDS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_call_record", schemaVersion = 1, functionName = "findCallRecords")
    /**
     * Component type 42 is shared with deleteCallRecords (as an array) and showCallRecord (as a
     * single value).
     */
    private val FINDCALLRECORDS_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 42, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "Parameters for finding call records from the call history.", isRequired = true)
    private val FINDCALLRECORDS_PARAMETERS = listOf(
      FINDCALLRECORDS_PARAMETER_1,
    )
    /**
     * The id equals the key's function name, "findCallRecords", and the function is enabled by
     * default.
     */
    private val FINDCALLRECORDS = AppFunctionMetadata(id = "findCallRecords", isEnabledByDefault = true, parameters = FINDCALLRECORDS_PARAMETERS)
    private val MAKECALL_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_call_record", schemaVersion = 1, functionName = "makeCall")
    /**
     * Component type 44 appears only for making a call.
     */
    private val MAKECALL_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 44, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "Parameters for making a call to a person or a phone number using the call app.", isRequired = true)
    private val MAKECALL_PARAMETERS = listOf(
      MAKECALL_PARAMETER_1,
    )
    /**
     * Enabled by default. In schemaFunctionMap this pair is listed last, even though it is
     * declared second among the call functions.
     */
    private val MAKECALL = AppFunctionMetadata(id = "makeCall", isEnabledByDefault = true, parameters = MAKECALL_PARAMETERS)
    private val DELETECALLRECORDS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_call_record", schemaVersion = 1, functionName = "deleteCallRecords")
    /**
     * The same component type 42 as findCallRecords, but wrapped in TYPE_ARRAY, so the argument is
     * a list.
     */
    private val DELETECALLRECORDS_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 42, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "Parameters for removing call records from call history.", isRequired = true)
    private val DELETECALLRECORDS_PARAMETERS = listOf(
      DELETECALLRECORDS_PARAMETER_1,
    )
    /**
     * Disabled by default, unlike find, make and accept in the same schema.
     */
    private val DELETECALLRECORDS = AppFunctionMetadata(id = "deleteCallRecords", isEnabledByDefault = false, parameters = DELETECALLRECORDS_PARAMETERS)
    private val ACCEPTCALL_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_call_record", schemaVersion = 1, functionName = "acceptCall")
    /**
     * Component type 45 appears only for accepting a call.
     */
    private val ACCEPTCALL_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 45, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "Parameters for accepting a call.", isRequired = true)
    private val ACCEPTCALL_PARAMETERS = listOf(
      ACCEPTCALL_PARAMETER_1,
    )
    private val ACCEPTCALL = AppFunctionMetadata(id = "acceptCall", isEnabledByDefault = true, parameters = ACCEPTCALL_PARAMETERS)
    private val REJECTCALL_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_call_record", schemaVersion = 1, functionName = "rejectCall")
    /**
     * rejectCall takes no arguments, so its list is empty and carries an explicit element type.
     */
    private val REJECTCALL_PARAMETERS: List<AppFunctionParameterMetadata> = listOf(
    )
    /**
     * Disabled by default, while acceptCall is enabled, so the two answer functions differ in
     * their default.
     */
    private val REJECTCALL = AppFunctionMetadata(id = "rejectCall", isEnabledByDefault = false, parameters = REJECTCALL_PARAMETERS)
    private val SHOWCALLRECORD_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_call_record", schemaVersion = 1, functionName = "showCallRecord")
    /**
     * A single value of component type 42, the same type that findCallRecords takes.
     */
    private val SHOWCALLRECORD_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 42, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The call record to show.", isRequired = true)
    private val SHOWCALLRECORD_PARAMETERS = listOf(
      SHOWCALLRECORD_PARAMETER_1,
    )
    /**
     * The id "show-call-record" is hyphenated, while the other call-record ids in the map match
     * their function names.
     */
    private val SHOWCALLRECORD = AppFunctionMetadata(id = "show-call-record", isEnabledByDefault = false, parameters = SHOWCALLRECORD_PARAMETERS)
    /**
     * This key uses a different schema name, "communication_blocked_call_log", yet it is stored in
     * the same map as the call-record keys. A lookup must therefore match this exact schema name
     * and not the call-record one.
     */
    private val ADDTOBLOCKLIST_SCHEMA_KEY = SchemaFunctionKey(schemaName = "communication_blocked_call_log", schemaVersion = 1, functionName = "addToBlockList")
    /**
     * Component type 46 appears only for adding to the block list.
     */
    private val ADDTOBLOCKLIST_PARAMETER_1 = AppFunctionParameterMetadata(name = "param", componentDataType = 46, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "Parameters for adding a phone number to the block list.", isRequired = true)
    private val ADDTOBLOCKLIST_PARAMETERS = listOf(
      ADDTOBLOCKLIST_PARAMETER_1,
    )
    /**
     * Enabled by default, and sixth in the insertion order of schemaFunctionMap.
     */
    private val ADDTOBLOCKLIST = AppFunctionMetadata(id = "addToBlockList", isEnabledByDefault = true, parameters = ADDTOBLOCKLIST_PARAMETERS)
    /**
     * The media schema is at version 2. Its editor, filter, show and content functions take a
     * single value of component type 47.
     */
    private val FINDMEDIAITEMS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "findMediaItems")
    /**
     * Component type 47 is reused singly by showMediaItemStraightenEditor,
     * showMediaItemFilterEditor, showMediaItem and getMediaItemContentUris.
     */
    private val FINDMEDIAITEMS_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 47, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding media items", isRequired = true)
    private val FINDMEDIAITEMS_PARAMETERS = listOf(
      FINDMEDIAITEMS_PARAMETER_1,
    )
    private val FINDMEDIAITEMS = AppFunctionMetadata(id = "find-media-items", isEnabledByDefault = true, parameters = FINDMEDIAITEMS_PARAMETERS)
    private val UPDATEMEDIAITEM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "updateMediaItem")
    /**
     * Component type 48 is used only for media item updates.
     */
    private val UPDATEMEDIAITEM_PARAMETER_1 = AppFunctionParameterMetadata(name = "updateMediaItemParams", componentDataType = 48, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for updating a media item", isRequired = true)
    private val UPDATEMEDIAITEM_PARAMETERS = listOf(
      UPDATEMEDIAITEM_PARAMETER_1,
    )
    private val UPDATEMEDIAITEM = AppFunctionMetadata(id = "update-media-item", isEnabledByDefault = false, parameters = UPDATEMEDIAITEM_PARAMETERS)
    private val STRAIGHTENMEDIAITEM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "straightenMediaItem")
    /**
     * Component type 49 is used only for straightening.
     */
    private val STRAIGHTENMEDIAITEM_PARAMETER_1 = AppFunctionParameterMetadata(name = "straightenMediaItemParams", componentDataType = 49, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for straightening a media item", isRequired = true)
    private val STRAIGHTENMEDIAITEM_PARAMETERS = listOf(
      STRAIGHTENMEDIAITEM_PARAMETER_1,
    )
    private val STRAIGHTENMEDIAITEM = AppFunctionMetadata(id = "straighten-media-item", isEnabledByDefault = false, parameters = STRAIGHTENMEDIAITEM_PARAMETERS)
    private val SHOWMEDIAITEMSTRAIGHTENEDITOR_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "showMediaItemStraightenEditor")
    /**
     * The same name, types, description and flag are repeated in three later media parameters,
     * each as a separate object.
     */
    private val SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaItem", componentDataType = 47, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The media item", isRequired = true)
    private val SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETERS = listOf(
      SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETER_1,
    )
    private val SHOWMEDIAITEMSTRAIGHTENEDITOR = AppFunctionMetadata(id = "show-media-item-straighten-editor", isEnabledByDefault = false, parameters = SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETERS)
    private val SETMEDIAITEMFILTER_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "setMediaItemFilter")
    /**
     * Component type 50 is used only for setting a filter.
     */
    private val SETMEDIAITEMFILTER_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaItemFilterParams", componentDataType = 50, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for setting a filter on a media item", isRequired = true)
    private val SETMEDIAITEMFILTER_PARAMETERS = listOf(
      SETMEDIAITEMFILTER_PARAMETER_1,
    )
    private val SETMEDIAITEMFILTER = AppFunctionMetadata(id = "set-media-item-filter", isEnabledByDefault = false, parameters = SETMEDIAITEMFILTER_PARAMETERS)
    private val SHOWMEDIAITEMFILTEREDITOR_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "showMediaItemFilterEditor")
    private val SHOWMEDIAITEMFILTEREDITOR_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaItem", componentDataType = 47, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The media item", isRequired = true)
    private val SHOWMEDIAITEMFILTEREDITOR_PARAMETERS = listOf(
      SHOWMEDIAITEMFILTEREDITOR_PARAMETER_1,
    )
    private val SHOWMEDIAITEMFILTEREDITOR = AppFunctionMetadata(id = "show-media-item-filter-editor", isEnabledByDefault = false, parameters = SHOWMEDIAITEMFILTEREDITOR_PARAMETERS)
    private val SHOWMEDIAITEM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "showMediaItem")
    private val SHOWMEDIAITEM_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaItem", componentDataType = 47, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The media item", isRequired = true)
    private val SHOWMEDIAITEM_PARAMETERS = listOf(
      SHOWMEDIAITEM_PARAMETER_1,
    )
    /**
     * Enabled by default, the only media function besides findMediaItems with that setting.
     */
    private val SHOWMEDIAITEM = AppFunctionMetadata(id = "show-media-item", isEnabledByDefault = true, parameters = SHOWMEDIAITEM_PARAMETERS)
    private val GETMEDIAITEMCONTENTURIS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "media", schemaVersion = 2, functionName = "getMediaItemContentUris")
    private val GETMEDIAITEMCONTENTURIS_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaItem", componentDataType = 47, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The media item", isRequired = true)
    private val GETMEDIAITEMCONTENTURIS_PARAMETERS = listOf(
      GETMEDIAITEMCONTENTURIS_PARAMETER_1,
    )
    /**
     * Disabled by default, with the id "get-media-item-content-uris".
     */
    private val GETMEDIAITEMCONTENTURIS = AppFunctionMetadata(id = "get-media-item-content-uris", isEnabledByDefault = false, parameters = GETMEDIAITEMCONTENTURIS_PARAMETERS)
    /**
     * The album schema is at version 2. Its find and show functions share component type 51.
     */
    private val FINDALBUMS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "album", schemaVersion = 2, functionName = "findAlbums")
    private val FINDALBUMS_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 51, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding albums", isRequired = true)
    private val FINDALBUMS_PARAMETERS = listOf(
      FINDALBUMS_PARAMETER_1,
    )
    private val FINDALBUMS = AppFunctionMetadata(id = "find-albums", isEnabledByDefault = true, parameters = FINDALBUMS_PARAMETERS)
    private val CREATEALBUM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "album", schemaVersion = 2, functionName = "createAlbum")
    /**
     * Component type 52 is used only for album creation.
     */
    private val CREATEALBUM_PARAMETER_1 = AppFunctionParameterMetadata(name = "albumParams", componentDataType = 52, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for creating an album", isRequired = true)
    private val CREATEALBUM_PARAMETERS = listOf(
      CREATEALBUM_PARAMETER_1,
    )
    private val CREATEALBUM = AppFunctionMetadata(id = "create-album", isEnabledByDefault = false, parameters = CREATEALBUM_PARAMETERS)
    private val UPDATEALBUM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "album", schemaVersion = 2, functionName = "updateAlbum")
    /**
     * Component type 53 is used only for album updates.
     */
    private val UPDATEALBUM_PARAMETER_1 = AppFunctionParameterMetadata(name = "updateAlbumParams", componentDataType = 53, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for updating an album", isRequired = true)
    private val UPDATEALBUM_PARAMETERS = listOf(
      UPDATEALBUM_PARAMETER_1,
    )
    private val UPDATEALBUM = AppFunctionMetadata(id = "update-album", isEnabledByDefault = false, parameters = UPDATEALBUM_PARAMETERS)
    private val SHOWALBUM_SCHEMA_KEY = SchemaFunctionKey(schemaName = "album", schemaVersion = 2, functionName = "showAlbum")
    private val SHOWALBUM_PARAMETER_1 = AppFunctionParameterMetadata(name = "album", componentDataType = 51, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The album to show", isRequired = true)
    private val SHOWALBUM_PARAMETERS = listOf(
      SHOWALBUM_PARAMETER_1,
    )
    /**
     * Enabled by default, matching findAlbums, while create and update are not.
     */
    private val SHOWALBUM = AppFunctionMetadata(id = "show-album", isEnabledByDefault = true, parameters = SHOWALBUM_PARAMETERS)
    /**
     * The task schema is at version 1. Tasks are found and shown through component type 55, but
     * fetched and deleted by string arrays of titles.
     */
    private val FINDTASKS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task", schemaVersion = 1, functionName = "findTasks")
    private val FINDTASKS_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 55, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding tasks", isRequired = true)
    private val FINDTASKS_PARAMETERS = listOf(
      FINDTASKS_PARAMETER_1,
    )
    private val FINDTASKS = AppFunctionMetadata(id = "find-tasks", isEnabledByDefault = true, parameters = FINDTASKS_PARAMETERS)
    private val GETTASKS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task", schemaVersion = 1, functionName = "getTasks")
    /**
     * taskTitles is a required string array, the same shape that deleteTasks uses.
     */
    private val GETTASKS_PARAMETER_1 = AppFunctionParameterMetadata(name = "taskTitles", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The parameters for getting tasks", isRequired = true)
    private val GETTASKS_PARAMETERS = listOf(
      GETTASKS_PARAMETER_1,
    )
    private val GETTASKS = AppFunctionMetadata(id = "get-tasks", isEnabledByDefault = true, parameters = GETTASKS_PARAMETERS)
    private val CREATETASK_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task", schemaVersion = 1, functionName = "createTask")
    /**
     * Component type 56 is used only for task creation.
     */
    private val CREATETASK_PARAMETER_1 = AppFunctionParameterMetadata(name = "taskParams", componentDataType = 56, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for creating a task", isRequired = true)
    private val CREATETASK_PARAMETERS = listOf(
      CREATETASK_PARAMETER_1,
    )
    private val CREATETASK = AppFunctionMetadata(id = "create-task", isEnabledByDefault = false, parameters = CREATETASK_PARAMETERS)
    private val UPDATETASK_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task", schemaVersion = 1, functionName = "updateTask")
    /**
     * Component type 57 is used only for task updates.
     */
    private val UPDATETASK_PARAMETER_1 = AppFunctionParameterMetadata(name = "updateTaskParams", componentDataType = 57, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for udating a task", isRequired = true)
    private val UPDATETASK_PARAMETERS = listOf(
      UPDATETASK_PARAMETER_1,
    )
    private val UPDATETASK = AppFunctionMetadata(id = "update-task", isEnabledByDefault = false, parameters = UPDATETASK_PARAMETERS)
    private val DELETETASKS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task", schemaVersion = 1, functionName = "deleteTasks")
    /**
     * A string array of titles, not component type 55, so deletion identifies tasks by title
     * strings.
     */
    private val DELETETASKS_PARAMETER_1 = AppFunctionParameterMetadata(name = "taskTitles", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The parameters for deleting tasks", isRequired = true)
    private val DELETETASKS_PARAMETERS = listOf(
      DELETETASKS_PARAMETER_1,
    )
    private val DELETETASKS = AppFunctionMetadata(id = "delete-tasks", isEnabledByDefault = false, parameters = DELETETASKS_PARAMETERS)
    private val SHOWTASK_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task", schemaVersion = 1, functionName = "showTask")
    private val SHOWTASK_PARAMETER_1 = AppFunctionParameterMetadata(name = "task", componentDataType = 55, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The task to show", isRequired = true)
    private val SHOWTASK_PARAMETERS = listOf(
      SHOWTASK_PARAMETER_1,
    )
    /**
     * Enabled by default, as are findTasks and getTasks.
     */
    private val SHOWTASK = AppFunctionMetadata(id = "show-task", isEnabledByDefault = true, parameters = SHOWTASK_PARAMETERS)
    /**
     * The task_category schema is separate from task, at version 1. Its find, delete and show
     * functions all use component type 59.
     */
    private val FINDTASKCATEGORIES_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task_category", schemaVersion = 1, functionName = "findTaskCategories")
    private val FINDTASKCATEGORIES_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 59, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for finding task categories", isRequired = true)
    private val FINDTASKCATEGORIES_PARAMETERS = listOf(
      FINDTASKCATEGORIES_PARAMETER_1,
    )
    private val FINDTASKCATEGORIES = AppFunctionMetadata(id = "find-task-categories", isEnabledByDefault = true, parameters = FINDTASKCATEGORIES_PARAMETERS)
    private val CREATETASKCATEGORY_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task_category", schemaVersion = 1, functionName = "createTaskCategory")
    /**
     * Component type 60 is used only for creating a category.
     */
    private val CREATETASKCATEGORY_PARAMETER_1 = AppFunctionParameterMetadata(name = "taskCategoryParams", componentDataType = 60, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for creating a task category", isRequired = true)
    private val CREATETASKCATEGORY_PARAMETERS = listOf(
      CREATETASKCATEGORY_PARAMETER_1,
    )
    private val CREATETASKCATEGORY = AppFunctionMetadata(id = "create-task-category", isEnabledByDefault = false, parameters = CREATETASKCATEGORY_PARAMETERS)
    private val UPDATETASKCATEGORY_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task_category", schemaVersion = 1, functionName = "updateTaskCategory")
    /**
     * Component type 61 is used only for updating a category.
     */
    private val UPDATETASKCATEGORY_PARAMETER_1 = AppFunctionParameterMetadata(name = "updateTaskCategoryParams", componentDataType = 61, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The parameters for updating a task-category", isRequired = true)
    private val UPDATETASKCATEGORY_PARAMETERS = listOf(
      UPDATETASKCATEGORY_PARAMETER_1,
    )
    /**
     * The id "update-category" is shorter than the other hyphenated ids of this schema, which all
     * contain "task-category".
     */
    private val UPDATETASKCATEGORY = AppFunctionMetadata(id = "update-category", isEnabledByDefault = false, parameters = UPDATETASKCATEGORY_PARAMETERS)
    private val DELETETASKCATEGORIES_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task_category", schemaVersion = 1, functionName = "deleteTaskCategories")
    /**
     * An array of component type 59, matching the single value that showTaskCategory takes.
     */
    private val DELETETASKCATEGORIES_PARAMETER_1 = AppFunctionParameterMetadata(name = "taskCategories", componentDataType = 59, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The parameters for deleting task categories", isRequired = true)
    private val DELETETASKCATEGORIES_PARAMETERS = listOf(
      DELETETASKCATEGORIES_PARAMETER_1,
    )
    private val DELETETASKCATEGORIES = AppFunctionMetadata(id = "delete-task-categories", isEnabledByDefault = false, parameters = DELETETASKCATEGORIES_PARAMETERS)
    private val SHOWTASKCATEGORY_SCHEMA_KEY = SchemaFunctionKey(schemaName = "task_category", schemaVersion = 1, functionName = "showTaskCategory")
    private val SHOWTASKCATEGORY_PARAMETER_1 = AppFunctionParameterMetadata(name = "taskCategory", componentDataType = 59, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The task category to show", isRequired = true)
    private val SHOWTASKCATEGORY_PARAMETERS = listOf(
      SHOWTASKCATEGORY_PARAMETER_1,
    )
    private val SHOWTASKCATEGORY = AppFunctionMetadata(id = "show-task-category", isEnabledByDefault = true, parameters = SHOWTASKCATEGORY_PARAMETERS)
    /**
     * The transcript schema is at version 2. Its function takes the same documentIds string-array
     * shape as getNotes and getPersons.
     */
    private val GETTRANSCRIPTS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "transcript", schemaVersion = 2, functionName = "getTranscripts")
    private val GETTRANSCRIPTS_PARAMETER_1 = AppFunctionParameterMetadata(name = "documentIds", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_ARRAY, description = "The transcript document ids.", isRequired = true)
    private val GETTRANSCRIPTS_PARAMETERS = listOf(
      GETTRANSCRIPTS_PARAMETER_1,
    )
    /**
     * The id is just "get", so it cannot be told apart from other functions by id alone without
     * the key.
     */
    private val GETTRANSCRIPTS = AppFunctionMetadata(id = "get", isEnabledByDefault = false, parameters = GETTRANSCRIPTS_PARAMETERS)
    /**
     * The video schema is at version 6. playVideo takes a single string id, while find and content
     * lookups take component type 62.
     */
    private val PLAYVIDEO_SCHEMA_KEY = SchemaFunctionKey(schemaName = "video", schemaVersion = 6, functionName = "playVideo")
    /**
     * A single string in a TYPE_NONE container, so exactly one id is passed.
     */
    private val PLAYVIDEO_PARAMETER_1 = AppFunctionParameterMetadata(name = "mediaId", componentDataType = AppFunctionParameterMetadata.TYPE_STRING, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The single video media item id to be played.", isRequired = true)
    private val PLAYVIDEO_PARAMETERS = listOf(
      PLAYVIDEO_PARAMETER_1,
    )
    private val PLAYVIDEO = AppFunctionMetadata(id = "play-video", isEnabledByDefault = true, parameters = PLAYVIDEO_PARAMETERS)
    private val STOPVIDEO_SCHEMA_KEY = SchemaFunctionKey(schemaName = "video", schemaVersion = 6, functionName = "stopVideo")
    /**
     * stopVideo takes no arguments, so its list is empty and carries an explicit element type.
     */
    private val STOPVIDEO_PARAMETERS: List<AppFunctionParameterMetadata> = listOf(
    )
    private val STOPVIDEO = AppFunctionMetadata(id = "stop-video", isEnabledByDefault = true, parameters = STOPVIDEO_PARAMETERS)
    private val FINDVIDEOS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "video", schemaVersion = 6, functionName = "findVideos")
    /**
     * Component type 62 is reused by getVideoContentUris as a single value.
     */
    private val FINDVIDEOS_PARAMETER_1 = AppFunctionParameterMetadata(name = "findItemParams", componentDataType = 62, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The entity containing slots for finding videos.", isRequired = true)
    private val FINDVIDEOS_PARAMETERS = listOf(
      FINDVIDEOS_PARAMETER_1,
    )
    private val FINDVIDEOS = AppFunctionMetadata(id = "find-videos", isEnabledByDefault = true, parameters = FINDVIDEOS_PARAMETERS)
    private val GETVIDEOCONTENTURIS_SCHEMA_KEY = SchemaFunctionKey(schemaName = "video", schemaVersion = 6, functionName = "getVideoContentUris")
    private val GETVIDEOCONTENTURIS_PARAMETER_1 = AppFunctionParameterMetadata(name = "video", componentDataType = 62, containerDataType = AppFunctionParameterMetadata.TYPE_NONE, description = "The video to retrieve URIs for.", isRequired = true)
    private val GETVIDEOCONTENTURIS_PARAMETERS = listOf(
      GETVIDEOCONTENTURIS_PARAMETER_1,
    )
    /**
     * Disabled by default, while the other three video functions are enabled.
     */
    private val GETVIDEOCONTENTURIS = AppFunctionMetadata(id = "get-video-content-uris", isEnabledByDefault = false, parameters = GETVIDEOCONTENTURIS_PARAMETERS)

    /**
     * The map is read-only, built once from seven pairs, and kept for the life of the instance.
     * mapOf keeps insertion order, so iteration yields find, delete, accept, reject, show,
     * addToBlockList and then makeCall. For example, a lookup with ("communication_call_record",
     * 1, "makeCall") returns metadata with id "makeCall", enabled by default, with one required
     * parameter of component type 44. Any key not among these seven, including a listed function
     * name under another version, makes get return null. The seven keys are distinct objects with
     * different function names, so no pair overwrites another.
     */
    override val schemaFunctionMap: Map<SchemaFunctionKey, AppFunctionMetadata> =
      mapOf(
        (FINDCALLRECORDS_SCHEMA_KEY to FINDCALLRECORDS),
        (DELETECALLRECORDS_SCHEMA_KEY to DELETECALLRECORDS),
        (ACCEPTCALL_SCHEMA_KEY to ACCEPTCALL),
        (REJECTCALL_SCHEMA_KEY to REJECTCALL),
        (SHOWCALLRECORD_SCHEMA_KEY to SHOWCALLRECORD),
        (ADDTOBLOCKLIST_SCHEMA_KEY to ADDTOBLOCKLIST),
        (MAKECALL_SCHEMA_KEY to MAKECALL),
      )
}
