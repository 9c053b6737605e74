/*
 * Builds one fixed lookup table, per instance, from schema function keys to AppFunctionMetadata
 * records and exposes it as schemaFunctionMap. Each key holds a category string, a function name
 * and the number 1. Each entry is built bottom-up: a parameter data type inside a parameter
 * record, a one-element parameter list (or one shared empty list), then the function record with
 * its own return data type, and last the key paired with that record. The browser entries and part
 * of the calendar entries come from val initializers; the rest are assignments to lateinit fields
 * in the single init block, which runs after those initializers because Kotlin runs initializers
 * and init blocks top to bottom. The map is filled as the final step of init, so every field it
 * reads is set by then, and nothing in the class writes to any field after construction ends.
 */
package com.google.android.appfunctions.schema.agent.internal

import com.google.android.appfunctions.AppFunctionDataTypeMetadata
import com.google.android.appfunctions.AppFunctionMetadata
import com.google.android.appfunctions.AppFunctionParameterMetadata
import com.google.android.appfunctions.schema.agent.internal.SchemaFunctionInventory.SchemaFunctionKey

/**
 * Holds the schema keys, parameter metadata, parameter lists and function metadata of the
 * schema functions.
 */
public class SchemaFunctionInventory_Impl() : SchemaFunctionInventory {
  /**
   * This is the first property initialized. SHOWSITE_PARAMETERS reads it much further down, so it
   * must stay above that declaration, or that initializer would run first and read it before it is
   * set. Its data type id is the function id plus "#PARAMETER_TYPE", the pattern every parameter
   * in the file follows: "...browser#showSite" becomes "...browser#showSite#PARAMETER_TYPE". Here
   * 3 travels with a fully qualified class name. Across the file, 3 always comes with a class
   * name, while 8, 9, 0 and 10 always come with null, so keep that pairing when adding an entry.
   */
  private val SHOWSITE_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
    "showSiteParams",
    "androidx.appsearch.functions",
    "showSiteParams",
    "SHOWSITE_PARAMETER_DESCRIPTION_TEMPLATE",
    AppFunctionDataTypeMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#showSite#PARAMETER_TYPE",
      "androidx.appsearch.functions",
      3,
      false,
      false,
          "com.google.android.appfunctions.schema.common.v1.browser.ShowSiteParams"
    )
  )

  /**
   * This is the first of the fields that start without a value. Each lateinit field from here on
   * is assigned once inside init and read only later in init; reading one before its assignment
   * throws UninitializedPropertyAccessException while the object is being built. UPDATEEVENT's key
   * and parameter are ordinary vals set by the initializers further down, while its list and
   * record are lateinit. That one entry is split across both styles, and its list is the first
   * thing init assigns.
   */
  private lateinit var UPDATEEVENT_PARAMETERS: List<AppFunctionParameterMetadata>

  /**
   * It is set at the start of init from UPDATEEVENT_PARAMETERS, so that list must be assigned
   * first. Its return names the calendar Event class with the first flag unset. FINDEVENTS and
   * GETEVENTS name the same class with that flag set, so the flag, not the class name, separates
   * those returns apart from their ids.
   */
  private lateinit var UPDATEEVENT: AppFunctionMetadata

  /**
   * From this key on, each entry lives wholly in lateinit fields: a key, usually one parameter, a
   * parameter list and a function record. lateinit lets these keep non-null types without an
   * initializer, so none of them can be null once init has finished. All are private, so only this
   * class can assign them.
   */
  private lateinit var DELETEEVENTS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETEEVENTS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETEEVENTS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var DELETEEVENTS: AppFunctionMetadata

  private lateinit var SHOWEVENT_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWEVENT_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWEVENT_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWEVENT: AppFunctionMetadata

  private lateinit var SCANDOCUMENT_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SCANDOCUMENT_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SCANDOCUMENT_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SCANDOCUMENT: AppFunctionMetadata

  private lateinit var TAKEPHOTO_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var TAKEPHOTO_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var TAKEPHOTO_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var TAKEPHOTO: AppFunctionMetadata

  private lateinit var CREATEALARM_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEALARM_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEALARM_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEALARM: AppFunctionMetadata

  private lateinit var CREATEALARMS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEALARMS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEALARMS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEALARMS: AppFunctionMetadata

  private lateinit var FINDALARMS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDALARMS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDALARMS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDALARMS: AppFunctionMetadata

  private lateinit var GETALARMS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var GETALARMS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var GETALARMS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var GETALARMS: AppFunctionMetadata

  private lateinit var UPDATEALARM_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var UPDATEALARM_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var UPDATEALARM_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var UPDATEALARM: AppFunctionMetadata

  private lateinit var DELETEALARMS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETEALARMS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETEALARMS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var DELETEALARMS: AppFunctionMetadata

  private lateinit var SHOWALARM_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWALARM_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWALARM_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWALARM: AppFunctionMetadata

  private lateinit var CREATETIMER_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATETIMER_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATETIMER_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATETIMER: AppFunctionMetadata

  private lateinit var CREATETIMERS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATETIMERS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATETIMERS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATETIMERS: AppFunctionMetadata

  private lateinit var FINDTIMERS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDTIMERS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDTIMERS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDTIMERS: AppFunctionMetadata

  private lateinit var GETTIMERS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var GETTIMERS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var GETTIMERS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var GETTIMERS: AppFunctionMetadata

  private lateinit var UPDATETIMER_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var UPDATETIMER_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var UPDATETIMER_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var UPDATETIMER: AppFunctionMetadata

  private lateinit var DELETETIMERS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETETIMERS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETETIMERS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var DELETETIMERS: AppFunctionMetadata

  private lateinit var SHOWTIMER_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWTIMER_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWTIMER_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWTIMER: AppFunctionMetadata

  /**
   * The four stopwatch entries have no PARAMETER_1 field, and neither do STOPMUSIC, REJECTCALL and
   * STOPVIDEO, because none of them takes a parameter. Their list fields point at one empty list
   * instead of wrapping a parameter object.
   */
  private lateinit var STARTSTOPWATCH_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var STARTSTOPWATCH_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var STARTSTOPWATCH: AppFunctionMetadata

  private lateinit var STOPSTOPWATCH_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var STOPSTOPWATCH_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var STOPSTOPWATCH: AppFunctionMetadata

  private lateinit var RESETSTOPWATCH_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var RESETSTOPWATCH_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var RESETSTOPWATCH: AppFunctionMetadata

  private lateinit var SHOWSTOPWATCH_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWSTOPWATCH_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWSTOPWATCH: AppFunctionMetadata

  private lateinit var FINDEMAILS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDEMAILS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDEMAILS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDEMAILS: AppFunctionMetadata

  private lateinit var CREATEEMAILDRAFT_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEEMAILDRAFT_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEEMAILDRAFT_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEEMAILDRAFT: AppFunctionMetadata

  private lateinit var SENDEMAIL_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SENDEMAIL_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SENDEMAIL_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SENDEMAIL: AppFunctionMetadata

  private lateinit var DELETEEMAILS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETEEMAILS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETEEMAILS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var DELETEEMAILS: AppFunctionMetadata

  private lateinit var UPDATEEMAIL_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var UPDATEEMAIL_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var UPDATEEMAIL_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var UPDATEEMAIL: AppFunctionMetadata

  private lateinit var SHOWEMAIL_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWEMAIL_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWEMAIL_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWEMAIL: AppFunctionMetadata

  private lateinit var FINDACCOUNTS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDACCOUNTS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDACCOUNTS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDACCOUNTS: AppFunctionMetadata

  private lateinit var FINDFILES_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDFILES_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDFILES_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDFILES: AppFunctionMetadata

  private lateinit var SHOWFILE_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWFILE_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWFILE_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWFILE: AppFunctionMetadata

  private lateinit var GETFILECONTENTURIS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var GETFILECONTENTURIS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var GETFILECONTENTURIS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var GETFILECONTENTURIS: AppFunctionMetadata

  private lateinit var FINDPLACES_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDPLACES_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDPLACES_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDPLACES: AppFunctionMetadata

  private lateinit var FINDDIRECTIONS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDDIRECTIONS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDDIRECTIONS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDDIRECTIONS: AppFunctionMetadata

  private lateinit var SENDMESSAGE_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SENDMESSAGE_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SENDMESSAGE_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SENDMESSAGE: AppFunctionMetadata

  private lateinit var CREATEANDSHOWMESSAGEDRAFT_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEANDSHOWMESSAGEDRAFT_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEANDSHOWMESSAGEDRAFT_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEANDSHOWMESSAGEDRAFT: AppFunctionMetadata

  private lateinit var FINDMESSAGES_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDMESSAGES_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDMESSAGES_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDMESSAGES: AppFunctionMetadata

  private lateinit var REPLYMESSAGE_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var REPLYMESSAGE_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var REPLYMESSAGE_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var REPLYMESSAGE: AppFunctionMetadata

  private lateinit var DELETEMESSAGES_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETEMESSAGES_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETEMESSAGES_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var DELETEMESSAGES: AppFunctionMetadata

  private lateinit var FORWARDMESSAGE_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FORWARDMESSAGE_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FORWARDMESSAGE_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FORWARDMESSAGE: AppFunctionMetadata

  private lateinit var SHOWMESSAGE_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWMESSAGE_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWMESSAGE_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWMESSAGE: AppFunctionMetadata

  private lateinit var FINDMUSICITEMS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDMUSICITEMS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDMUSICITEMS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDMUSICITEMS: AppFunctionMetadata

  private lateinit var CREATEPERSONALPLAYLIST_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEPERSONALPLAYLIST_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEPERSONALPLAYLIST_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEPERSONALPLAYLIST: AppFunctionMetadata

  private lateinit var UPDATEPERSONALPLAYLIST_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var UPDATEPERSONALPLAYLIST_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var UPDATEPERSONALPLAYLIST_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var UPDATEPERSONALPLAYLIST: AppFunctionMetadata

  private lateinit var DELETEPERSONALPLAYLISTS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETEPERSONALPLAYLISTS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETEPERSONALPLAYLISTS_PARAMETERS: List<AppFunctionParameterMetadata>

  // Assigned in init below.
  private lateinit var DELETEPERSONALPLAYLISTS: AppFunctionMetadata
  private lateinit var PLAYMUSICITEM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var PLAYMUSICITEM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var PLAYMUSICITEM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var PLAYMUSICITEM: AppFunctionMetadata
  private lateinit var SHOWPERSONALPLAYLIST_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWPERSONALPLAYLIST_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWPERSONALPLAYLIST_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWPERSONALPLAYLIST: AppFunctionMetadata
  private lateinit var PLAYPERSONALPLAYLIST_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var PLAYPERSONALPLAYLIST_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var PLAYPERSONALPLAYLIST_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var PLAYPERSONALPLAYLIST: AppFunctionMetadata
  /**
   * STOPMUSIC has only a key, a list and a record. init fills its list from
   * SHOWSTOPWATCH_PARAMETERS, so that assignment depends on the stopwatch block having run earlier
   * in init.
   */
  private lateinit var STOPMUSIC_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var STOPMUSIC_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var STOPMUSIC: AppFunctionMetadata
  /**
   * The nearby sharing keys use the category "nearby_sharing", while their ids and class names use
   * the package segment "nearbysharing". Neither can be derived from the other by joining strings,
   * so both are written out by hand and must be changed together.
   */
  private lateinit var FINDNEARBYDEVICES_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDNEARBYDEVICES_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDNEARBYDEVICES_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDNEARBYDEVICES: AppFunctionMetadata
  private lateinit var SHAREFILESTONEARBYDEVICE_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHAREFILESTONEARBYDEVICE_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHAREFILESTONEARBYDEVICE_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHAREFILESTONEARBYDEVICE: AppFunctionMetadata
  private lateinit var FINDNOTES_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDNOTES_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDNOTES_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDNOTES: AppFunctionMetadata
  private lateinit var CREATENOTE_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var CREATENOTE_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var CREATENOTE_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var CREATENOTE: AppFunctionMetadata
  private lateinit var UPDATENOTE_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATENOTE_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATENOTE_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATENOTE: AppFunctionMetadata
  private lateinit var DELETENOTES_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var DELETENOTES_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var DELETENOTES_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var DELETENOTES: AppFunctionMetadata
  private lateinit var SHOWNOTE_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWNOTE_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWNOTE_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWNOTE: AppFunctionMetadata
  /**
   * These four fields hold the one entry whose return data type carries 10. In every other respect
   * it matches SHOWNOTE, which uses the same parameter name "noteId" and the same 8 with the first
   * flag unset.
   */
  private lateinit var SHOWNOTEVIEW_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWNOTEVIEW_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWNOTEVIEW_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWNOTEVIEW: AppFunctionMetadata
  private lateinit var GETNOTES_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var GETNOTES_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var GETNOTES_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var GETNOTES: AppFunctionMetadata
  private lateinit var FINDFOLDERS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDFOLDERS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDFOLDERS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDFOLDERS: AppFunctionMetadata
  private lateinit var CREATEFOLDER_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var CREATEFOLDER_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var CREATEFOLDER_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var CREATEFOLDER: AppFunctionMetadata
  private lateinit var UPDATEFOLDER_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATEFOLDER_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATEFOLDER_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATEFOLDER: AppFunctionMetadata
  private lateinit var DELETEFOLDERS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var DELETEFOLDERS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var DELETEFOLDERS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var DELETEFOLDERS: AppFunctionMetadata
  private lateinit var GETPERSONS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var GETPERSONS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var GETPERSONS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var GETPERSONS: AppFunctionMetadata
  private lateinit var FINDPERSONS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDPERSONS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDPERSONS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDPERSONS: AppFunctionMetadata
  private lateinit var CREATEPERSON_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var CREATEPERSON_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var CREATEPERSON_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var CREATEPERSON: AppFunctionMetadata
  private lateinit var SHOWPERSON_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWPERSON_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWPERSON_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWPERSON: AppFunctionMetadata
  private lateinit var UPDATEPERSON_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATEPERSON_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATEPERSON_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATEPERSON: AppFunctionMetadata
  private lateinit var DELETEPERSONS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var DELETEPERSONS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var DELETEPERSONS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var DELETEPERSONS: AppFunctionMetadata
  private lateinit var FINDCALLRECORDS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDCALLRECORDS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDCALLRECORDS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDCALLRECORDS: AppFunctionMetadata
  private lateinit var MAKECALL_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var MAKECALL_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var MAKECALL_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var MAKECALL: AppFunctionMetadata
  private lateinit var DELETECALLRECORDS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var DELETECALLRECORDS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var DELETECALLRECORDS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var DELETECALLRECORDS: AppFunctionMetadata
  private lateinit var ACCEPTCALL_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var ACCEPTCALL_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var ACCEPTCALL_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var ACCEPTCALL: AppFunctionMetadata
  /**
   * REJECTCALL has no parameter field either. Its list comes from STOPMUSIC_PARAMETERS, so it is
   * the shared empty list, and the music block must run before the phone block in init.
   */
  private lateinit var REJECTCALL_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var REJECTCALL_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var REJECTCALL: AppFunctionMetadata
  private lateinit var SHOWCALLRECORD_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWCALLRECORD_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWCALLRECORD_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWCALLRECORD: AppFunctionMetadata
  private lateinit var ADDTOBLOCKLIST_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var ADDTOBLOCKLIST_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var ADDTOBLOCKLIST_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var ADDTOBLOCKLIST: AppFunctionMetadata
  private lateinit var FINDMEDIAITEMS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDMEDIAITEMS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDMEDIAITEMS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDMEDIAITEMS: AppFunctionMetadata
  private lateinit var UPDATEMEDIAITEM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATEMEDIAITEM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATEMEDIAITEM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATEMEDIAITEM: AppFunctionMetadata
  private lateinit var STRAIGHTENMEDIAITEM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var STRAIGHTENMEDIAITEM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var STRAIGHTENMEDIAITEM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var STRAIGHTENMEDIAITEM: AppFunctionMetadata
  /**
   * The straighten and filter editor entries have parameters whose names and class names repeat
   * those of STRAIGHTENMEDIAITEM and SETMEDIAITEMFILTER. They are still separate objects held in
   * their own fields.
   */
  private lateinit var SHOWMEDIAITEMSTRAIGHTENEDITOR_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWMEDIAITEMSTRAIGHTENEDITOR: AppFunctionMetadata
  private lateinit var SETMEDIAITEMFILTER_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SETMEDIAITEMFILTER_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SETMEDIAITEMFILTER_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SETMEDIAITEMFILTER: AppFunctionMetadata
  private lateinit var SHOWMEDIAITEMFILTEREDITOR_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWMEDIAITEMFILTEREDITOR_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWMEDIAITEMFILTEREDITOR_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWMEDIAITEMFILTEREDITOR: AppFunctionMetadata
  private lateinit var SHOWMEDIAITEM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWMEDIAITEM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWMEDIAITEM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWMEDIAITEM: AppFunctionMetadata
  private lateinit var GETMEDIAITEMCONTENTURIS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var GETMEDIAITEMCONTENTURIS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var GETMEDIAITEMCONTENTURIS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var GETMEDIAITEMCONTENTURIS: AppFunctionMetadata
  private lateinit var FINDALBUMS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDALBUMS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDALBUMS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDALBUMS: AppFunctionMetadata
  private lateinit var CREATEALBUM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var CREATEALBUM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var CREATEALBUM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var CREATEALBUM: AppFunctionMetadata
  private lateinit var UPDATEALBUM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATEALBUM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATEALBUM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATEALBUM: AppFunctionMetadata
  private lateinit var SHOWALBUM_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWALBUM_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWALBUM_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWALBUM: AppFunctionMetadata
  private lateinit var FINDTASKS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDTASKS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDTASKS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDTASKS: AppFunctionMetadata
  private lateinit var GETTASKS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var GETTASKS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var GETTASKS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var GETTASKS: AppFunctionMetadata
  private lateinit var CREATETASK_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var CREATETASK_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var CREATETASK_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var CREATETASK: AppFunctionMetadata
  private lateinit var UPDATETASK_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATETASK_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATETASK_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATETASK: AppFunctionMetadata
  private lateinit var DELETETASKS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var DELETETASKS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var DELETETASKS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var DELETETASKS: AppFunctionMetadata
  private lateinit var SHOWTASK_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWTASK_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWTASK_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWTASK: AppFunctionMetadata
  private lateinit var FINDTASKCATEGORIES_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDTASKCATEGORIES_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDTASKCATEGORIES_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDTASKCATEGORIES: AppFunctionMetadata
  private lateinit var CREATETASKCATEGORY_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var CREATETASKCATEGORY_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var CREATETASKCATEGORY_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var CREATETASKCATEGORY: AppFunctionMetadata
  private lateinit var UPDATETASKCATEGORY_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var UPDATETASKCATEGORY_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var UPDATETASKCATEGORY_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var UPDATETASKCATEGORY: AppFunctionMetadata
  private lateinit var DELETETASKCATEGORIES_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var DELETETASKCATEGORIES_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var DELETETASKCATEGORIES_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var DELETETASKCATEGORIES: AppFunctionMetadata
  private lateinit var SHOWTASKCATEGORY_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var SHOWTASKCATEGORY_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var SHOWTASKCATEGORY_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var SHOWTASKCATEGORY: AppFunctionMetadata
  private lateinit var GETTRANSCRIPTS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var GETTRANSCRIPTS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var GETTRANSCRIPTS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var GETTRANSCRIPTS: AppFunctionMetadata
  private lateinit var PLAYVIDEO_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var PLAYVIDEO_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var PLAYVIDEO_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var PLAYVIDEO: AppFunctionMetadata
  /**
   * STOPVIDEO is the last field to receive the shared empty list, through REJECTCALL_PARAMETERS.
   * The phone block must therefore run before the video block in init.
   */
  private lateinit var STOPVIDEO_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var STOPVIDEO_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var STOPVIDEO: AppFunctionMetadata
  private lateinit var FINDVIDEOS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var FINDVIDEOS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var FINDVIDEOS_PARAMETERS: List<AppFunctionParameterMetadata>
  private lateinit var FINDVIDEOS: AppFunctionMetadata
  private lateinit var GETVIDEOCONTENTURIS_SCHEMA_KEY: SchemaFunctionKey
  private lateinit var GETVIDEOCONTENTURIS_PARAMETER_1: AppFunctionParameterMetadata
  private lateinit var GETVIDEOCONTENTURIS_PARAMETERS: List<AppFunctionParameterMetadata>
  /**
   * This is the last lateinit field. Its value is assigned just before schemaFunctionMap is built,
   * the final statement of init, so moving the map earlier would make that read throw.
   */
  private lateinit var GETVIDEOCONTENTURIS: AppFunctionMetadata

  // Builds the function metadata for the schema functions from the browser to the video domain
  // and the map from each schema key to its metadata.
  private val SHOWSITE_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "showSite", 1)

  /**
   * Every function in this file takes at most one parameter. So each parameter list is either
   * listOf with that entry's PARAMETER_1, which gives a read-only one-element list, or the shared
   * empty list. SHOWSITE_PARAMETER_1 is set by the time this runs because it is declared earlier
   * in the class.
   */
  private val SHOWSITE_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(SHOWSITE_PARAMETER_1)

  /**
   * A record is built from the id, the namespace string "androidx.appsearch.functions" (the same
   * in every record), a true flag that every record passes, a literal description template name,
   * the parameter list and a return data type. The return type id is the function id plus
   * "#RETURN_TYPE". The 9 with a null class name seen here recurs on most show entries and also on
   * MAKECALL, PLAYVIDEO, CREATEANDSHOWMESSAGEDRAFT and both camera entries.
   */
  private val SHOWSITE: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#showSite",
          "androidx.appsearch.functions", true, "SHOWSITE_DESCRIPTION_TEMPLATE", SHOWSITE_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#showSite#RETURN_TYPE",
              "androidx.appsearch.functions", 9, false, false, null))

  /**
   * Every key passes the category, the function name and the number 1. The function name matches
   * the text after "#" in the record id ("showBookmark" in both). Nothing in this class checks
   * that the two agree, so renaming a function means editing the key and every id string of the
   * entry together.
   */
  private val SHOWBOOKMARK_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "showBookmark", 1)

  /**
   * This parameter takes a single bookmark id: the integer 8, no class name and the first flag
   * unset. DELETEBOOKMARKS takes "bookmarkIds" with the same 8 but the first flag set. That is the
   * pairing the file keeps between a singular id parameter and its plural form.
   */
  private val SHOWBOOKMARK_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "bookmarkId", "androidx.appsearch.functions", "bookmarkId",
          "SHOWBOOKMARK_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#showBookmark#PARAMETER_TYPE",
              "androidx.appsearch.functions", 8, false, false, null))

  private val SHOWBOOKMARK_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(SHOWBOOKMARK_PARAMETER_1)

  /**
   * Like SHOWSITE, it returns a data type with 9 and no class name, and only the id differs. Two
   * show entries never share a return type object, even when every other field matches, because
   * each record builds its own.
   */
  private val SHOWBOOKMARK: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#showBookmark",
          "androidx.appsearch.functions", true, "SHOWBOOKMARK_DESCRIPTION_TEMPLATE", SHOWBOOKMARK_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#showBookmark#RETURN_TYPE",
              "androidx.appsearch.functions", 9, false, false, null))

  private val GETHISTORIES_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "getHistories", 1)

  /**
   * The parameter name "getHistoriesParams" and the class GetHistoriesParams form the lower-case
   * and upper-case camel pair that most params-object entries keep. CREATEALARMS and
   * CREATEANDSHOWMESSAGEDRAFT break that pairing, so the class name cannot be computed from the
   * parameter name.
   */
  private val GETHISTORIES_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "getHistoriesParams", "androidx.appsearch.functions", "getHistoriesParams",
          "GETHISTORIES_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#getHistories#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.GetHistoriesParams"))

  private val GETHISTORIES_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(GETHISTORIES_PARAMETER_1)

  /**
   * It returns the Uri class from the shared types package with the first flag set.
   * GETFILECONTENTURIS, GETMEDIAITEMCONTENTURIS and GETVIDEOCONTENTURIS return the same class name
   * and flags. Each keeps its own return type id under its own category.
   */
  private val GETHISTORIES: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#getHistories",
          "androidx.appsearch.functions", true, "GETHISTORIES_DESCRIPTION_TEMPLATE", GETHISTORIES_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#getHistories#RETURN_TYPE",
              "androidx.appsearch.functions", 3, true, false,
              "com.google.android.appfunctions.schema.common.v1.types.Uri"))

  private val FINDBOOKMARKS_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "findBookmarks", 1)

  /**
   * Find entries take one params object whose class lives in the entry's own category package.
   * Here that is browser.FindBookmarksParams, with 3 and the first flag unset.
   */
  private val FINDBOOKMARKS_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "findBookmarksParams", "androidx.appsearch.functions", "findBookmarksParams",
          "FINDBOOKMARKS_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#findBookmarks#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.FindBookmarksParams"))

  private val FINDBOOKMARKS_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(FINDBOOKMARKS_PARAMETER_1)

  /**
   * Most find entries return a class with the first flag set, here Bookmark. CREATEBOOKMARK and
   * UPDATEBOOKMARK below return the same Bookmark class with the flag unset, so only the flag and
   * the id tell these three returns apart. FINDDIRECTIONS is the one find entry that leaves the
   * flag unset.
   */
  private val FINDBOOKMARKS: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#findBookmarks",
          "androidx.appsearch.functions", true, "FINDBOOKMARKS_DESCRIPTION_TEMPLATE", FINDBOOKMARKS_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#findBookmarks#RETURN_TYPE",
              "androidx.appsearch.functions", 3, true, false,
              "com.google.android.appfunctions.schema.common.v1.browser.Bookmark"))

  private val CREATEBOOKMARK_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "createBookmark", 1)

  private val CREATEBOOKMARK_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "createBookmarkParams", "androidx.appsearch.functions", "createBookmarkParams",
          "CREATEBOOKMARK_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#createBookmark#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.CreateBookmarkParams"))

  private val CREATEBOOKMARK_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(CREATEBOOKMARK_PARAMETER_1)

  /**
   * A create entry takes one params object and returns the created item's class with the first
   * flag unset. Here CreateBookmarkParams goes in and Bookmark comes out.
   */
  private val CREATEBOOKMARK: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#createBookmark",
          "androidx.appsearch.functions", true, "CREATEBOOKMARK_DESCRIPTION_TEMPLATE", CREATEBOOKMARK_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#createBookmark#RETURN_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.Bookmark"))

  private val UPDATEBOOKMARK_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "updateBookmark", 1)

  private val UPDATEBOOKMARK_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "updateBookmarkParams", "androidx.appsearch.functions", "updateBookmarkParams",
          "UPDATEBOOKMARK_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#updateBookmark#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.UpdateBookmarkParams"))

  private val UPDATEBOOKMARK_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(UPDATEBOOKMARK_PARAMETER_1)

  private val UPDATEBOOKMARK: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#updateBookmark",
          "androidx.appsearch.functions", true, "UPDATEBOOKMARK_DESCRIPTION_TEMPLATE", UPDATEBOOKMARK_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#updateBookmark#RETURN_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.Bookmark"))

  /**
   * A delete entry takes a list of ids, carrying 8 with the first flag set and no class. Most
   * delete entries return a data type with the same 8 and flag. DELETEPERSONALPLAYLISTS is the one
   * delete entry whose return carries 0 with the flag unset.
   */
  private val DELETEBOOKMARKS_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "deleteBookmarks", 1)

  private val DELETEBOOKMARKS_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "bookmarkIds", "androidx.appsearch.functions", "bookmarkIds",
          "DELETEBOOKMARKS_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#deleteBookmarks#PARAMETER_TYPE",
              "androidx.appsearch.functions", 8, true, false, null))

  private val DELETEBOOKMARKS_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(DELETEBOOKMARKS_PARAMETER_1)

  private val DELETEBOOKMARKS: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#deleteBookmarks",
          "androidx.appsearch.functions", true, "DELETEBOOKMARKS_DESCRIPTION_TEMPLATE",
          DELETEBOOKMARKS_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#deleteBookmarks#RETURN_TYPE",
              "androidx.appsearch.functions", 8, true, false, null))

  /**
   * Its return names browser.Tab with the first flag set. No other entry returns Tab; SHOWTAB and
   * CLOSETABS work from tab ids instead.
   */
  private val FINDTABS_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "findTabs", 1)

  private val FINDTABS_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "findTabsParams", "androidx.appsearch.functions", "findTabsParams",
          "FINDTABS_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#findTabs#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.browser.FindTabsParams"))

  private val FINDTABS_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(FINDTABS_PARAMETER_1)

  private val FINDTABS: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#findTabs",
          "androidx.appsearch.functions", true, "FINDTABS_DESCRIPTION_TEMPLATE", FINDTABS_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#findTabs#RETURN_TYPE",
              "androidx.appsearch.functions", 3, true, false,
              "com.google.android.appfunctions.schema.common.v1.browser.Tab"))

  private val SHOWTAB_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "showTab", 1)

  /**
   * This is a single "tabId" with 8 and the first flag unset, the same shape as every other one-id
   * parameter in the file.
   */
  private val SHOWTAB_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "tabId", "androidx.appsearch.functions", "tabId",
          "SHOWTAB_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#showTab#PARAMETER_TYPE",
              "androidx.appsearch.functions", 8, false, false, null))

  private val SHOWTAB_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(SHOWTAB_PARAMETER_1)

  private val SHOWTAB: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#showTab",
          "androidx.appsearch.functions", true, "SHOWTAB_DESCRIPTION_TEMPLATE", SHOWTAB_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#showTab#RETURN_TYPE",
              "androidx.appsearch.functions", 9, false, false, null))

  /**
   * Although named closeTabs, it follows the delete shape: "tabIds" with 8 and the first flag set,
   * and the same 8 and flag on its return.
   */
  private val CLOSETABS_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("browser", "closeTabs", 1)

  private val CLOSETABS_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "tabIds", "androidx.appsearch.functions", "tabIds",
          "CLOSETABS_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#closeTabs#PARAMETER_TYPE",
              "androidx.appsearch.functions", 8, true, false, null))

  private val CLOSETABS_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(CLOSETABS_PARAMETER_1)

  private val CLOSETABS: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.browser#closeTabs",
          "androidx.appsearch.functions", true, "CLOSETABS_DESCRIPTION_TEMPLATE", CLOSETABS_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.browser#closeTabs#RETURN_TYPE",
              "androidx.appsearch.functions", 8, true, false, null))

  /**
   * This is the first calendar key. From here the category string is "calendar" and the ids use
   * the "...v1.calendar" package; the two are written separately in each entry. Since mapOf keeps
   * the listed order, the calendar entries come right after the browser entries when the map is
   * iterated.
   */
  private val FINDEVENTS_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("calendar", "findEvents", 1)

  private val FINDEVENTS_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "findEventsParams", "androidx.appsearch.functions", "findEventsParams",
          "FINDEVENTS_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#findEvents#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.calendar.FindEventsParams"))

  private val FINDEVENTS_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(FINDEVENTS_PARAMETER_1)

  private val FINDEVENTS: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.calendar#findEvents",
          "androidx.appsearch.functions", true, "FINDEVENTS_DESCRIPTION_TEMPLATE", FINDEVENTS_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#findEvents#RETURN_TYPE",
              "androidx.appsearch.functions", 3, true, false,
              "com.google.android.appfunctions.schema.common.v1.calendar.Event"))

  /**
   * A get entry takes a list of ids rather than a params object, yet returns the same class as the
   * matching find entry with the flag set. Here both GETEVENTS and FINDEVENTS name Event, so a
   * caller tells them apart by key or by parameter type, not by return.
   */
  private val GETEVENTS_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("calendar", "getEvents", 1)

  private val GETEVENTS_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "eventIds", "androidx.appsearch.functions", "eventIds",
          "GETEVENTS_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#getEvents#PARAMETER_TYPE",
              "androidx.appsearch.functions", 8, true, false, null))

  private val GETEVENTS_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(GETEVENTS_PARAMETER_1)

  private val GETEVENTS: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.calendar#getEvents",
          "androidx.appsearch.functions", true, "GETEVENTS_DESCRIPTION_TEMPLATE", GETEVENTS_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#getEvents#RETURN_TYPE",
              "androidx.appsearch.functions", 3, true, false,
              "com.google.android.appfunctions.schema.common.v1.calendar.Event"))

  /**
   * CREATEEVENT returns Event with the first flag unset, the same return shape UPDATEEVENT uses
   * further down.
   */
  private val CREATEEVENT_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("calendar", "createEvent", 1)

  private val CREATEEVENT_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "createEventParams", "androidx.appsearch.functions", "createEventParams",
          "CREATEEVENT_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#createEvent#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.calendar.CreateEventParams"))

  private val CREATEEVENT_PARAMETERS: List<AppFunctionParameterMetadata> =
      listOf(CREATEEVENT_PARAMETER_1)

  private val CREATEEVENT: AppFunctionMetadata =
      AppFunctionMetadata(
          "com.google.android.appfunctions.schema.common.v1.calendar#createEvent",
          "androidx.appsearch.functions", true, "CREATEEVENT_DESCRIPTION_TEMPLATE", CREATEEVENT_PARAMETERS,
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#createEvent#RETURN_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.calendar.Event"))

  /**
   * This is the last key built by an initializer. init reads it only when the map is built, long
   * after this initializer has run.
   */
  private val UPDATEEVENT_SCHEMA_KEY: SchemaFunctionInventory.SchemaFunctionKey =
      SchemaFunctionInventory.SchemaFunctionKey("calendar", "updateEvent", 1)

  /**
   * This is the last property initializer before the init block. init's first statement wraps this
   * object in UPDATEEVENT_PARAMETERS, so it must stay declared above init.
   */
  private val UPDATEEVENT_PARAMETER_1: AppFunctionParameterMetadata =
      AppFunctionParameterMetadata(
          "updateEventParams", "androidx.appsearch.functions", "updateEventParams",
          "UPDATEEVENT_PARAMETER_DESCRIPTION_TEMPLATE",
          AppFunctionDataTypeMetadata(
              "com.google.android.appfunctions.schema.common.v1.calendar#updateEvent#PARAMETER_TYPE",
              "androidx.appsearch.functions", 3, false, false,
              "com.google.android.appfunctions.schema.common.v1.calendar.UpdateEventParams"))

  /**
   * It is declared without an initializer, so Kotlin requires init to assign it before
   * construction ends. It is assigned once, as init's last statement, after every entry it lists
   * has been set. This is the one public member of the class; every private field exists only to
   * feed it.
   */
  override val schemaFunctionMap: Map<SchemaFunctionInventory.SchemaFunctionKey, AppFunctionMetadata>

  /**
   * init runs after every property initializer declared above it, including SHOWSITE_PARAMETER_1
   * and the browser and calendar vals, so it can read those directly. Within an entry, the
   * parameter is assigned before its list and the list before its record, and the map comes after
   * all entries. Putting a list before its parameter, a record before its list, or the map before
   * any entry would read an unassigned lateinit field and throw during construction.
   */
  init {
    // This wraps the val UPDATEEVENT_PARAMETER_1 that the initializers built, joining the two
    // styles of entry construction.
    UPDATEEVENT_PARAMETERS = listOf(UPDATEEVENT_PARAMETER_1)
    UPDATEEVENT = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.calendar#updateEvent",
        "androidx.appsearch.functions", true, "UPDATEEVENT_DESCRIPTION_TEMPLATE", UPDATEEVENT_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.calendar#updateEvent#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.calendar.Event"))
    // A key is not read until the map is built, so its place within an entry's statements does not
    // matter. Keeping it first gives every entry the same shape: key, parameter, list, record.
    DELETEEVENTS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("calendar", "deleteEvents", 1)
    // This "eventIds" parameter shares its name with GETEVENTS's parameter but has its own type id
    // and is a separate object. Changing one leaves the other as it is.
    DELETEEVENTS_PARAMETER_1 = AppFunctionParameterMetadata("eventIds", "androidx.appsearch.functions",
        "eventIds", "DELETEEVENTS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.calendar#deleteEvents#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    // This must follow the assignment of DELETEEVENTS_PARAMETER_1. listOf reads that field here,
    // and the lateinit check would throw if it were still unset.
    DELETEEVENTS_PARAMETERS = listOf(DELETEEVENTS_PARAMETER_1)
    DELETEEVENTS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.calendar#deleteEvents",
        "androidx.appsearch.functions", true, "DELETEEVENTS_DESCRIPTION_TEMPLATE", DELETEEVENTS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.calendar#deleteEvents#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    // SHOWEVENT follows the usual show shape: a single "eventId" with 8 and the flag unset, and a
    // return carrying 9 with no class.
    SHOWEVENT_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("calendar", "showEvent", 1)
    SHOWEVENT_PARAMETER_1 = AppFunctionParameterMetadata("eventId", "androidx.appsearch.functions", "eventId",
        "SHOWEVENT_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.calendar#showEvent#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWEVENT_PARAMETERS = listOf(SHOWEVENT_PARAMETER_1)
    SHOWEVENT = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.calendar#showEvent",
        "androidx.appsearch.functions", true, "SHOWEVENT_DESCRIPTION_TEMPLATE", SHOWEVENT_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.calendar#showEvent#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // The camera entries take a params object from the camera package and return 9 with no class,
    // like the show entries, rather than naming a class as the create entries do.
    SCANDOCUMENT_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("camera", "scanDocument", 1)
    SCANDOCUMENT_PARAMETER_1 = AppFunctionParameterMetadata("scanDocumentParams",
        "androidx.appsearch.functions", "scanDocumentParams", "SCANDOCUMENT_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.camera#scanDocument#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.camera.ScanDocumentParams"))
    SCANDOCUMENT_PARAMETERS = listOf(SCANDOCUMENT_PARAMETER_1)
    SCANDOCUMENT = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.camera#scanDocument",
        "androidx.appsearch.functions", true, "SCANDOCUMENT_DESCRIPTION_TEMPLATE", SCANDOCUMENT_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.camera#scanDocument#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // TAKEPHOTO mirrors SCANDOCUMENT in every argument except its names and its TakePhotoParams
    // class.
    TAKEPHOTO_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("camera", "takePhoto", 1)
    TAKEPHOTO_PARAMETER_1 = AppFunctionParameterMetadata("takePhotoParams", "androidx.appsearch.functions",
        "takePhotoParams", "TAKEPHOTO_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.camera#takePhoto#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.camera.TakePhotoParams"))
    TAKEPHOTO_PARAMETERS = listOf(TAKEPHOTO_PARAMETER_1)
    TAKEPHOTO = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.camera#takePhoto",
        "androidx.appsearch.functions", true, "TAKEPHOTO_DESCRIPTION_TEMPLATE", TAKEPHOTO_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.camera#takePhoto#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // CreateAlarmParams goes in and the Alarm class comes out, with the first flag unset on both.
    CREATEALARM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "createAlarm", 1)
    CREATEALARM_PARAMETER_1 = AppFunctionParameterMetadata("createAlarmParams", "androidx.appsearch.functions",
        "createAlarmParams", "CREATEALARM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createAlarm#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.CreateAlarmParams"))
    CREATEALARM_PARAMETERS = listOf(CREATEALARM_PARAMETER_1)
    CREATEALARM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#createAlarm",
        "androidx.appsearch.functions", true, "CREATEALARM_DESCRIPTION_TEMPLATE", CREATEALARM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createAlarm#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Alarm"))
    // The plural form reuses the class name CreateAlarmParams but sets the first flag on both
    // parameter and return, and names its parameter "createAlarmParamsList". Its type ids differ
    // ("#createAlarms#PARAMETER_TYPE"), so it shares no object with CREATEALARM.
    CREATEALARMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "createAlarms", 1)
    CREATEALARMS_PARAMETER_1 = AppFunctionParameterMetadata("createAlarmParamsList",
        "androidx.appsearch.functions", "createAlarmParamsList", "CREATEALARMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createAlarms#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.CreateAlarmParams"))
    CREATEALARMS_PARAMETERS = listOf(CREATEALARMS_PARAMETER_1)
    CREATEALARMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#createAlarms",
        "androidx.appsearch.functions", true, "CREATEALARMS_DESCRIPTION_TEMPLATE", CREATEALARMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createAlarms#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Alarm"))
    // FINDALARMS, GETALARMS, CREATEALARM, CREATEALARMS and UPDATEALARM all name Alarm on return.
    // The first flag is set for find, get and createAlarms, and unset for createAlarm and
    // updateAlarm.
    FINDALARMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "findAlarms", 1)
    FINDALARMS_PARAMETER_1 = AppFunctionParameterMetadata("findAlarmsParams", "androidx.appsearch.functions",
        "findAlarmsParams", "FINDALARMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#findAlarms#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.FindAlarmsParams"))
    FINDALARMS_PARAMETERS = listOf(FINDALARMS_PARAMETER_1)
    FINDALARMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#findAlarms",
        "androidx.appsearch.functions", true, "FINDALARMS_DESCRIPTION_TEMPLATE", FINDALARMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#findAlarms#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Alarm"))
    // GETALARMS and DELETEALARMS both use the name "alarmIds". Each is its own object with its own
    // type id, so the shared name is only a string match.
    GETALARMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "getAlarms", 1)
    GETALARMS_PARAMETER_1 = AppFunctionParameterMetadata("alarmIds", "androidx.appsearch.functions", "alarmIds",
        "GETALARMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#getAlarms#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETALARMS_PARAMETERS = listOf(GETALARMS_PARAMETER_1)
    GETALARMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#getAlarms",
        "androidx.appsearch.functions", true, "GETALARMS_DESCRIPTION_TEMPLATE", GETALARMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#getAlarms#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Alarm"))
    // UPDATEALARM returns Alarm with the flag unset, the same return shape as CREATEALARM. The
    // parameter class UpdateAlarmParams is what sets the two entries apart.
    UPDATEALARM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "updateAlarm", 1)
    UPDATEALARM_PARAMETER_1 = AppFunctionParameterMetadata("updateAlarmParams", "androidx.appsearch.functions",
        "updateAlarmParams", "UPDATEALARM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#updateAlarm#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.UpdateAlarmParams"))
    UPDATEALARM_PARAMETERS = listOf(UPDATEALARM_PARAMETER_1)
    UPDATEALARM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#updateAlarm",
        "androidx.appsearch.functions", true, "UPDATEALARM_DESCRIPTION_TEMPLATE", UPDATEALARM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#updateAlarm#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Alarm"))
    DELETEALARMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "deleteAlarms", 1)
    DELETEALARMS_PARAMETER_1 = AppFunctionParameterMetadata("alarmIds", "androidx.appsearch.functions",
        "alarmIds", "DELETEALARMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#deleteAlarms#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETEALARMS_PARAMETERS = listOf(DELETEALARMS_PARAMETER_1)
    DELETEALARMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#deleteAlarms",
        "androidx.appsearch.functions", true, "DELETEALARMS_DESCRIPTION_TEMPLATE", DELETEALARMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#deleteAlarms#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    // SHOWALARM takes a single "alarmId" and returns 9 with no class, the same shape as SHOWTIMER
    // below.
    SHOWALARM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "showAlarm", 1)
    SHOWALARM_PARAMETER_1 = AppFunctionParameterMetadata("alarmId", "androidx.appsearch.functions", "alarmId",
        "SHOWALARM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#showAlarm#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWALARM_PARAMETERS = listOf(SHOWALARM_PARAMETER_1)
    SHOWALARM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#showAlarm",
        "androidx.appsearch.functions", true, "SHOWALARM_DESCRIPTION_TEMPLATE", SHOWALARM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#showAlarm#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // The timer block copies the alarm block entry for entry, with Timer and the timer params
    // classes in place of their alarm counterparts. A change to the shape of one block has a twin
    // to consider in the other.
    CREATETIMER_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "createTimer", 1)
    CREATETIMER_PARAMETER_1 = AppFunctionParameterMetadata("createTimerParams", "androidx.appsearch.functions",
        "createTimerParams", "CREATETIMER_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createTimer#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.CreateTimerParams"))
    CREATETIMER_PARAMETERS = listOf(CREATETIMER_PARAMETER_1)
    CREATETIMER = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#createTimer",
        "androidx.appsearch.functions", true, "CREATETIMER_DESCRIPTION_TEMPLATE", CREATETIMER_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createTimer#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Timer"))
    // Like CREATEALARMS, this takes "createTimerParamsList" typed as CreateTimerParams with the
    // first flag set, and returns Timer with the flag set.
    CREATETIMERS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "createTimers", 1)
    CREATETIMERS_PARAMETER_1 = AppFunctionParameterMetadata("createTimerParamsList",
        "androidx.appsearch.functions", "createTimerParamsList", "CREATETIMERS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createTimers#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.CreateTimerParams"))
    CREATETIMERS_PARAMETERS = listOf(CREATETIMERS_PARAMETER_1)
    CREATETIMERS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#createTimers",
        "androidx.appsearch.functions", true, "CREATETIMERS_DESCRIPTION_TEMPLATE", CREATETIMERS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#createTimers#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Timer"))
    FINDTIMERS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "findTimers", 1)
    FINDTIMERS_PARAMETER_1 = AppFunctionParameterMetadata("findTimersParams", "androidx.appsearch.functions",
        "findTimersParams", "FINDTIMERS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#findTimers#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.FindTimersParams"))
    FINDTIMERS_PARAMETERS = listOf(FINDTIMERS_PARAMETER_1)
    FINDTIMERS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#findTimers",
        "androidx.appsearch.functions", true, "FINDTIMERS_DESCRIPTION_TEMPLATE", FINDTIMERS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#findTimers#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Timer"))
    // Like GETALARMS, this takes "timerIds" with 8 and the flag set, and returns the item class
    // (Timer) with the flag set.
    GETTIMERS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "getTimers", 1)
    GETTIMERS_PARAMETER_1 = AppFunctionParameterMetadata("timerIds", "androidx.appsearch.functions", "timerIds",
        "GETTIMERS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#getTimers#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETTIMERS_PARAMETERS = listOf(GETTIMERS_PARAMETER_1)
    GETTIMERS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#getTimers",
        "androidx.appsearch.functions", true, "GETTIMERS_DESCRIPTION_TEMPLATE", GETTIMERS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#getTimers#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Timer"))
    UPDATETIMER_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "updateTimer", 1)
    UPDATETIMER_PARAMETER_1 = AppFunctionParameterMetadata("updateTimerParams", "androidx.appsearch.functions",
        "updateTimerParams", "UPDATETIMER_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#updateTimer#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.UpdateTimerParams"))
    UPDATETIMER_PARAMETERS = listOf(UPDATETIMER_PARAMETER_1)
    UPDATETIMER = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#updateTimer",
        "androidx.appsearch.functions", true, "UPDATETIMER_DESCRIPTION_TEMPLATE", UPDATETIMER_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#updateTimer#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.clock.Timer"))
    // DELETETIMERS reuses the name "timerIds" from GETTIMERS in a separate object, and returns 8
    // with the flag set, as most delete entries do.
    DELETETIMERS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "deleteTimers", 1)
    DELETETIMERS_PARAMETER_1 = AppFunctionParameterMetadata("timerIds", "androidx.appsearch.functions",
        "timerIds", "DELETETIMERS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#deleteTimers#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETETIMERS_PARAMETERS = listOf(DELETETIMERS_PARAMETER_1)
    DELETETIMERS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#deleteTimers",
        "androidx.appsearch.functions", true, "DELETETIMERS_DESCRIPTION_TEMPLATE", DELETETIMERS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#deleteTimers#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    SHOWTIMER_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "showTimer", 1)
    SHOWTIMER_PARAMETER_1 = AppFunctionParameterMetadata("timerId", "androidx.appsearch.functions", "timerId",
        "SHOWTIMER_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#showTimer#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWTIMER_PARAMETERS = listOf(SHOWTIMER_PARAMETER_1)
    SHOWTIMER = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#showTimer",
        "androidx.appsearch.functions", true, "SHOWTIMER_DESCRIPTION_TEMPLATE", SHOWTIMER_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#showTimer#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // The stopwatch entries have only a key, a list and a record. Start, stop and reset return 0
    // with no class, while SHOWSTOPWATCH returns 9 like other show entries.
    STARTSTOPWATCH_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "startStopwatch", 1)
    // This is the only place emptyList() is read. The same object is then handed on
    // to STOPSTOPWATCH, RESETSTOPWATCH, SHOWSTOPWATCH, STOPMUSIC, REJECTCALL and STOPVIDEO, so all
    // seven parameterless entries share one parameter list object. Changing this line changes all
    // seven.
    STARTSTOPWATCH_PARAMETERS = emptyList()
    // Entries returning 0 are the three stopwatch actions, STOPMUSIC, STOPVIDEO, PLAYMUSICITEM,
    // PLAYPERSONALPLAYLIST, DELETEPERSONALPLAYLISTS, SHAREFILESTONEARBYDEVICE and ADDTOBLOCKLIST.
    // PLAYVIDEO returns 9 instead.
    STARTSTOPWATCH = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#startStopwatch",
        "androidx.appsearch.functions", true, "STARTSTOPWATCH_DESCRIPTION_TEMPLATE", STARTSTOPWATCH_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#startStopwatch#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    STOPSTOPWATCH_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "stopStopwatch", 1)
    // This reads STARTSTOPWATCH_PARAMETERS, so it must come after that assignment. Each later
    // parameterless entry reads the previous one's list, forming an order-bound chain through the
    // clock, music, phone and video blocks.
    STOPSTOPWATCH_PARAMETERS = STARTSTOPWATCH_PARAMETERS
    STOPSTOPWATCH = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#stopStopwatch",
        "androidx.appsearch.functions", true, "STOPSTOPWATCH_DESCRIPTION_TEMPLATE", STOPSTOPWATCH_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#stopStopwatch#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    RESETSTOPWATCH_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "resetStopwatch", 1)
    RESETSTOPWATCH_PARAMETERS = STOPSTOPWATCH_PARAMETERS
    RESETSTOPWATCH = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#resetStopwatch",
        "androidx.appsearch.functions", true, "RESETSTOPWATCH_DESCRIPTION_TEMPLATE", RESETSTOPWATCH_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#resetStopwatch#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    SHOWSTOPWATCH_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("clock", "showStopwatch", 1)
    SHOWSTOPWATCH_PARAMETERS = RESETSTOPWATCH_PARAMETERS
    SHOWSTOPWATCH = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.clock#showStopwatch",
        "androidx.appsearch.functions", true, "SHOWSTOPWATCH_DESCRIPTION_TEMPLATE", SHOWSTOPWATCH_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.clock#showStopwatch#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // The email entries return the Email class from find (flag set) and from createEmailDraft,
    // sendEmail and updateEmail (flag unset).
    FINDEMAILS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "findEmails", 1)
    FINDEMAILS_PARAMETER_1 = AppFunctionParameterMetadata("findEmailsParams", "androidx.appsearch.functions",
        "findEmailsParams", "FINDEMAILS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#findEmails#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.FindEmailsParams"))
    FINDEMAILS_PARAMETERS = listOf(FINDEMAILS_PARAMETER_1)
    FINDEMAILS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#findEmails",
        "androidx.appsearch.functions", true, "FINDEMAILS_DESCRIPTION_TEMPLATE", FINDEMAILS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#findEmails#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.email.Email"))
    CREATEEMAILDRAFT_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "createEmailDraft", 1)
    CREATEEMAILDRAFT_PARAMETER_1 = AppFunctionParameterMetadata("createEmailDraftParams",
        "androidx.appsearch.functions", "createEmailDraftParams",
        "CREATEEMAILDRAFT_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#createEmailDraft#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.CreateEmailDraftParams"))
    CREATEEMAILDRAFT_PARAMETERS = listOf(CREATEEMAILDRAFT_PARAMETER_1)
    CREATEEMAILDRAFT = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#createEmailDraft",
        "androidx.appsearch.functions", true, "CREATEEMAILDRAFT_DESCRIPTION_TEMPLATE",
        CREATEEMAILDRAFT_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#createEmailDraft#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.Email"))
    // sendEmail returns the same Email shape as createEmailDraft. The two differ only in id,
    // parameter name, description template name and params class (SendEmailParams against
    // CreateEmailDraftParams).
    SENDEMAIL_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "sendEmail", 1)
    SENDEMAIL_PARAMETER_1 = AppFunctionParameterMetadata("sendEmailParams", "androidx.appsearch.functions",
        "sendEmailParams", "SENDEMAIL_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#sendEmail#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.SendEmailParams"))
    SENDEMAIL_PARAMETERS = listOf(SENDEMAIL_PARAMETER_1)
    SENDEMAIL = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#sendEmail",
        "androidx.appsearch.functions", true, "SENDEMAIL_DESCRIPTION_TEMPLATE", SENDEMAIL_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#sendEmail#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.Email"))
    // "emailIds" has 8 with the flag set, and the return repeats that pair, matching the other
    // delete entries.
    DELETEEMAILS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "deleteEmails", 1)
    DELETEEMAILS_PARAMETER_1 = AppFunctionParameterMetadata("emailIds", "androidx.appsearch.functions",
        "emailIds", "DELETEEMAILS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#deleteEmails#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETEEMAILS_PARAMETERS = listOf(DELETEEMAILS_PARAMETER_1)
    DELETEEMAILS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#deleteEmails",
        "androidx.appsearch.functions", true, "DELETEEMAILS_DESCRIPTION_TEMPLATE", DELETEEMAILS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#deleteEmails#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    UPDATEEMAIL_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "updateEmail", 1)
    UPDATEEMAIL_PARAMETER_1 = AppFunctionParameterMetadata("updateEmailParams", "androidx.appsearch.functions",
        "updateEmailParams", "UPDATEEMAIL_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#updateEmail#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.UpdateEmailParams"))
    UPDATEEMAIL_PARAMETERS = listOf(UPDATEEMAIL_PARAMETER_1)
    UPDATEEMAIL = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#updateEmail",
        "androidx.appsearch.functions", true, "UPDATEEMAIL_DESCRIPTION_TEMPLATE", UPDATEEMAIL_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#updateEmail#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.Email"))
    SHOWEMAIL_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "showEmail", 1)
    SHOWEMAIL_PARAMETER_1 = AppFunctionParameterMetadata("emailId", "androidx.appsearch.functions", "emailId",
        "SHOWEMAIL_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#showEmail#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWEMAIL_PARAMETERS = listOf(SHOWEMAIL_PARAMETER_1)
    SHOWEMAIL = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#showEmail",
        "androidx.appsearch.functions", true, "SHOWEMAIL_DESCRIPTION_TEMPLATE", SHOWEMAIL_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#showEmail#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // This is the last email entry and the only one naming Account; it returns that class with the
    // flag set.
    FINDACCOUNTS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("email", "findAccounts", 1)
    FINDACCOUNTS_PARAMETER_1 = AppFunctionParameterMetadata("findAccountsParams",
        "androidx.appsearch.functions", "findAccountsParams", "FINDACCOUNTS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#findAccounts#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.email.FindAccountsParams"))
    FINDACCOUNTS_PARAMETERS = listOf(FINDACCOUNTS_PARAMETER_1)
    FINDACCOUNTS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.email#findAccounts",
        "androidx.appsearch.functions", true, "FINDACCOUNTS_DESCRIPTION_TEMPLATE", FINDACCOUNTS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.email#findAccounts#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.email.Account"))
    // The files block has find, show and content-uri entries. FINDFILES returns the File class
    // with the flag set.
    FINDFILES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("files", "findFiles", 1)
    FINDFILES_PARAMETER_1 = AppFunctionParameterMetadata("findFilesParams", "androidx.appsearch.functions",
        "findFilesParams", "FINDFILES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.files#findFiles#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.files.FindFilesParams"))
    FINDFILES_PARAMETERS = listOf(FINDFILES_PARAMETER_1)
    FINDFILES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.files#findFiles",
        "androidx.appsearch.functions", true, "FINDFILES_DESCRIPTION_TEMPLATE", FINDFILES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.files#findFiles#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.files.File"))
    // SHOWFILE takes "fileId" with 8 and the flag unset, and returns 9. That is the same one-id
    // show shape as SHOWEMAIL and the other show entries.
    SHOWFILE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("files", "showFile", 1)
    SHOWFILE_PARAMETER_1 = AppFunctionParameterMetadata("fileId", "androidx.appsearch.functions", "fileId",
        "SHOWFILE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.files#showFile#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWFILE_PARAMETERS = listOf(SHOWFILE_PARAMETER_1)
    SHOWFILE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.files#showFile",
        "androidx.appsearch.functions", true, "SHOWFILE_DESCRIPTION_TEMPLATE", SHOWFILE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.files#showFile#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // It takes "fileIds" (8, flag set) and returns types.Uri with the flag set, the same return
    // shape as GETHISTORIES. Its id sits under the files package while the class name sits under
    // types, so those two strings change independently.
    GETFILECONTENTURIS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("files", "getFileContentUris", 1)
    GETFILECONTENTURIS_PARAMETER_1 = AppFunctionParameterMetadata("fileIds", "androidx.appsearch.functions",
        "fileIds", "GETFILECONTENTURIS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.files#getFileContentUris#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETFILECONTENTURIS_PARAMETERS = listOf(GETFILECONTENTURIS_PARAMETER_1)
    GETFILECONTENTURIS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.files#getFileContentUris",
        "androidx.appsearch.functions", true, "GETFILECONTENTURIS_DESCRIPTION_TEMPLATE",
        GETFILECONTENTURIS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.files#getFileContentUris#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.types.Uri"))
    // FINDPLACES returns maps.Place with the flag set, the usual find shape.
    FINDPLACES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("maps", "findPlaces", 1)
    FINDPLACES_PARAMETER_1 = AppFunctionParameterMetadata("findPlacesParams", "androidx.appsearch.functions",
        "findPlacesParams", "FINDPLACES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.maps#findPlaces#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.maps.FindPlacesParams"))
    FINDPLACES_PARAMETERS = listOf(FINDPLACES_PARAMETER_1)
    FINDPLACES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.maps#findPlaces",
        "androidx.appsearch.functions", true, "FINDPLACES_DESCRIPTION_TEMPLATE", FINDPLACES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.maps#findPlaces#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.maps.Place"))
    // This is the one find entry whose return leaves the first flag unset. It names
    // DirectionsResult, where FINDPLACES sets the flag for Place.
    FINDDIRECTIONS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("maps", "findDirections", 1)
    FINDDIRECTIONS_PARAMETER_1 = AppFunctionParameterMetadata("findDirectionsParams",
        "androidx.appsearch.functions", "findDirectionsParams", "FINDDIRECTIONS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.maps#findDirections#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.maps.FindDirectionsParams"))
    FINDDIRECTIONS_PARAMETERS = listOf(FINDDIRECTIONS_PARAMETER_1)
    FINDDIRECTIONS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.maps#findDirections",
        "androidx.appsearch.functions", true, "FINDDIRECTIONS_DESCRIPTION_TEMPLATE", FINDDIRECTIONS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.maps#findDirections#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.maps.DirectionsResult"))
    // It takes SendMessageParams and returns Message with the flag unset.
    // CREATEANDSHOWMESSAGEDRAFT reuses the same SendMessageParams class name below.
    SENDMESSAGE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages", "sendMessage", 1)
    SENDMESSAGE_PARAMETER_1 = AppFunctionParameterMetadata("sendMessageParams", "androidx.appsearch.functions",
        "sendMessageParams", "SENDMESSAGE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#sendMessage#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.SendMessageParams"))
    SENDMESSAGE_PARAMETERS = listOf(SENDMESSAGE_PARAMETER_1)
    SENDMESSAGE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#sendMessage",
        "androidx.appsearch.functions", true, "SENDMESSAGE_DESCRIPTION_TEMPLATE", SENDMESSAGE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#sendMessage#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.Message"))
    // Its parameter is named "createAndShowMessageDraftParams", but its type names
    // SendMessageParams, so a rename of that class must touch both this entry and SENDMESSAGE. Its
    // return is 9 with no class, unlike SENDMESSAGE's Message.
    CREATEANDSHOWMESSAGEDRAFT_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages",
        "createAndShowMessageDraft", 1)
    CREATEANDSHOWMESSAGEDRAFT_PARAMETER_1 = AppFunctionParameterMetadata("createAndShowMessageDraftParams",
        "androidx.appsearch.functions", "createAndShowMessageDraftParams",
        "CREATEANDSHOWMESSAGEDRAFT_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#createAndShowMessageDraft#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.SendMessageParams"))
    CREATEANDSHOWMESSAGEDRAFT_PARAMETERS = listOf(CREATEANDSHOWMESSAGEDRAFT_PARAMETER_1)
    CREATEANDSHOWMESSAGEDRAFT = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#createAndShowMessageDraft",
        "androidx.appsearch.functions", true, "CREATEANDSHOWMESSAGEDRAFT_DESCRIPTION_TEMPLATE",
        CREATEANDSHOWMESSAGEDRAFT_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#createAndShowMessageDraft#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // FINDMESSAGES returns Message with the flag set. The same class with the flag unset is
    // returned by send, reply and forward.
    FINDMESSAGES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages", "findMessages", 1)
    FINDMESSAGES_PARAMETER_1 = AppFunctionParameterMetadata("findMessagesParams",
        "androidx.appsearch.functions", "findMessagesParams", "FINDMESSAGES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#findMessages#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.FindMessagesParams"))
    FINDMESSAGES_PARAMETERS = listOf(FINDMESSAGES_PARAMETER_1)
    FINDMESSAGES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#findMessages",
        "androidx.appsearch.functions", true, "FINDMESSAGES_DESCRIPTION_TEMPLATE", FINDMESSAGES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#findMessages#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.messages.Message"))
    // Reply and forward each take their own params class and return Message with the first flag
    // unset.
    REPLYMESSAGE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages", "replyMessage", 1)
    REPLYMESSAGE_PARAMETER_1 = AppFunctionParameterMetadata("replyMessageParams",
        "androidx.appsearch.functions", "replyMessageParams", "REPLYMESSAGE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#replyMessage#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.ReplyMessageParams"))
    REPLYMESSAGE_PARAMETERS = listOf(REPLYMESSAGE_PARAMETER_1)
    REPLYMESSAGE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#replyMessage",
        "androidx.appsearch.functions", true, "REPLYMESSAGE_DESCRIPTION_TEMPLATE", REPLYMESSAGE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#replyMessage#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.Message"))
    // "messageIds" follows the delete shape, with 8 and the flag set on both the parameter and the
    // return.
    DELETEMESSAGES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages", "deleteMessages", 1)
    DELETEMESSAGES_PARAMETER_1 = AppFunctionParameterMetadata("messageIds", "androidx.appsearch.functions",
        "messageIds", "DELETEMESSAGES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#deleteMessages#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETEMESSAGES_PARAMETERS = listOf(DELETEMESSAGES_PARAMETER_1)
    DELETEMESSAGES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#deleteMessages",
        "androidx.appsearch.functions", true, "DELETEMESSAGES_DESCRIPTION_TEMPLATE", DELETEMESSAGES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#deleteMessages#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    FORWARDMESSAGE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages", "forwardMessage", 1)
    FORWARDMESSAGE_PARAMETER_1 = AppFunctionParameterMetadata("forwardMessageParams",
        "androidx.appsearch.functions", "forwardMessageParams", "FORWARDMESSAGE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#forwardMessage#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.ForwardMessageParams"))
    FORWARDMESSAGE_PARAMETERS = listOf(FORWARDMESSAGE_PARAMETER_1)
    FORWARDMESSAGE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#forwardMessage",
        "androidx.appsearch.functions", true, "FORWARDMESSAGE_DESCRIPTION_TEMPLATE", FORWARDMESSAGE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#forwardMessage#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.messages.Message"))
    SHOWMESSAGE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("messages", "showMessage", 1)
    SHOWMESSAGE_PARAMETER_1 = AppFunctionParameterMetadata("messageId", "androidx.appsearch.functions",
        "messageId", "SHOWMESSAGE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#showMessage#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWMESSAGE_PARAMETERS = listOf(SHOWMESSAGE_PARAMETER_1)
    SHOWMESSAGE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.messages#showMessage",
        "androidx.appsearch.functions", true, "SHOWMESSAGE_DESCRIPTION_TEMPLATE", SHOWMESSAGE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.messages#showMessage#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // It returns MusicItem with the flag set. CREATEPERSONALPLAYLIST and UPDATEPERSONALPLAYLIST
    // below also name MusicItem, with the flag unset, so this file uses one class for both items
    // and playlists on return.
    FINDMUSICITEMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music", "findMusicItems", 1)
    FINDMUSICITEMS_PARAMETER_1 = AppFunctionParameterMetadata("findMusicItemsParams",
        "androidx.appsearch.functions", "findMusicItemsParams", "FINDMUSICITEMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#findMusicItems#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.music.FindMusicItemsParams"))
    FINDMUSICITEMS_PARAMETERS = listOf(FINDMUSICITEMS_PARAMETER_1)
    FINDMUSICITEMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#findMusicItems",
        "androidx.appsearch.functions", true, "FINDMUSICITEMS_DESCRIPTION_TEMPLATE", FINDMUSICITEMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#findMusicItems#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.music.MusicItem"))
    CREATEPERSONALPLAYLIST_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music",
        "createPersonalPlaylist", 1)
    CREATEPERSONALPLAYLIST_PARAMETER_1 = AppFunctionParameterMetadata("createPersonalPlaylistParams",
        "androidx.appsearch.functions", "createPersonalPlaylistParams",
        "CREATEPERSONALPLAYLIST_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#createPersonalPlaylist#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.music.CreatePersonalPlaylistParams"))
    CREATEPERSONALPLAYLIST_PARAMETERS = listOf(CREATEPERSONALPLAYLIST_PARAMETER_1)
    CREATEPERSONALPLAYLIST = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#createPersonalPlaylist",
        "androidx.appsearch.functions", true, "CREATEPERSONALPLAYLIST_DESCRIPTION_TEMPLATE",
        CREATEPERSONALPLAYLIST_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#createPersonalPlaylist#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.music.MusicItem"))
    UPDATEPERSONALPLAYLIST_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music",
        "updatePersonalPlaylist", 1)
    UPDATEPERSONALPLAYLIST_PARAMETER_1 = AppFunctionParameterMetadata("updatePersonalPlaylistParams",
        "androidx.appsearch.functions", "updatePersonalPlaylistParams",
        "UPDATEPERSONALPLAYLIST_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#updatePersonalPlaylist#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.music.UpdatePersonalPlaylistParams"))
    UPDATEPERSONALPLAYLIST_PARAMETERS = listOf(UPDATEPERSONALPLAYLIST_PARAMETER_1)
    UPDATEPERSONALPLAYLIST = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#updatePersonalPlaylist",
        "androidx.appsearch.functions", true, "UPDATEPERSONALPLAYLIST_DESCRIPTION_TEMPLATE",
        UPDATEPERSONALPLAYLIST_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#updatePersonalPlaylist#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.music.MusicItem"))
    // "playlistIds" matches the other delete parameters (8, flag set). Its return carries 0 with
    // the flag unset rather than repeating that 8 and flag pair.
    DELETEPERSONALPLAYLISTS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music",
        "deletePersonalPlaylists", 1)
    DELETEPERSONALPLAYLISTS_PARAMETER_1 = AppFunctionParameterMetadata("playlistIds",
        "androidx.appsearch.functions", "playlistIds", "DELETEPERSONALPLAYLISTS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#deletePersonalPlaylists#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETEPERSONALPLAYLISTS_PARAMETERS = listOf(DELETEPERSONALPLAYLISTS_PARAMETER_1)
    DELETEPERSONALPLAYLISTS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#deletePersonalPlaylists",
        "androidx.appsearch.functions", true, "DELETEPERSONALPLAYLISTS_DESCRIPTION_TEMPLATE",
        DELETEPERSONALPLAYLISTS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#deletePersonalPlaylists#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // It takes a single "musicItemId" with 8 and the flag unset, and returns 0 with no class.
    PLAYMUSICITEM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music", "playMusicItem", 1)
    PLAYMUSICITEM_PARAMETER_1 = AppFunctionParameterMetadata("musicItemId", "androidx.appsearch.functions",
        "musicItemId", "PLAYMUSICITEM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#playMusicItem#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    PLAYMUSICITEM_PARAMETERS = listOf(PLAYMUSICITEM_PARAMETER_1)
    PLAYMUSICITEM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#playMusicItem",
        "androidx.appsearch.functions", true, "PLAYMUSICITEM_DESCRIPTION_TEMPLATE", PLAYMUSICITEM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#playMusicItem#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // Show and play take the same parameter name "playlistId" and the same 8 with the flag unset.
    // Each still has its own parameter object and type id, and they differ on return: 9 for show,
    // 0 for play.
    SHOWPERSONALPLAYLIST_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music", "showPersonalPlaylist",
        1)
    SHOWPERSONALPLAYLIST_PARAMETER_1 = AppFunctionParameterMetadata("playlistId",
        "androidx.appsearch.functions", "playlistId", "SHOWPERSONALPLAYLIST_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#showPersonalPlaylist#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWPERSONALPLAYLIST_PARAMETERS = listOf(SHOWPERSONALPLAYLIST_PARAMETER_1)
    SHOWPERSONALPLAYLIST = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#showPersonalPlaylist",
        "androidx.appsearch.functions", true, "SHOWPERSONALPLAYLIST_DESCRIPTION_TEMPLATE",
        SHOWPERSONALPLAYLIST_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#showPersonalPlaylist#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    PLAYPERSONALPLAYLIST_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music", "playPersonalPlaylist",
        1)
    PLAYPERSONALPLAYLIST_PARAMETER_1 = AppFunctionParameterMetadata("playlistId",
        "androidx.appsearch.functions", "playlistId", "PLAYPERSONALPLAYLIST_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#playPersonalPlaylist#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    PLAYPERSONALPLAYLIST_PARAMETERS = listOf(PLAYPERSONALPLAYLIST_PARAMETER_1)
    PLAYPERSONALPLAYLIST = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#playPersonalPlaylist",
        "androidx.appsearch.functions", true, "PLAYPERSONALPLAYLIST_DESCRIPTION_TEMPLATE",
        PLAYPERSONALPLAYLIST_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#playPersonalPlaylist#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // This reads SHOWSTOPWATCH_PARAMETERS, so the clock block must stay earlier in init than the
    // music block.
    STOPMUSIC_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("music", "stopMusic", 1)
    STOPMUSIC_PARAMETERS = SHOWSTOPWATCH_PARAMETERS
    STOPMUSIC = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.music#stopMusic",
        "androidx.appsearch.functions", true, "STOPMUSIC_DESCRIPTION_TEMPLATE", STOPMUSIC_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.music#stopMusic#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // FINDNEARBYDEVICES returns nearbysharing.NearbyDevice with the flag set. Its key's category
    // keeps the underscore that the id package drops.
    FINDNEARBYDEVICES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("nearby_sharing",
        "findNearbyDevices", 1)
    FINDNEARBYDEVICES_PARAMETER_1 = AppFunctionParameterMetadata("findNearbyDevicesParams",
        "androidx.appsearch.functions", "findNearbyDevicesParams",
        "FINDNEARBYDEVICES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.nearbysharing#findNearbyDevices#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.nearbysharing.FindNearbyDevicesParams"))
    FINDNEARBYDEVICES_PARAMETERS = listOf(FINDNEARBYDEVICES_PARAMETER_1)
    FINDNEARBYDEVICES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.nearbysharing#findNearbyDevices",
        "androidx.appsearch.functions", true, "FINDNEARBYDEVICES_DESCRIPTION_TEMPLATE",
        FINDNEARBYDEVICES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.nearbysharing#findNearbyDevices#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.nearbysharing.NearbyDevice"))
    // It takes one params object and returns 0 with no class, the same return shape as
    // ADDTOBLOCKLIST.
    SHAREFILESTONEARBYDEVICE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("nearby_sharing",
        "shareFilesToNearbyDevice", 1)
    SHAREFILESTONEARBYDEVICE_PARAMETER_1 = AppFunctionParameterMetadata("shareFilesToNearbyDeviceParams",
        "androidx.appsearch.functions", "shareFilesToNearbyDeviceParams",
        "SHAREFILESTONEARBYDEVICE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.nearbysharing#shareFilesToNearbyDevice#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.nearbysharing.ShareFilesToNearbyDeviceParams"))
    SHAREFILESTONEARBYDEVICE_PARAMETERS = listOf(SHAREFILESTONEARBYDEVICE_PARAMETER_1)
    SHAREFILESTONEARBYDEVICE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.nearbysharing#shareFilesToNearbyDevice",
        "androidx.appsearch.functions", true, "SHAREFILESTONEARBYDEVICE_DESCRIPTION_TEMPLATE",
        SHAREFILESTONEARBYDEVICE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.nearbysharing#shareFilesToNearbyDevice#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // The notes block holds two kinds of item, notes and folders, each with find, create, update
    // and delete entries. Only notes have show, show-view and get entries.
    FINDNOTES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "findNotes", 1)
    FINDNOTES_PARAMETER_1 = AppFunctionParameterMetadata("findNotesParams", "androidx.appsearch.functions",
        "findNotesParams", "FINDNOTES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#findNotes#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.FindNotesParams"))
    FINDNOTES_PARAMETERS = listOf(FINDNOTES_PARAMETER_1)
    FINDNOTES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#findNotes",
        "androidx.appsearch.functions", true, "FINDNOTES_DESCRIPTION_TEMPLATE", FINDNOTES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#findNotes#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Note"))
    CREATENOTE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "createNote", 1)
    CREATENOTE_PARAMETER_1 = AppFunctionParameterMetadata("createNoteParams", "androidx.appsearch.functions",
        "createNoteParams", "CREATENOTE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#createNote#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.CreateNoteParams"))
    CREATENOTE_PARAMETERS = listOf(CREATENOTE_PARAMETER_1)
    CREATENOTE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#createNote",
        "androidx.appsearch.functions", true, "CREATENOTE_DESCRIPTION_TEMPLATE", CREATENOTE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#createNote#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Note"))
    UPDATENOTE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "updateNote", 1)
    UPDATENOTE_PARAMETER_1 = AppFunctionParameterMetadata("updateNoteParams", "androidx.appsearch.functions",
        "updateNoteParams", "UPDATENOTE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#updateNote#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.UpdateNoteParams"))
    UPDATENOTE_PARAMETERS = listOf(UPDATENOTE_PARAMETER_1)
    UPDATENOTE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#updateNote",
        "androidx.appsearch.functions", true, "UPDATENOTE_DESCRIPTION_TEMPLATE", UPDATENOTE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#updateNote#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Note"))
    // "noteIds" is used by both DELETENOTES and GETNOTES in separate objects. The delete return is
    // 8 with the flag set, while the get return names Note.
    DELETENOTES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "deleteNotes", 1)
    DELETENOTES_PARAMETER_1 = AppFunctionParameterMetadata("noteIds", "androidx.appsearch.functions", "noteIds",
        "DELETENOTES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#deleteNotes#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETENOTES_PARAMETERS = listOf(DELETENOTES_PARAMETER_1)
    DELETENOTES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#deleteNotes",
        "androidx.appsearch.functions", true, "DELETENOTES_DESCRIPTION_TEMPLATE", DELETENOTES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#deleteNotes#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    SHOWNOTE_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "showNote", 1)
    SHOWNOTE_PARAMETER_1 = AppFunctionParameterMetadata("noteId", "androidx.appsearch.functions", "noteId",
        "SHOWNOTE_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#showNote#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWNOTE_PARAMETERS = listOf(SHOWNOTE_PARAMETER_1)
    SHOWNOTE = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#showNote",
        "androidx.appsearch.functions", true, "SHOWNOTE_DESCRIPTION_TEMPLATE", SHOWNOTE_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#showNote#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // It shares "noteId" and the 8 with unset flag with SHOWNOTE, yet its return carries 10 where
    // SHOWNOTE's carries 9. The two keys differ only in function name.
    SHOWNOTEVIEW_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "showNoteView", 1)
    SHOWNOTEVIEW_PARAMETER_1 = AppFunctionParameterMetadata("noteId", "androidx.appsearch.functions", "noteId",
        "SHOWNOTEVIEW_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#showNoteView#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWNOTEVIEW_PARAMETERS = listOf(SHOWNOTEVIEW_PARAMETER_1)
    SHOWNOTEVIEW = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#showNoteView",
        "androidx.appsearch.functions", true, "SHOWNOTEVIEW_DESCRIPTION_TEMPLATE", SHOWNOTEVIEW_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#showNoteView#RETURN_TYPE",
            "androidx.appsearch.functions", 10, false, false, null))
    // Get by ids returns Note with the flag set, the same return shape as FINDNOTES. Here the get
    // entry comes after the show entries, and the map keeps that order when iterated.
    GETNOTES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "getNotes", 1)
    GETNOTES_PARAMETER_1 = AppFunctionParameterMetadata("noteIds", "androidx.appsearch.functions", "noteIds",
        "GETNOTES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#getNotes#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETNOTES_PARAMETERS = listOf(GETNOTES_PARAMETER_1)
    GETNOTES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#getNotes",
        "androidx.appsearch.functions", true, "GETNOTES_DESCRIPTION_TEMPLATE", GETNOTES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#getNotes#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Note"))
    // The folder entries name notes.Folder on return: find sets the flag, while create and update
    // leave it unset.
    FINDFOLDERS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "findFolders", 1)
    FINDFOLDERS_PARAMETER_1 = AppFunctionParameterMetadata("findFoldersParams", "androidx.appsearch.functions",
        "findFoldersParams", "FINDFOLDERS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#findFolders#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.FindFoldersParams"))
    FINDFOLDERS_PARAMETERS = listOf(FINDFOLDERS_PARAMETER_1)
    FINDFOLDERS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#findFolders",
        "androidx.appsearch.functions", true, "FINDFOLDERS_DESCRIPTION_TEMPLATE", FINDFOLDERS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#findFolders#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Folder"))
    CREATEFOLDER_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "createFolder", 1)
    CREATEFOLDER_PARAMETER_1 = AppFunctionParameterMetadata("createFolderParams",
        "androidx.appsearch.functions", "createFolderParams", "CREATEFOLDER_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#createFolder#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.CreateFolderParams"))
    CREATEFOLDER_PARAMETERS = listOf(CREATEFOLDER_PARAMETER_1)
    CREATEFOLDER = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#createFolder",
        "androidx.appsearch.functions", true, "CREATEFOLDER_DESCRIPTION_TEMPLATE", CREATEFOLDER_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#createFolder#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Folder"))
    UPDATEFOLDER_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "updateFolder", 1)
    UPDATEFOLDER_PARAMETER_1 = AppFunctionParameterMetadata("updateFolderParams",
        "androidx.appsearch.functions", "updateFolderParams", "UPDATEFOLDER_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#updateFolder#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.UpdateFolderParams"))
    UPDATEFOLDER_PARAMETERS = listOf(UPDATEFOLDER_PARAMETER_1)
    UPDATEFOLDER = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#updateFolder",
        "androidx.appsearch.functions", true, "UPDATEFOLDER_DESCRIPTION_TEMPLATE", UPDATEFOLDER_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#updateFolder#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.notes.Folder"))
    // "folderIds" follows the delete shape, with 8 and the flag set on both the parameter and the
    // return.
    DELETEFOLDERS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("notes", "deleteFolders", 1)
    DELETEFOLDERS_PARAMETER_1 = AppFunctionParameterMetadata("folderIds", "androidx.appsearch.functions",
        "folderIds", "DELETEFOLDERS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#deleteFolders#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETEFOLDERS_PARAMETERS = listOf(DELETEFOLDERS_PARAMETER_1)
    DELETEFOLDERS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.notes#deleteFolders",
        "androidx.appsearch.functions", true, "DELETEFOLDERS_DESCRIPTION_TEMPLATE", DELETEFOLDERS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.notes#deleteFolders#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    // The persons block starts with get rather than find. Because mapOf keeps the listed order,
    // iterating schemaFunctionMap yields GETPERSONS before FINDPERSONS.
    GETPERSONS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("persons", "getPersons", 1)
    GETPERSONS_PARAMETER_1 = AppFunctionParameterMetadata("personIds", "androidx.appsearch.functions",
        "personIds", "GETPERSONS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#getPersons#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETPERSONS_PARAMETERS = listOf(GETPERSONS_PARAMETER_1)
    GETPERSONS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.persons#getPersons",
        "androidx.appsearch.functions", true, "GETPERSONS_DESCRIPTION_TEMPLATE", GETPERSONS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#getPersons#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.persons.Person"))
    FINDPERSONS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("persons", "findPersons", 1)
    FINDPERSONS_PARAMETER_1 = AppFunctionParameterMetadata("findPersonsParams", "androidx.appsearch.functions",
        "findPersonsParams", "FINDPERSONS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#findPersons#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.persons.FindPersonsParams"))
    FINDPERSONS_PARAMETERS = listOf(FINDPERSONS_PARAMETER_1)
    FINDPERSONS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.persons#findPersons",
        "androidx.appsearch.functions", true, "FINDPERSONS_DESCRIPTION_TEMPLATE", FINDPERSONS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#findPersons#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.persons.Person"))
    // CREATEPERSON and UPDATEPERSON both return Person with the flag unset. In this block
    // SHOWPERSON sits between them, in both init and the map.
    CREATEPERSON_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("persons", "createPerson", 1)
    CREATEPERSON_PARAMETER_1 = AppFunctionParameterMetadata("createPersonParams",
        "androidx.appsearch.functions", "createPersonParams", "CREATEPERSON_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#createPerson#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.persons.CreatePersonParams"))
    CREATEPERSON_PARAMETERS = listOf(CREATEPERSON_PARAMETER_1)
    CREATEPERSON = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.persons#createPerson",
        "androidx.appsearch.functions", true, "CREATEPERSON_DESCRIPTION_TEMPLATE", CREATEPERSON_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#createPerson#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.persons.Person"))
    SHOWPERSON_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("persons", "showPerson", 1)
    SHOWPERSON_PARAMETER_1 = AppFunctionParameterMetadata("personId", "androidx.appsearch.functions",
        "personId", "SHOWPERSON_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#showPerson#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWPERSON_PARAMETERS = listOf(SHOWPERSON_PARAMETER_1)
    SHOWPERSON = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.persons#showPerson",
        "androidx.appsearch.functions", true, "SHOWPERSON_DESCRIPTION_TEMPLATE", SHOWPERSON_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#showPerson#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    UPDATEPERSON_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("persons", "updatePerson", 1)
    UPDATEPERSON_PARAMETER_1 = AppFunctionParameterMetadata("updatePersonParams",
        "androidx.appsearch.functions", "updatePersonParams", "UPDATEPERSON_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#updatePerson#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.persons.UpdatePersonParams"))
    UPDATEPERSON_PARAMETERS = listOf(UPDATEPERSON_PARAMETER_1)
    UPDATEPERSON = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.persons#updatePerson",
        "androidx.appsearch.functions", true, "UPDATEPERSON_DESCRIPTION_TEMPLATE", UPDATEPERSON_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#updatePerson#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.persons.Person"))
    // DELETEPERSONS reuses the name "personIds" from GETPERSONS in a separate object, with its own
    // type id.
    DELETEPERSONS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("persons", "deletePersons", 1)
    DELETEPERSONS_PARAMETER_1 = AppFunctionParameterMetadata("personIds", "androidx.appsearch.functions",
        "personIds", "DELETEPERSONS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#deletePersons#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETEPERSONS_PARAMETERS = listOf(DELETEPERSONS_PARAMETER_1)
    DELETEPERSONS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.persons#deletePersons",
        "androidx.appsearch.functions", true, "DELETEPERSONS_DESCRIPTION_TEMPLATE", DELETEPERSONS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.persons#deletePersons#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    // FINDCALLRECORDS returns phone.CallRecord with the flag set. SHOWCALLRECORD and
    // DELETECALLRECORDS take CallRecord ids rather than naming that class.
    FINDCALLRECORDS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "findCallRecords", 1)
    FINDCALLRECORDS_PARAMETER_1 = AppFunctionParameterMetadata("findCallRecordsParams",
        "androidx.appsearch.functions", "findCallRecordsParams",
        "FINDCALLRECORDS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#findCallRecords#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.phone.FindCallRecordsParams"))
    FINDCALLRECORDS_PARAMETERS = listOf(FINDCALLRECORDS_PARAMETER_1)
    FINDCALLRECORDS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#findCallRecords",
        "androidx.appsearch.functions", true, "FINDCALLRECORDS_DESCRIPTION_TEMPLATE",
        FINDCALLRECORDS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#findCallRecords#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.phone.CallRecord"))
    // It takes a MakeCallParams object and returns 9 with no class, the show return shape, rather
    // than a Call.
    MAKECALL_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "makeCall", 1)
    MAKECALL_PARAMETER_1 = AppFunctionParameterMetadata("makeCallParams", "androidx.appsearch.functions",
        "makeCallParams", "MAKECALL_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#makeCall#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.phone.MakeCallParams"))
    MAKECALL_PARAMETERS = listOf(MAKECALL_PARAMETER_1)
    MAKECALL = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#makeCall",
        "androidx.appsearch.functions", true, "MAKECALL_DESCRIPTION_TEMPLATE", MAKECALL_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#makeCall#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    DELETECALLRECORDS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "deleteCallRecords", 1)
    DELETECALLRECORDS_PARAMETER_1 = AppFunctionParameterMetadata("callRecordIds",
        "androidx.appsearch.functions", "callRecordIds", "DELETECALLRECORDS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#deleteCallRecords#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETECALLRECORDS_PARAMETERS = listOf(DELETECALLRECORDS_PARAMETER_1)
    DELETECALLRECORDS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#deleteCallRecords",
        "androidx.appsearch.functions", true, "DELETECALLRECORDS_DESCRIPTION_TEMPLATE",
        DELETECALLRECORDS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#deleteCallRecords#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    // It returns the Call class with the flag unset. REJECTCALL returns the same class and flag
    // but takes no parameter.
    ACCEPTCALL_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "acceptCall", 1)
    ACCEPTCALL_PARAMETER_1 = AppFunctionParameterMetadata("acceptCallParams", "androidx.appsearch.functions",
        "acceptCallParams", "ACCEPTCALL_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#acceptCall#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.phone.AcceptCallParams"))
    ACCEPTCALL_PARAMETERS = listOf(ACCEPTCALL_PARAMETER_1)
    ACCEPTCALL = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#acceptCall",
        "androidx.appsearch.functions", true, "ACCEPTCALL_DESCRIPTION_TEMPLATE", ACCEPTCALL_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#acceptCall#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.phone.Call"))
    // This reads STOPMUSIC_PARAMETERS. Its record is the only parameterless one whose return names
    // a class.
    REJECTCALL_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "rejectCall", 1)
    REJECTCALL_PARAMETERS = STOPMUSIC_PARAMETERS
    REJECTCALL = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#rejectCall",
        "androidx.appsearch.functions", true, "REJECTCALL_DESCRIPTION_TEMPLATE", REJECTCALL_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#rejectCall#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.phone.Call"))
    SHOWCALLRECORD_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "showCallRecord", 1)
    SHOWCALLRECORD_PARAMETER_1 = AppFunctionParameterMetadata("callRecordId", "androidx.appsearch.functions",
        "callRecordId", "SHOWCALLRECORD_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#showCallRecord#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWCALLRECORD_PARAMETERS = listOf(SHOWCALLRECORD_PARAMETER_1)
    SHOWCALLRECORD = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#showCallRecord",
        "androidx.appsearch.functions", true, "SHOWCALLRECORD_DESCRIPTION_TEMPLATE", SHOWCALLRECORD_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#showCallRecord#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // It takes AddToBlocklistParams and returns 0 with no class.
    ADDTOBLOCKLIST_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("phone", "addToBlocklist", 1)
    ADDTOBLOCKLIST_PARAMETER_1 = AppFunctionParameterMetadata("addToBlocklistParams",
        "androidx.appsearch.functions", "addToBlocklistParams", "ADDTOBLOCKLIST_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#addToBlocklist#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.phone.AddToBlocklistParams"))
    ADDTOBLOCKLIST_PARAMETERS = listOf(ADDTOBLOCKLIST_PARAMETER_1)
    ADDTOBLOCKLIST = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.phone#addToBlocklist",
        "androidx.appsearch.functions", true, "ADDTOBLOCKLIST_DESCRIPTION_TEMPLATE", ADDTOBLOCKLIST_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.phone#addToBlocklist#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // In the photos block, MediaItem is returned by find (flag set) and by update, straighten and
    // set-filter (flag unset).
    FINDMEDIAITEMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "findMediaItems", 1)
    FINDMEDIAITEMS_PARAMETER_1 = AppFunctionParameterMetadata("findMediaItemsParams",
        "androidx.appsearch.functions", "findMediaItemsParams", "FINDMEDIAITEMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#findMediaItems#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.FindMediaItemsParams"))
    FINDMEDIAITEMS_PARAMETERS = listOf(FINDMEDIAITEMS_PARAMETER_1)
    FINDMEDIAITEMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#findMediaItems",
        "androidx.appsearch.functions", true, "FINDMEDIAITEMS_DESCRIPTION_TEMPLATE", FINDMEDIAITEMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#findMediaItems#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.photos.MediaItem"))
    UPDATEMEDIAITEM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "updateMediaItem", 1)
    UPDATEMEDIAITEM_PARAMETER_1 = AppFunctionParameterMetadata("updateMediaItemParams",
        "androidx.appsearch.functions", "updateMediaItemParams",
        "UPDATEMEDIAITEM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#updateMediaItem#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.UpdateMediaItemParams"))
    UPDATEMEDIAITEM_PARAMETERS = listOf(UPDATEMEDIAITEM_PARAMETER_1)
    UPDATEMEDIAITEM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#updateMediaItem",
        "androidx.appsearch.functions", true, "UPDATEMEDIAITEM_DESCRIPTION_TEMPLATE",
        UPDATEMEDIAITEM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#updateMediaItem#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.MediaItem"))
    // The parameter name "straightenMediaItemParams" and the class StraightenMediaItemParams are
    // repeated exactly by SHOWMEDIAITEMSTRAIGHTENEDITOR. Only the ids, the description template
    // names and the returns differ: MediaItem here, 9 there.
    STRAIGHTENMEDIAITEM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "straightenMediaItem",
        1)
    STRAIGHTENMEDIAITEM_PARAMETER_1 = AppFunctionParameterMetadata("straightenMediaItemParams",
        "androidx.appsearch.functions", "straightenMediaItemParams",
        "STRAIGHTENMEDIAITEM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#straightenMediaItem#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.StraightenMediaItemParams"))
    STRAIGHTENMEDIAITEM_PARAMETERS = listOf(STRAIGHTENMEDIAITEM_PARAMETER_1)
    STRAIGHTENMEDIAITEM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#straightenMediaItem",
        "androidx.appsearch.functions", true, "STRAIGHTENMEDIAITEM_DESCRIPTION_TEMPLATE",
        STRAIGHTENMEDIAITEM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#straightenMediaItem#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.MediaItem"))
    SHOWMEDIAITEMSTRAIGHTENEDITOR_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos",
        "showMediaItemStraightenEditor", 1)
    // This is a separate object from STRAIGHTENMEDIAITEM_PARAMETER_1 that repeats its name and
    // class name. Editing those strings in one entry does not change the other, so both must be
    // edited together to keep them matching.
    SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETER_1 = AppFunctionParameterMetadata("straightenMediaItemParams",
        "androidx.appsearch.functions", "straightenMediaItemParams",
        "SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItemStraightenEditor#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.StraightenMediaItemParams"))
    SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETERS = listOf(SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETER_1)
    SHOWMEDIAITEMSTRAIGHTENEDITOR = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItemStraightenEditor",
        "androidx.appsearch.functions", true, "SHOWMEDIAITEMSTRAIGHTENEDITOR_DESCRIPTION_TEMPLATE",
        SHOWMEDIAITEMSTRAIGHTENEDITOR_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItemStraightenEditor#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // The parameter name "setMediaItemFilterParams" and the class SetMediaItemFilterParams are
    // repeated by SHOWMEDIAITEMFILTEREDITOR. This entry returns MediaItem; the editor returns 9.
    SETMEDIAITEMFILTER_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "setMediaItemFilter", 1)
    SETMEDIAITEMFILTER_PARAMETER_1 = AppFunctionParameterMetadata("setMediaItemFilterParams",
        "androidx.appsearch.functions", "setMediaItemFilterParams",
        "SETMEDIAITEMFILTER_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#setMediaItemFilter#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.SetMediaItemFilterParams"))
    SETMEDIAITEMFILTER_PARAMETERS = listOf(SETMEDIAITEMFILTER_PARAMETER_1)
    SETMEDIAITEMFILTER = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#setMediaItemFilter",
        "androidx.appsearch.functions", true, "SETMEDIAITEMFILTER_DESCRIPTION_TEMPLATE",
        SETMEDIAITEMFILTER_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#setMediaItemFilter#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.MediaItem"))
    SHOWMEDIAITEMFILTEREDITOR_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos",
        "showMediaItemFilterEditor", 1)
    // This parameter mirrors SETMEDIAITEMFILTER_PARAMETER_1 string for string except for the type
    // id and the description template name.
    SHOWMEDIAITEMFILTEREDITOR_PARAMETER_1 = AppFunctionParameterMetadata("setMediaItemFilterParams",
        "androidx.appsearch.functions", "setMediaItemFilterParams",
        "SHOWMEDIAITEMFILTEREDITOR_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItemFilterEditor#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.SetMediaItemFilterParams"))
    SHOWMEDIAITEMFILTEREDITOR_PARAMETERS = listOf(SHOWMEDIAITEMFILTEREDITOR_PARAMETER_1)
    SHOWMEDIAITEMFILTEREDITOR = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItemFilterEditor",
        "androidx.appsearch.functions", true, "SHOWMEDIAITEMFILTEREDITOR_DESCRIPTION_TEMPLATE",
        SHOWMEDIAITEMFILTEREDITOR_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItemFilterEditor#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // SHOWMEDIAITEM takes a single "mediaItemId" with 8 and the flag unset, and returns 9.
    SHOWMEDIAITEM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "showMediaItem", 1)
    SHOWMEDIAITEM_PARAMETER_1 = AppFunctionParameterMetadata("mediaItemId", "androidx.appsearch.functions",
        "mediaItemId", "SHOWMEDIAITEM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItem#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWMEDIAITEM_PARAMETERS = listOf(SHOWMEDIAITEM_PARAMETER_1)
    SHOWMEDIAITEM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItem",
        "androidx.appsearch.functions", true, "SHOWMEDIAITEM_DESCRIPTION_TEMPLATE", SHOWMEDIAITEM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showMediaItem#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // It takes "mediaItemIds" (8, flag set) and returns types.Uri with the flag set, the shape
    // shared with the other content-uri entries and GETHISTORIES.
    GETMEDIAITEMCONTENTURIS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos",
        "getMediaItemContentUris", 1)
    GETMEDIAITEMCONTENTURIS_PARAMETER_1 = AppFunctionParameterMetadata("mediaItemIds",
        "androidx.appsearch.functions", "mediaItemIds",
        "GETMEDIAITEMCONTENTURIS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#getMediaItemContentUris#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETMEDIAITEMCONTENTURIS_PARAMETERS = listOf(GETMEDIAITEMCONTENTURIS_PARAMETER_1)
    GETMEDIAITEMCONTENTURIS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#getMediaItemContentUris",
        "androidx.appsearch.functions", true, "GETMEDIAITEMCONTENTURIS_DESCRIPTION_TEMPLATE",
        GETMEDIAITEMCONTENTURIS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#getMediaItemContentUris#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.types.Uri"))
    // Albums have find, create, update and show entries. The map holds no key for an album delete,
    // so a lookup for one returns null.
    FINDALBUMS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "findAlbums", 1)
    FINDALBUMS_PARAMETER_1 = AppFunctionParameterMetadata("findAlbumsParams", "androidx.appsearch.functions",
        "findAlbumsParams", "FINDALBUMS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#findAlbums#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.FindAlbumsParams"))
    FINDALBUMS_PARAMETERS = listOf(FINDALBUMS_PARAMETER_1)
    FINDALBUMS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#findAlbums",
        "androidx.appsearch.functions", true, "FINDALBUMS_DESCRIPTION_TEMPLATE", FINDALBUMS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#findAlbums#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.photos.Album"))
    CREATEALBUM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "createAlbum", 1)
    CREATEALBUM_PARAMETER_1 = AppFunctionParameterMetadata("createAlbumParams", "androidx.appsearch.functions",
        "createAlbumParams", "CREATEALBUM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#createAlbum#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.CreateAlbumParams"))
    CREATEALBUM_PARAMETERS = listOf(CREATEALBUM_PARAMETER_1)
    CREATEALBUM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#createAlbum",
        "androidx.appsearch.functions", true, "CREATEALBUM_DESCRIPTION_TEMPLATE", CREATEALBUM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#createAlbum#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.Album"))
    UPDATEALBUM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "updateAlbum", 1)
    UPDATEALBUM_PARAMETER_1 = AppFunctionParameterMetadata("updateAlbumParams", "androidx.appsearch.functions",
        "updateAlbumParams", "UPDATEALBUM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#updateAlbum#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.UpdateAlbumParams"))
    UPDATEALBUM_PARAMETERS = listOf(UPDATEALBUM_PARAMETER_1)
    UPDATEALBUM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#updateAlbum",
        "androidx.appsearch.functions", true, "UPDATEALBUM_DESCRIPTION_TEMPLATE", UPDATEALBUM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#updateAlbum#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.photos.Album"))
    // SHOWALBUM takes a single "albumId" and returns 9, the same shape as SHOWMEDIAITEM.
    SHOWALBUM_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("photos", "showAlbum", 1)
    SHOWALBUM_PARAMETER_1 = AppFunctionParameterMetadata("albumId", "androidx.appsearch.functions", "albumId",
        "SHOWALBUM_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showAlbum#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWALBUM_PARAMETERS = listOf(SHOWALBUM_PARAMETER_1)
    SHOWALBUM = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.photos#showAlbum",
        "androidx.appsearch.functions", true, "SHOWALBUM_DESCRIPTION_TEMPLATE", SHOWALBUM_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.photos#showAlbum#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // The tasks block repeats the two-kind shape of the notes block: tasks and task categories,
    // each with find, create, update, delete and show. Only tasks have a get entry.
    FINDTASKS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "findTasks", 1)
    FINDTASKS_PARAMETER_1 = AppFunctionParameterMetadata("findTasksParams", "androidx.appsearch.functions",
        "findTasksParams", "FINDTASKS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#findTasks#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.FindTasksParams"))
    FINDTASKS_PARAMETERS = listOf(FINDTASKS_PARAMETER_1)
    FINDTASKS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#findTasks",
        "androidx.appsearch.functions", true, "FINDTASKS_DESCRIPTION_TEMPLATE", FINDTASKS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#findTasks#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.Task"))
    // GETTASKS and DELETETASKS both use the name "taskIds" in separate objects. The get return
    // names Task with the flag set; the delete return is 8 with the flag set.
    GETTASKS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "getTasks", 1)
    GETTASKS_PARAMETER_1 = AppFunctionParameterMetadata("taskIds", "androidx.appsearch.functions", "taskIds",
        "GETTASKS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#getTasks#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETTASKS_PARAMETERS = listOf(GETTASKS_PARAMETER_1)
    GETTASKS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#getTasks",
        "androidx.appsearch.functions", true, "GETTASKS_DESCRIPTION_TEMPLATE", GETTASKS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#getTasks#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.Task"))
    CREATETASK_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "createTask", 1)
    CREATETASK_PARAMETER_1 = AppFunctionParameterMetadata("createTaskParams", "androidx.appsearch.functions",
        "createTaskParams", "CREATETASK_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#createTask#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.CreateTaskParams"))
    CREATETASK_PARAMETERS = listOf(CREATETASK_PARAMETER_1)
    CREATETASK = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#createTask",
        "androidx.appsearch.functions", true, "CREATETASK_DESCRIPTION_TEMPLATE", CREATETASK_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#createTask#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.Task"))
    UPDATETASK_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "updateTask", 1)
    UPDATETASK_PARAMETER_1 = AppFunctionParameterMetadata("updateTaskParams", "androidx.appsearch.functions",
        "updateTaskParams", "UPDATETASK_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#updateTask#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.UpdateTaskParams"))
    UPDATETASK_PARAMETERS = listOf(UPDATETASK_PARAMETER_1)
    UPDATETASK = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#updateTask",
        "androidx.appsearch.functions", true, "UPDATETASK_DESCRIPTION_TEMPLATE", UPDATETASK_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#updateTask#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.Task"))
    DELETETASKS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "deleteTasks", 1)
    DELETETASKS_PARAMETER_1 = AppFunctionParameterMetadata("taskIds", "androidx.appsearch.functions", "taskIds",
        "DELETETASKS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#deleteTasks#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETETASKS_PARAMETERS = listOf(DELETETASKS_PARAMETER_1)
    DELETETASKS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#deleteTasks",
        "androidx.appsearch.functions", true, "DELETETASKS_DESCRIPTION_TEMPLATE", DELETETASKS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#deleteTasks#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    SHOWTASK_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "showTask", 1)
    SHOWTASK_PARAMETER_1 = AppFunctionParameterMetadata("taskId", "androidx.appsearch.functions", "taskId",
        "SHOWTASK_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#showTask#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWTASK_PARAMETERS = listOf(SHOWTASK_PARAMETER_1)
    SHOWTASK = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#showTask",
        "androidx.appsearch.functions", true, "SHOWTASK_DESCRIPTION_TEMPLATE", SHOWTASK_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#showTask#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // Task categories return tasks.TaskCategory: find sets the flag, while create and update leave
    // it unset.
    FINDTASKCATEGORIES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "findTaskCategories", 1)
    FINDTASKCATEGORIES_PARAMETER_1 = AppFunctionParameterMetadata("findTaskCategoriesParams",
        "androidx.appsearch.functions", "findTaskCategoriesParams",
        "FINDTASKCATEGORIES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#findTaskCategories#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.FindTaskCategoriesParams"))
    FINDTASKCATEGORIES_PARAMETERS = listOf(FINDTASKCATEGORIES_PARAMETER_1)
    FINDTASKCATEGORIES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#findTaskCategories",
        "androidx.appsearch.functions", true, "FINDTASKCATEGORIES_DESCRIPTION_TEMPLATE",
        FINDTASKCATEGORIES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#findTaskCategories#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.TaskCategory"))
    CREATETASKCATEGORY_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "createTaskCategory", 1)
    CREATETASKCATEGORY_PARAMETER_1 = AppFunctionParameterMetadata("createTaskCategoryParams",
        "androidx.appsearch.functions", "createTaskCategoryParams",
        "CREATETASKCATEGORY_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#createTaskCategory#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.CreateTaskCategoryParams"))
    CREATETASKCATEGORY_PARAMETERS = listOf(CREATETASKCATEGORY_PARAMETER_1)
    CREATETASKCATEGORY = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#createTaskCategory",
        "androidx.appsearch.functions", true, "CREATETASKCATEGORY_DESCRIPTION_TEMPLATE",
        CREATETASKCATEGORY_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#createTaskCategory#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.TaskCategory"))
    UPDATETASKCATEGORY_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "updateTaskCategory", 1)
    UPDATETASKCATEGORY_PARAMETER_1 = AppFunctionParameterMetadata("updateTaskCategoryParams",
        "androidx.appsearch.functions", "updateTaskCategoryParams",
        "UPDATETASKCATEGORY_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#updateTaskCategory#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.UpdateTaskCategoryParams"))
    UPDATETASKCATEGORY_PARAMETERS = listOf(UPDATETASKCATEGORY_PARAMETER_1)
    UPDATETASKCATEGORY = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#updateTaskCategory",
        "androidx.appsearch.functions", true, "UPDATETASKCATEGORY_DESCRIPTION_TEMPLATE",
        UPDATETASKCATEGORY_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#updateTaskCategory#RETURN_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.tasks.TaskCategory"))
    // "taskCategoryIds" follows the delete shape, with 8 and the flag set on both the parameter
    // and the return.
    DELETETASKCATEGORIES_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "deleteTaskCategories",
        1)
    DELETETASKCATEGORIES_PARAMETER_1 = AppFunctionParameterMetadata("taskCategoryIds",
        "androidx.appsearch.functions", "taskCategoryIds",
        "DELETETASKCATEGORIES_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#deleteTaskCategories#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    DELETETASKCATEGORIES_PARAMETERS = listOf(DELETETASKCATEGORIES_PARAMETER_1)
    DELETETASKCATEGORIES = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#deleteTaskCategories",
        "androidx.appsearch.functions", true, "DELETETASKCATEGORIES_DESCRIPTION_TEMPLATE",
        DELETETASKCATEGORIES_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#deleteTaskCategories#RETURN_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    SHOWTASKCATEGORY_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("tasks", "showTaskCategory", 1)
    SHOWTASKCATEGORY_PARAMETER_1 = AppFunctionParameterMetadata("taskCategoryId",
        "androidx.appsearch.functions", "taskCategoryId", "SHOWTASKCATEGORY_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#showTaskCategory#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    SHOWTASKCATEGORY_PARAMETERS = listOf(SHOWTASKCATEGORY_PARAMETER_1)
    SHOWTASKCATEGORY = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.tasks#showTaskCategory",
        "androidx.appsearch.functions", true, "SHOWTASKCATEGORY_DESCRIPTION_TEMPLATE",
        SHOWTASKCATEGORY_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.tasks#showTaskCategory#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // In the video block, get by "transcriptIds" returns Transcript with the flag set. It is the
    // only get entry in this block.
    GETTRANSCRIPTS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("video", "getTranscripts", 1)
    GETTRANSCRIPTS_PARAMETER_1 = AppFunctionParameterMetadata("transcriptIds", "androidx.appsearch.functions",
        "transcriptIds", "GETTRANSCRIPTS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#getTranscripts#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETTRANSCRIPTS_PARAMETERS = listOf(GETTRANSCRIPTS_PARAMETER_1)
    GETTRANSCRIPTS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.video#getTranscripts",
        "androidx.appsearch.functions", true, "GETTRANSCRIPTS_DESCRIPTION_TEMPLATE", GETTRANSCRIPTS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#getTranscripts#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.video.Transcript"))
    // It returns 9 where PLAYMUSICITEM returns 0, though both take one id with 8 and the flag
    // unset.
    PLAYVIDEO_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("video", "playVideo", 1)
    PLAYVIDEO_PARAMETER_1 = AppFunctionParameterMetadata("videoId", "androidx.appsearch.functions", "videoId",
        "PLAYVIDEO_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#playVideo#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, false, false, null))
    PLAYVIDEO_PARAMETERS = listOf(PLAYVIDEO_PARAMETER_1)
    PLAYVIDEO = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.video#playVideo",
        "androidx.appsearch.functions", true, "PLAYVIDEO_DESCRIPTION_TEMPLATE", PLAYVIDEO_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#playVideo#RETURN_TYPE",
            "androidx.appsearch.functions", 9, false, false, null))
    // This is the last link in the empty-list chain. It reads REJECTCALL_PARAMETERS, so the phone
    // block must run before it in init.
    STOPVIDEO_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("video", "stopVideo", 1)
    STOPVIDEO_PARAMETERS = REJECTCALL_PARAMETERS
    STOPVIDEO = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.video#stopVideo",
        "androidx.appsearch.functions", true, "STOPVIDEO_DESCRIPTION_TEMPLATE", STOPVIDEO_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#stopVideo#RETURN_TYPE",
            "androidx.appsearch.functions", 0, false, false, null))
    // FINDVIDEOS returns video.VideoItem with the flag set, the usual find shape.
    FINDVIDEOS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("video", "findVideos", 1)
    FINDVIDEOS_PARAMETER_1 = AppFunctionParameterMetadata("findVideosParams", "androidx.appsearch.functions",
        "findVideosParams", "FINDVIDEOS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#findVideos#PARAMETER_TYPE",
            "androidx.appsearch.functions", 3, false, false,
            "com.google.android.appfunctions.schema.common.v1.video.FindVideosParams"))
    FINDVIDEOS_PARAMETERS = listOf(FINDVIDEOS_PARAMETER_1)
    FINDVIDEOS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.video#findVideos",
        "androidx.appsearch.functions", true, "FINDVIDEOS_DESCRIPTION_TEMPLATE", FINDVIDEOS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#findVideos#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.video.VideoItem"))
    // This is the last entry built before the map. It takes "videoIds" and returns types.Uri with
    // the flag set.
    GETVIDEOCONTENTURIS_SCHEMA_KEY = SchemaFunctionInventory.SchemaFunctionKey("video", "getVideoContentUris",
        1)
    GETVIDEOCONTENTURIS_PARAMETER_1 = AppFunctionParameterMetadata("videoIds", "androidx.appsearch.functions",
        "videoIds", "GETVIDEOCONTENTURIS_PARAMETER_DESCRIPTION_TEMPLATE",
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#getVideoContentUris#PARAMETER_TYPE",
            "androidx.appsearch.functions", 8, true, false, null))
    GETVIDEOCONTENTURIS_PARAMETERS = listOf(GETVIDEOCONTENTURIS_PARAMETER_1)
    GETVIDEOCONTENTURIS = AppFunctionMetadata("com.google.android.appfunctions.schema.common.v1.video#getVideoContentUris",
        "androidx.appsearch.functions", true, "GETVIDEOCONTENTURIS_DESCRIPTION_TEMPLATE",
        GETVIDEOCONTENTURIS_PARAMETERS,
        AppFunctionDataTypeMetadata("com.google.android.appfunctions.schema.common.v1.video#getVideoContentUris#RETURN_TYPE",
            "androidx.appsearch.functions", 3, true, false,
            "com.google.android.appfunctions.schema.common.v1.types.Uri"))
    // Each key is paired with its record by Kotlin's "to". mapOf keeps the listed order when the
    // map is iterated, and a later pair replaces an earlier one whose key is equal, with no error,
    // so a copied key would quietly drop an entry. For example, looking up a key built as
    // ("clock", "findAlarms", 1) yields FINDALARMS, provided SchemaFunctionKey compares by its
    // fields. A key absent from this list, such as one whose third value is not 1, yields null.
    schemaFunctionMap = mapOf(SHOWSITE_SCHEMA_KEY to SHOWSITE,
        SHOWBOOKMARK_SCHEMA_KEY to SHOWBOOKMARK,
        GETHISTORIES_SCHEMA_KEY to GETHISTORIES,
        FINDBOOKMARKS_SCHEMA_KEY to FINDBOOKMARKS,
        CREATEBOOKMARK_SCHEMA_KEY to CREATEBOOKMARK,
        UPDATEBOOKMARK_SCHEMA_KEY to UPDATEBOOKMARK,
        DELETEBOOKMARKS_SCHEMA_KEY to DELETEBOOKMARKS,
        FINDTABS_SCHEMA_KEY to FINDTABS,
        SHOWTAB_SCHEMA_KEY to SHOWTAB,
        CLOSETABS_SCHEMA_KEY to CLOSETABS,
        FINDEVENTS_SCHEMA_KEY to FINDEVENTS,
        GETEVENTS_SCHEMA_KEY to GETEVENTS,
        CREATEEVENT_SCHEMA_KEY to CREATEEVENT,
        UPDATEEVENT_SCHEMA_KEY to UPDATEEVENT,
        DELETEEVENTS_SCHEMA_KEY to DELETEEVENTS,
        SHOWEVENT_SCHEMA_KEY to SHOWEVENT,
        SCANDOCUMENT_SCHEMA_KEY to SCANDOCUMENT,
        TAKEPHOTO_SCHEMA_KEY to TAKEPHOTO,
        CREATEALARM_SCHEMA_KEY to CREATEALARM,
        CREATEALARMS_SCHEMA_KEY to CREATEALARMS,
        FINDALARMS_SCHEMA_KEY to FINDALARMS,
        GETALARMS_SCHEMA_KEY to GETALARMS,
        UPDATEALARM_SCHEMA_KEY to UPDATEALARM,
        DELETEALARMS_SCHEMA_KEY to DELETEALARMS,
        SHOWALARM_SCHEMA_KEY to SHOWALARM,
        CREATETIMER_SCHEMA_KEY to CREATETIMER,
        CREATETIMERS_SCHEMA_KEY to CREATETIMERS,
        FINDTIMERS_SCHEMA_KEY to FINDTIMERS,
        GETTIMERS_SCHEMA_KEY to GETTIMERS,
        UPDATETIMER_SCHEMA_KEY to UPDATETIMER,
        DELETETIMERS_SCHEMA_KEY to DELETETIMERS,
        SHOWTIMER_SCHEMA_KEY to SHOWTIMER,
        STARTSTOPWATCH_SCHEMA_KEY to STARTSTOPWATCH,
        STOPSTOPWATCH_SCHEMA_KEY to STOPSTOPWATCH,
        RESETSTOPWATCH_SCHEMA_KEY to RESETSTOPWATCH,
        SHOWSTOPWATCH_SCHEMA_KEY to SHOWSTOPWATCH,
        FINDEMAILS_SCHEMA_KEY to FINDEMAILS,
        CREATEEMAILDRAFT_SCHEMA_KEY to CREATEEMAILDRAFT,
        SENDEMAIL_SCHEMA_KEY to SENDEMAIL,
        DELETEEMAILS_SCHEMA_KEY to DELETEEMAILS,
        UPDATEEMAIL_SCHEMA_KEY to UPDATEEMAIL,
        SHOWEMAIL_SCHEMA_KEY to SHOWEMAIL,
        FINDACCOUNTS_SCHEMA_KEY to FINDACCOUNTS,
        FINDFILES_SCHEMA_KEY to FINDFILES,
        SHOWFILE_SCHEMA_KEY to SHOWFILE,
        GETFILECONTENTURIS_SCHEMA_KEY to GETFILECONTENTURIS,
        FINDPLACES_SCHEMA_KEY to FINDPLACES,
        FINDDIRECTIONS_SCHEMA_KEY to FINDDIRECTIONS,
        SENDMESSAGE_SCHEMA_KEY to SENDMESSAGE,
        CREATEANDSHOWMESSAGEDRAFT_SCHEMA_KEY to CREATEANDSHOWMESSAGEDRAFT,
        FINDMESSAGES_SCHEMA_KEY to FINDMESSAGES,
        REPLYMESSAGE_SCHEMA_KEY to REPLYMESSAGE,
        DELETEMESSAGES_SCHEMA_KEY to DELETEMESSAGES,
        FORWARDMESSAGE_SCHEMA_KEY to FORWARDMESSAGE,
        SHOWMESSAGE_SCHEMA_KEY to SHOWMESSAGE,
        FINDMUSICITEMS_SCHEMA_KEY to FINDMUSICITEMS,
        CREATEPERSONALPLAYLIST_SCHEMA_KEY to CREATEPERSONALPLAYLIST,
        UPDATEPERSONALPLAYLIST_SCHEMA_KEY to UPDATEPERSONALPLAYLIST,
        DELETEPERSONALPLAYLISTS_SCHEMA_KEY to DELETEPERSONALPLAYLISTS,
        PLAYMUSICITEM_SCHEMA_KEY to PLAYMUSICITEM,
        SHOWPERSONALPLAYLIST_SCHEMA_KEY to SHOWPERSONALPLAYLIST,
        PLAYPERSONALPLAYLIST_SCHEMA_KEY to PLAYPERSONALPLAYLIST,
        STOPMUSIC_SCHEMA_KEY to STOPMUSIC,
        FINDNEARBYDEVICES_SCHEMA_KEY to FINDNEARBYDEVICES,
        SHAREFILESTONEARBYDEVICE_SCHEMA_KEY to SHAREFILESTONEARBYDEVICE,
        FINDNOTES_SCHEMA_KEY to FINDNOTES,
        CREATENOTE_SCHEMA_KEY to CREATENOTE,
        UPDATENOTE_SCHEMA_KEY to UPDATENOTE,
        DELETENOTES_SCHEMA_KEY to DELETENOTES,
        SHOWNOTE_SCHEMA_KEY to SHOWNOTE,
        SHOWNOTEVIEW_SCHEMA_KEY to SHOWNOTEVIEW,
        GETNOTES_SCHEMA_KEY to GETNOTES,
        FINDFOLDERS_SCHEMA_KEY to FINDFOLDERS,
        CREATEFOLDER_SCHEMA_KEY to CREATEFOLDER,
        UPDATEFOLDER_SCHEMA_KEY to UPDATEFOLDER,
        DELETEFOLDERS_SCHEMA_KEY to DELETEFOLDERS,
        GETPERSONS_SCHEMA_KEY to GETPERSONS,
        FINDPERSONS_SCHEMA_KEY to FINDPERSONS,
        CREATEPERSON_SCHEMA_KEY to CREATEPERSON,
        SHOWPERSON_SCHEMA_KEY to SHOWPERSON,
        UPDATEPERSON_SCHEMA_KEY to UPDATEPERSON,
        DELETEPERSONS_SCHEMA_KEY to DELETEPERSONS,
        FINDCALLRECORDS_SCHEMA_KEY to FINDCALLRECORDS,
        MAKECALL_SCHEMA_KEY to MAKECALL,
        DELETECALLRECORDS_SCHEMA_KEY to DELETECALLRECORDS,
        ACCEPTCALL_SCHEMA_KEY to ACCEPTCALL,
        REJECTCALL_SCHEMA_KEY to REJECTCALL,
        SHOWCALLRECORD_SCHEMA_KEY to SHOWCALLRECORD,
        ADDTOBLOCKLIST_SCHEMA_KEY to ADDTOBLOCKLIST,
        FINDMEDIAITEMS_SCHEMA_KEY to FINDMEDIAITEMS,
        UPDATEMEDIAITEM_SCHEMA_KEY to UPDATEMEDIAITEM,
        STRAIGHTENMEDIAITEM_SCHEMA_KEY to STRAIGHTENMEDIAITEM,
        SHOWMEDIAITEMSTRAIGHTENEDITOR_SCHEMA_KEY to SHOWMEDIAITEMSTRAIGHTENEDITOR,
        SETMEDIAITEMFILTER_SCHEMA_KEY to SETMEDIAITEMFILTER,
        SHOWMEDIAITEMFILTEREDITOR_SCHEMA_KEY to SHOWMEDIAITEMFILTEREDITOR,
        SHOWMEDIAITEM_SCHEMA_KEY to SHOWMEDIAITEM,
        GETMEDIAITEMCONTENTURIS_SCHEMA_KEY to GETMEDIAITEMCONTENTURIS,
        FINDALBUMS_SCHEMA_KEY to FINDALBUMS,
        CREATEALBUM_SCHEMA_KEY to CREATEALBUM,
        UPDATEALBUM_SCHEMA_KEY to UPDATEALBUM,
        SHOWALBUM_SCHEMA_KEY to SHOWALBUM,
        FINDTASKS_SCHEMA_KEY to FINDTASKS,
        GETTASKS_SCHEMA_KEY to GETTASKS,
        CREATETASK_SCHEMA_KEY to CREATETASK,
        UPDATETASK_SCHEMA_KEY to UPDATETASK,
        DELETETASKS_SCHEMA_KEY to DELETETASKS,
        SHOWTASK_SCHEMA_KEY to SHOWTASK,
        FINDTASKCATEGORIES_SCHEMA_KEY to FINDTASKCATEGORIES,
        CREATETASKCATEGORY_SCHEMA_KEY to CREATETASKCATEGORY,
        UPDATETASKCATEGORY_SCHEMA_KEY to UPDATETASKCATEGORY,
        DELETETASKCATEGORIES_SCHEMA_KEY to DELETETASKCATEGORIES,
        SHOWTASKCATEGORY_SCHEMA_KEY to SHOWTASKCATEGORY,
        GETTRANSCRIPTS_SCHEMA_KEY to GETTRANSCRIPTS,
        PLAYVIDEO_SCHEMA_KEY to PLAYVIDEO,
        STOPVIDEO_SCHEMA_KEY to STOPVIDEO,
        FINDVIDEOS_SCHEMA_KEY to FINDVIDEOS,
        GETVIDEOCONTENTURIS_SCHEMA_KEY to GETVIDEOCONTENTURIS)
  }
}
