package com.google.android.appfunctions.schema.agent.internal

import com.google.android.appfunctions.AppFunctionDataTypeMetadata
import com.google.android.appfunctions.AppFunctionMetadata
import com.google.android.appfunctions.AppFunctionParameterMetadata
import com.google.android.appfunctions.schema.agent.internal.SchemaFunctionInventory.SchemaFunctionKey
import lists.ListFactory

/**
 * Holds the schema keys, parameter metadata, parameter lists and function metadata of the
 * schema functions.
 */
public class SchemaFunctionInventory_Impl() : SchemaFunctionInventory {
  /**
   * The first two key values, "browser" and "showSite", also appear inside the data type id of
   * SHOWSITE_PARAMETER_1. Changing them here without changing that id leaves the two strings out
   * of step.
   */
  private val SHOWSITE_SCHEMA_KEY: SchemaFunctionKey = SchemaFunctionInventory.SchemaFunctionKey(
    "browser", "showSite", 1)

  /**
   * The constructor arguments are positional, so their order must follow
   * AppFunctionParameterMetadata. "showSiteParams" is passed in both the first and third
   * positions, and "androidx.appsearch.functions" appears both here and in the nested data type.
   * Each pair has to be edited together to stay equal.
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
   * Kotlin runs property initializers from top to bottom, so this line must stay below
   * SHOWSITE_PARAMETER_1. If it is moved above, the list is built from a field that is not yet set
   * and holds null instead of the parameter. The list has exactly one entry, matching the single
   * parameter declared for showSite.
   */
  private val SHOWSITE_PARAMETERS: List<AppFunctionParameterMetadata> = ListFactory.of(SHOWSITE_PARAMETER_1)

  /**
   * Unlike the three showSite fields above, this one has no initializer. As a lateinit property it
   * must be assigned before its first read, or Kotlin throws UninitializedPropertyAccessException.
   * Being private, it can only be assigned from inside this class. The same rule holds for every
   * lateinit field below.
   */
  private lateinit var SHOWSITE: AppFunctionMetadata

  /**
   * From here on, each schema function repeats the showSite layout: a key, one parameter, the
   * parameter list and the function metadata. Because these are lateinit rather than initialized
   * in place, declaration order no longer sets the build order. Whatever assigns them must set
   * each PARAMETER_1 before the PARAMETERS list that holds it.
   */
  private lateinit var SHOWBOOKMARK_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWBOOKMARK_PARAMETER_1: AppFunctionParameterMetadata

  /**
   * Kotlin does not allow lateinit on nullable types. So once set, each PARAMETERS list is
   * non-null, and a function with no parameters has to be given a list rather than null.
   */
  private lateinit var SHOWBOOKMARK_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWBOOKMARK: AppFunctionMetadata

  private lateinit var GETHISTORIES_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var GETHISTORIES_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var GETHISTORIES_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var GETHISTORIES: AppFunctionMetadata

  private lateinit var FINDBOOKMARKS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDBOOKMARKS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDBOOKMARKS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDBOOKMARKS: AppFunctionMetadata

  private lateinit var CREATEBOOKMARK_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEBOOKMARK_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEBOOKMARK_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEBOOKMARK: AppFunctionMetadata

  private lateinit var UPDATEBOOKMARK_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var UPDATEBOOKMARK_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var UPDATEBOOKMARK_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var UPDATEBOOKMARK: AppFunctionMetadata

  private lateinit var DELETEBOOKMARKS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var DELETEBOOKMARKS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var DELETEBOOKMARKS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var DELETEBOOKMARKS: AppFunctionMetadata

  private lateinit var FINDTABS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDTABS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDTABS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDTABS: AppFunctionMetadata

  private lateinit var SHOWTAB_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var SHOWTAB_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var SHOWTAB_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var SHOWTAB: AppFunctionMetadata

  private lateinit var CLOSETABS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CLOSETABS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CLOSETABS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CLOSETABS: AppFunctionMetadata

  private lateinit var FINDEVENTS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var FINDEVENTS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var FINDEVENTS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var FINDEVENTS: AppFunctionMetadata

  private lateinit var GETEVENTS_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var GETEVENTS_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var GETEVENTS_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var GETEVENTS: AppFunctionMetadata

  private lateinit var CREATEEVENT_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var CREATEEVENT_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var CREATEEVENT_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var CREATEEVENT: AppFunctionMetadata

  private lateinit var UPDATEEVENT_SCHEMA_KEY: SchemaFunctionKey

  private lateinit var UPDATEEVENT_PARAMETER_1: AppFunctionParameterMetadata

  private lateinit var UPDATEEVENT_PARAMETERS: List<AppFunctionParameterMetadata>

  private lateinit var UPDATEEVENT: AppFunctionMetadata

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

  /**
   * CREATEALARMS is a separate entry from CREATEALARM above, with its own key, parameter, list and
   * metadata fields. The singular and plural names refer to distinct fields.
   */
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

  /**
   * CREATETIMERS is likewise separate from CREATETIMER above, and each keeps its own four fields.
   */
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
   * The four stopwatch groups declare no PARAMETER_1 field, unlike the groups above and below.
   * Their PARAMETERS lists therefore have no per-parameter field to be built from.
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

}
