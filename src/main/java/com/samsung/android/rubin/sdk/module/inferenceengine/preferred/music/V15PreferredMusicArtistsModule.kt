/*
 * Reads preferred music artist rows from a content provider and turns each row into a
 * PreferredMusicArtist, either all rows or rows filtered by an artist id, a timestamp or a
 * TpoContext appended to the URI. All five query methods share one reflection-based parse loop: a
 * fresh item per row, with every field that has a ContractKey filled from the column of that key,
 * optionally converted by a ContractMapper. A parse failure returns an ERROR result and drops
 * every row already read. The query methods get their resolver from GeneralQuery, while
 * registerListener uses the Context that the lazy ctx property looks up in
 * RunestoneSdkSL.moduleMap; it registers a broadcast receiver for provider-change notifications.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.music

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredMusicArtist
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.MusicArtistUris

/**
 * Various functions related to preferred music artists.
 */
@RequireRunestone(version = "1.5")
class V15PreferredMusicArtistsModule : PreferredMusicArtistsModule {

  /** Context for getting a ContentResolver and etc... */
  private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    {
      // The lazy value is this lambda, not a Context, so every ctx() call repeats the map lookup
      // and sees a Context registered after the first call.
      try {
        // A missing entry makes the cast of null fail, and that exception lands in the catch
        // below.
        RunestoneSdkSL.moduleMap[Context::class.java] as Context
      } catch (e: Exception) {
        // Any lookup or cast failure surfaces to callers as NotRegisteredException, with an empty
        // message when the cause had none.
        throw NotRegisteredException(e.message ?: "")
      }
    }
  }

  /**
   * Return the all preferred music artists data stored in the device.
   * If there is no data, you will receive an success api result with empty list.
   *
   * @return The list of PreferredMusicArtist.
   */
  @Throws(NoSuchMethodException::class)
  override fun getPreferredMusicArtists(): ApiResult<List<PreferredMusicArtist>, CommonCode> {
    val query = GeneralQuery
    val uri = MusicArtistUris.self
    // A null projection requests every column; a null cursor skips parsing and yields an empty
    // success.
    val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
    val logger = query.logger()
    val code = CommonCode
    val list = ArrayList<PreferredMusicArtist>()
    // All declared fields are visited, but only those carrying ContractKey are filled; the rest
    // keep their constructor defaults.
    val fields = PreferredMusicArtist::class.java.declaredFields
    // A public no-argument constructor is required; without one this throws NoSuchMethodException
    // before any row is read, as the @Throws declares.
    val constructor = PreferredMusicArtist::class.java.getConstructor()
    // use closes the cursor on every exit, including the early ERROR returns inside the loop.
    cursor?.use {
      // The do-while reads the current row before calling moveToNext, so the first row parsed is
      // wherever the cursor stands after isAvailable.
      if (it.isAvailable()) {
        logger.d("Cursor count: ${it.count}")
        do {
          try {
            // A new instance per row, so rows never share field values.
            val item = constructor.newInstance()
            for (field in fields) {
              // Lets field.set write private fields of the model.
              field.isAccessible = true
              val contractKey = field.getAnnotation(ContractKey::class.java)
              val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
              // The mapper class is instantiated again for every field of every row and must have
              // a public no-argument constructor.
              val mapper = mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
              if (contractKey != null) {
                try {
                  // A null key or a null value from get leaves the field at its default instead of
                  // failing.
                  contractKey.key?.let { key ->
                    it.get(key, field.type, mapper)?.let { value -> field.set(item, value) }
                  }
                } catch (e: IllegalArgumentException) {
                  // An optional field that fails conversion is logged and left unset, and parsing
                  // continues with the next field.
                  logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                  if (contractKey.isMandatory) {
                    // A failed mandatory field aborts the whole call; rows already parsed are
                    // discarded.
                    return ApiResult.ERROR(code.resultNotDefinedError)
                  }
                }
              }
            }
            // Added only after every field of the row has been tried.
            list.add(item)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            // Any other failure, such as a mapper that cannot be constructed, also discards all
            // rows and returns ERROR.
            return ApiResult.ERROR(code.resultNotDefinedError)
          }
        } while (it.moveToNext())
      }
    }
    // Reached with an empty list when the cursor is null or isAvailable rejects it.
    return ApiResult.SUCCESS(list, code)
  }

  /**
   * Return the preferred music artists data that match musicArtistId column.
   *
   * @return The list of PreferredMusicArtist.
   */
  @Throws(NoSuchMethodException::class)
  override fun getPreferredMusicArtists(musicArtistId: Long): ApiResult<List<PreferredMusicArtist>, CommonCode> {
    val query = GeneralQuery
    // The id becomes the last path segment, for example 42 turns the base URI into base/42.
    val uri = Uri.withAppendedPath(MusicArtistUris.self, musicArtistId.toString())
    val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
    val logger = query.logger()
    val code = CommonCode
    val list = ArrayList<PreferredMusicArtist>()
    val fields = PreferredMusicArtist::class.java.declaredFields
    val constructor = PreferredMusicArtist::class.java.getConstructor()
    // Parsing is the same as for the unfiltered query, with the same all-or-nothing error
    // handling.
    cursor?.use {
      if (it.isAvailable()) {
        logger.d("Cursor count: ${it.count}")
        do {
          try {
            val item = constructor.newInstance()
            for (field in fields) {
              field.isAccessible = true
              val contractKey = field.getAnnotation(ContractKey::class.java)
              val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
              val mapper = mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
              if (contractKey != null) {
                try {
                  contractKey.key?.let { key ->
                    it.get(key, field.type, mapper)?.let { value -> field.set(item, value) }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                  if (contractKey.isMandatory) {
                    return ApiResult.ERROR(code.resultNotDefinedError)
                  }
                }
              }
            }
            // Each matching row is kept; the id filter is left to the provider, so the list may
            // hold more than one item.
            list.add(item)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(code.resultNotDefinedError)
          }
        } while (it.moveToNext())
      }
    }
    // An id with no matching rows gives SUCCESS with an empty list, not an error.
    return ApiResult.SUCCESS(list, code)
  }

  /**
   * Return the all preferred music artists data stored in the device.
   * If there is no data, you will receive an success api result with empty list.
   *
   * @return The list of PreferredMusicArtist.
   */
  @Throws(NoSuchMethodException::class)
  override fun getPreferredMusicArtistsForAllConditions(): ApiResult<List<PreferredMusicArtist>, CommonCode> {
    val query = GeneralQuery
    // Only the URI differs from the unfiltered query; the parsing rules are identical.
    val uri = MusicArtistUris.allConditionsContentUri
    val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
    val logger = query.logger()
    val code = CommonCode
    val list = ArrayList<PreferredMusicArtist>()
    val fields = PreferredMusicArtist::class.java.declaredFields
    val constructor = PreferredMusicArtist::class.java.getConstructor()
    cursor?.use {
      if (it.isAvailable()) {
        logger.d("Cursor count: ${it.count}")
        do {
          try {
            val item = constructor.newInstance()
            for (field in fields) {
              field.isAccessible = true
              val contractKey = field.getAnnotation(ContractKey::class.java)
              val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
              val mapper = mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
              if (contractKey != null) {
                try {
                  contractKey.key?.let { key ->
                    it.get(key, field.type, mapper)?.let { value -> field.set(item, value) }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                  if (contractKey.isMandatory) {
                    return ApiResult.ERROR(code.resultNotDefinedError)
                  }
                }
              }
            }
            list.add(item)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            // Returns ERROR rather than a partial list, matching the other query methods.
            return ApiResult.ERROR(code.resultNotDefinedError)
          }
        } while (it.moveToNext())
      }
    }
    // Empty list on no data, as with the other queries.
    return ApiResult.SUCCESS(list, code)
  }

  /**
   * Return the preferred music artists data that match a given time range.
   *
   * @param[timestamp] timestamp where you want to search in epoch
   * @return The list of PreferredMusicArtist.
   */
  @Throws(NoSuchMethodException::class)
  override fun getPreferredMusicArtistsForTimeRange(timestamp: Long): ApiResult<List<PreferredMusicArtist>, CommonCode> {
    val query = GeneralQuery
    // The epoch timestamp is appended as a decimal path segment, for example 1000 gives base/1000;
    // the provider decides which time range it falls in.
    val uri = Uri.withAppendedPath(MusicArtistUris.timeRangeContentUri, timestamp.toString())
    val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
    val logger = query.logger()
    val code = CommonCode
    val list = ArrayList<PreferredMusicArtist>()
    val fields = PreferredMusicArtist::class.java.declaredFields
    val constructor = PreferredMusicArtist::class.java.getConstructor()
    // Row parsing repeats the shared loop: optional fields may stay unset, mandatory failures
    // abort.
    cursor?.use {
      if (it.isAvailable()) {
        logger.d("Cursor count: ${it.count}")
        do {
          try {
            val item = constructor.newInstance()
            for (field in fields) {
              field.isAccessible = true
              val contractKey = field.getAnnotation(ContractKey::class.java)
              val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
              val mapper = mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
              if (contractKey != null) {
                try {
                  contractKey.key?.let { key ->
                    it.get(key, field.type, mapper)?.let { value -> field.set(item, value) }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                  if (contractKey.isMandatory) {
                    return ApiResult.ERROR(code.resultNotDefinedError)
                  }
                }
              }
            }
            list.add(item)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(code.resultNotDefinedError)
          }
        } while (it.moveToNext())
      }
    }
    // SUCCESS carries every parsed row, possibly none.
    return ApiResult.SUCCESS(list, code)
  }

  /**
   * Return the preferred music artists data that match a given TpoContext value.
   *
   * @param[tpoContext] TpoContext where you want to search
   * @return The list of PreferredMusicArtist.
   */
  @Throws(NoSuchMethodException::class)
  override fun getPreferredMusicArtistsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredMusicArtist>, CommonCode> {
    val query = GeneralQuery
    // The segment is whatever TpoContext.toString returns, so changing that string changes which
    // provider path is queried.
    val uri = Uri.withAppendedPath(MusicArtistUris.tpoContextContentUri, tpoContext.toString())
    val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
    val logger = query.logger()
    val code = CommonCode
    val list = ArrayList<PreferredMusicArtist>()
    val fields = PreferredMusicArtist::class.java.declaredFields
    val constructor = PreferredMusicArtist::class.java.getConstructor()
    // Same parse loop and cursor closing as the other queries.
    cursor?.use {
      if (it.isAvailable()) {
        logger.d("Cursor count: ${it.count}")
        do {
          try {
            val item = constructor.newInstance()
            for (field in fields) {
              field.isAccessible = true
              val contractKey = field.getAnnotation(ContractKey::class.java)
              val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
              val mapper = mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
              if (contractKey != null) {
                try {
                  contractKey.key?.let { key ->
                    it.get(key, field.type, mapper)?.let { value -> field.set(item, value) }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                  if (contractKey.isMandatory) {
                    return ApiResult.ERROR(code.resultNotDefinedError)
                  }
                }
              }
            }
            list.add(item)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(code.resultNotDefinedError)
          }
        } while (it.moveToNext())
      }
    }
    // Rows matching the context, or an empty list when there are none.
    return ApiResult.SUCCESS(list, code)
  }

  /**
   * Register a listener that is called when the preferred music artists data changes.
   *
   * @param[onReceived] The callback to call when data of PreferredMusicArtist table is changed
   * @return The broadcast receiver object
   */
  override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
    // The receiver runs onReceived when a matching broadcast arrives.
    val receiver = RunestoneBroadcastReceiver(onReceived)

    // Only provider-changed broadcasts are considered; the data clauses below narrow them further.
    val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED)
    // A data scheme is needed for the authority and path clauses to take effect.
    filter.addDataScheme(ContentResolver.SCHEME_CONTENT)
    // A null port matches the authority on any port.
    filter.addDataAuthority("com.samsung.android.rubin.persona.preferredmusic", null)
    // In a simple glob, .* matches any run of characters, so /musicartists and /musicartists/42
    // both match.
    filter.addDataPath("/musicartists.*", PatternMatcher.PATTERN_SIMPLE_GLOB)

    // ctx() throws NotRegisteredException here if no Context was registered, before any receiver
    // is added.
    ctx().registerReceiver(receiver, filter)
    // The receiver is returned so the caller can unregister it later; nothing in this class
    // unregisters it.
    return ApiResult.SUCCESS(receiver, CommonCode)
  }
}
