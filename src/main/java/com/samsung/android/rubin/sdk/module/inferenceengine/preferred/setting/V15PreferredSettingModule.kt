/*
 * Reads preferred-setting rows from a content provider and turns each row into a PreferredSetting
 * by reflection, and registers a receiver for that provider's change broadcasts. The five query
 * methods differ only in the URI they query (the full set, all conditions, or one filtered by an
 * id, a timestamp or a TpoContext appended as a path segment). Each one then runs the same parse
 * loop: for every row, a fresh PreferredSetting is built and each field carrying a ContractKey is
 * filled from the column that key names. The queries use the resolver from GeneralQuery.ctx, while
 * registerListener uses this class's own ctx provider.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.setting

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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredSetting
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.PreferredSettingContract

@RequireRunestone(version = "1.5")
class V15PreferredSettingModule : PreferredSettingModule {
  // Context provider resolved from the SDK service locator on first use
  private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    {
      // The lazy only caches this lambda, so the service-locator lookup and cast below run again
      // on every ctx() call; any failure, including a missing entry or a failed cast, is rethrown
      // as NotRegisteredException.
      try {
        RunestoneSdkSL.moduleMap[Context::class.java] as Context
      } catch (e: Exception) {
        // An exception with no message gives an empty NotRegisteredException message rather than
        // null.
        throw NotRegisteredException(e.message ?: "")
      }
    }
  }

  @Suppress("NestedBlockDepth")
  override fun getPreferredSetting(): ApiResult<List<PreferredSetting>, CommonCode> {
    // This resolver comes from GeneralQuery, not from this class's ctx provider.
    val cr = GeneralQuery.ctx.contentResolver
    // A null projection, selection and sort order ask for every column of every row the provider
    // returns for this URI. A null cursor skips the parse block, so the method still returns
    // SUCCESS with an empty list.
    val cursor = cr.query(PreferredSettingContract.CONTENT_URI, null, null, null, null)
    val logger = GeneralQuery.logger()
    val result = ArrayList<PreferredSetting>()
    // declaredFields includes private fields, which is why each field is made accessible before it
    // is set. Fields without a ContractKey annotation are simply left alone.
    val fields = PreferredSetting::class.java.declaredFields
    // PreferredSetting must have a public no-argument constructor, or getConstructor throws here,
    // outside the try, and the exception leaves the method.
    val ctor = PreferredSetting::class.java.getConstructor()
    // use closes the cursor on every exit, including the early ERROR returns inside, because those
    // returns leave through the inline use block.
    cursor?.use { cursor ->
      if (cursor.isAvailable()) {
        logger.d("Cursor count: ${cursor.count}")
        // The body runs once for the row the cursor is on before moveToNext is first called, so
        // each row, including the first, is parsed exactly once.
        do {
          try {
            // Each row gets its own instance, so values from one row never carry into the next.
            val ret = ctor.newInstance()

            for (field in fields) {
              field.isAccessible = true

              val key = field.getAnnotation(ContractKey::class.java)
              val annotation = field.getAnnotation(ContractMapper::class.java)
              // A new mapper is created for every annotated field on every row; fields without
              // ContractMapper pass a null mapper to cursor.get.
              val mapper = annotation?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?

              key?.let { keyAnnotation ->
                try {
                  // A null key leaves the field at its constructor default. So does a null value
                  // from cursor.get, because set is only called for non-null results.
                  keyAnnotation.key?.let { value ->
                    cursor.get(value, field.type, mapper)?.let {
                      // Field.set throws IllegalArgumentException when the value's type doesn't
                      // fit the field, so a type mismatch is handled by the catch below just like
                      // a parse error.
                      field.set(ret, it)
                    }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                  // A bad mandatory column aborts the whole query and drops rows already parsed. A
                  // bad optional column is only logged, and the row is kept with that field at its
                  // default.
                  if (keyAnnotation.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                }
              }
            }
            // A row is added only after all of its fields have been processed.
            result.add(ret)
          } catch (e: Exception) {
            // Any other failure, such as a mapper with no public no-argument constructor, ends the
            // whole query with ERROR instead of skipping the row.
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
          }
        } while (cursor.moveToNext())
      }
    }

    // An empty list here can mean a null cursor, an unavailable cursor, or a query that matched
    // nothing; the caller cannot tell these apart.
    return ApiResult.SUCCESS(result, CommonCode)
  }

  @Suppress("NestedBlockDepth")
  override fun getPreferredSetting(id: Long): ApiResult<List<PreferredSetting>, CommonCode> {
    val cr = GeneralQuery.ctx.contentResolver
    // The id becomes the last path segment; for example, id 42 queries BY_ID_URI with "/42"
    // appended. Parsing and error handling match the first query.
    val cursor = cr.query(Uri.withAppendedPath(PreferredSettingContract.BY_ID_URI, id.toString()), null, null, null, null)
    val logger = GeneralQuery.logger()
    val result = ArrayList<PreferredSetting>()
    val fields = PreferredSetting::class.java.declaredFields
    val ctor = PreferredSetting::class.java.getConstructor()
    cursor?.use { cursor ->
      if (cursor.isAvailable()) {
        logger.d("Cursor count: ${cursor.count}")
        do {
          try {
            val ret = ctor.newInstance()

            for (field in fields) {
              field.isAccessible = true

              val key = field.getAnnotation(ContractKey::class.java)
              val annotation = field.getAnnotation(ContractMapper::class.java)
              val mapper = annotation?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?

              key?.let { keyAnnotation ->
                try {
                  keyAnnotation.key?.let { value ->
                    cursor.get(value, field.type, mapper)?.let {
                      field.set(ret, it)
                    }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                  if (keyAnnotation.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                }
              }
            }
            result.add(ret)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
          }
        } while (cursor.moveToNext())
      }
    }

    return ApiResult.SUCCESS(result, CommonCode)
  }

  @Suppress("NestedBlockDepth")
  override fun getPreferredSettingForAllConditions(): ApiResult<List<PreferredSetting>, CommonCode> {
    val cr = GeneralQuery.ctx.contentResolver
    // Only the URI differs from the first query. Each row is parsed with the same rules for
    // mandatory and optional columns.
    val cursor = cr.query(PreferredSettingContract.ALL_CONDITIONS_CONTENT_URI, null, null, null, null)
    val logger = GeneralQuery.logger()
    val result = ArrayList<PreferredSetting>()
    val fields = PreferredSetting::class.java.declaredFields
    val ctor = PreferredSetting::class.java.getConstructor()
    cursor?.use { cursor ->
      if (cursor.isAvailable()) {
        logger.d("Cursor count: ${cursor.count}")
        do {
          try {
            val ret = ctor.newInstance()

            for (field in fields) {
              field.isAccessible = true

              val key = field.getAnnotation(ContractKey::class.java)
              val annotation = field.getAnnotation(ContractMapper::class.java)
              val mapper = annotation?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?

              key?.let { keyAnnotation ->
                try {
                  keyAnnotation.key?.let { value ->
                    cursor.get(value, field.type, mapper)?.let {
                      field.set(ret, it)
                    }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                  if (keyAnnotation.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                }
              }
            }
            result.add(ret)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
          }
        } while (cursor.moveToNext())
      }
    }

    return ApiResult.SUCCESS(result, CommonCode)
  }

  @Suppress("NestedBlockDepth")
  override fun getPreferredSettingForTimeRange(timestamp: Long): ApiResult<List<PreferredSetting>, CommonCode> {
    val cr = GeneralQuery.ctx.contentResolver
    // The timestamp is appended as a decimal path segment; for example, 1000 queries
    // BY_TIME_RANGE_URI with "/1000" appended. A negative value keeps its minus sign in the
    // segment.
    val cursor = cr.query(Uri.withAppendedPath(PreferredSettingContract.BY_TIME_RANGE_URI, timestamp.toString()), null, null, null, null)
    val logger = GeneralQuery.logger()
    val result = ArrayList<PreferredSetting>()
    val fields = PreferredSetting::class.java.declaredFields
    val ctor = PreferredSetting::class.java.getConstructor()
    cursor?.use { cursor ->
      if (cursor.isAvailable()) {
        logger.d("Cursor count: ${cursor.count}")
        do {
          try {
            val ret = ctor.newInstance()

            for (field in fields) {
              field.isAccessible = true

              val key = field.getAnnotation(ContractKey::class.java)
              val annotation = field.getAnnotation(ContractMapper::class.java)
              val mapper = annotation?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?

              key?.let { keyAnnotation ->
                try {
                  keyAnnotation.key?.let { value ->
                    cursor.get(value, field.type, mapper)?.let {
                      field.set(ret, it)
                    }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                  if (keyAnnotation.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                }
              }
            }
            result.add(ret)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
          }
        } while (cursor.moveToNext())
      }
    }

    return ApiResult.SUCCESS(result, CommonCode)
  }

  @Suppress("NestedBlockDepth")
  override fun getPreferredSettingForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredSetting>, CommonCode> {
    val cr = GeneralQuery.ctx.contentResolver
    // The segment is whatever TpoContext.toString returns; withAppendedPath encodes it, so
    // characters such as spaces or slashes stay within one segment.
    val cursor = cr.query(Uri.withAppendedPath(PreferredSettingContract.BY_TPO_CONTEXT_URI, tpoContext.toString()), null, null, null, null)
    val logger = GeneralQuery.logger()
    val result = ArrayList<PreferredSetting>()
    val fields = PreferredSetting::class.java.declaredFields
    val ctor = PreferredSetting::class.java.getConstructor()
    cursor?.use { cursor ->
      if (cursor.isAvailable()) {
        logger.d("Cursor count: ${cursor.count}")
        do {
          try {
            val ret = ctor.newInstance()

            for (field in fields) {
              field.isAccessible = true

              val key = field.getAnnotation(ContractKey::class.java)
              val annotation = field.getAnnotation(ContractMapper::class.java)
              val mapper = annotation?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?

              key?.let { keyAnnotation ->
                try {
                  keyAnnotation.key?.let { value ->
                    cursor.get(value, field.type, mapper)?.let {
                      field.set(ret, it)
                    }
                  }
                } catch (e: IllegalArgumentException) {
                  logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                  if (keyAnnotation.isMandatory) return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                }
              }
            }
            result.add(ret)
          } catch (e: Exception) {
            logger.e("Uncaught exception occurred while parse cursor : $e")
            e.printStackTrace()
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
          }
        } while (cursor.moveToNext())
      }
    }

    return ApiResult.SUCCESS(result, CommonCode)
  }

  /**
   * Each call registers a new receiver; the returned receiver is the caller's only handle for
   * unregistering it.
   */
  override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
    val receiver = RunestoneBroadcastReceiver(onReceived)
    // The receiver fires only for provider-changed broadcasts whose data URI passes every data
    // test added below.
    val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED)
    // Only content-scheme URIs match, which is the scheme providers use for change notifications.
    filter.addDataScheme(ContentResolver.SCHEME_CONTENT)
    // A null port accepts the authority with any port.
    filter.addDataAuthority("com.samsung.android.rubin.persona.preferredsettings", null)
    // In a simple glob a dot matches any one character and the star repeats it, so "/settings"
    // followed by anything matches, such as "/settings/5". A path not starting with "/settings"
    // does not match.
    filter.addDataPath("/settings.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
    // If Context is not registered in the service locator, ctx() throws NotRegisteredException
    // here and no receiver is registered.
    ctx().registerReceiver(receiver, filter)
    // SUCCESS is returned once registerReceiver returns, without waiting for any broadcast.
    return ApiResult.SUCCESS(receiver, CommonCode)
  }
}
