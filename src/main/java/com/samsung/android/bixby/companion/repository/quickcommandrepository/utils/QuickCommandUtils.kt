/*
 * Converts server quick command and recipe data into local V2 objects. Command sets and device
 * type details are stored as JSON strings through kotlinx.serialization. getQuickCommandRecipes
 * expands each group into one recipe per recipe and device type pair, and takes the localized
 * title and tag from getCategoryInfo. getQuickCommands maps each detail to one quick command and
 * adds the default time zone offset at its timestamp. isKeywordEqual compares two texts after
 * normalizing both.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.utils

import com.samsung.android.bixby.bridge.LogBridge

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.CommandSetV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandDetail
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandDeviceTypeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeCategory
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeRemoteData
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal object QuickCommandUtils {
    private const val TAG = "QuickCommandUtils"

    /**
     * Lowercases with the default locale, then removes spaces and the marks ? ! . and comma. For
     * example, "Good Morning!" and "goodmorning" both become "goodmorning" and match. Tabs and
     * other whitespace are kept.
     */
    fun isKeywordEqual(arg1: String, arg2: String): Boolean {
        var standardKeyword = arg1.lowercase(Locale.getDefault())
            .replace(Pattern.compile(" ").toRegex(), "")
            .replace(Pattern.compile("[?!.,]").toRegex(), "")
        var disKeyword = arg2.lowercase(Locale.getDefault())
            .replace(Pattern.compile(" ").toRegex(), "")
            .replace(Pattern.compile("[?!.,]").toRegex(), "")
        return standardKeyword == disKeyword
    }

    @JvmStatic
    fun getQuickCommandRecipes(
        recipeList: List<QuickCommandRecipeRemoteData>,
        categoryList: List<QuickCommandRecipeCategory>
    ): List<QuickCommandRecipeV2> {
        val quickCommandRecipes = arrayListOf<QuickCommandRecipeV2>()
        recipeList.forEach { recipeGroup ->
            val categoryId = recipeGroup.categoryId
            val testFlag = recipeGroup.testFlag
            // A group whose testFlag is 1 contributes no recipes at all.
            if (testFlag == 1) {
                LogBridge.info(TAG, "Not test account.Ignore it.")
            } else {
                recipeGroup.recipes.forEach { recipe ->
                    val language = recipe.bixbyLocale
                    val text = recipe.quickCommand
                    // categoryId and bixbyLocale must be non-null; a null throws
                    // NullPointerException and stops the whole conversion.
                    val categories = getCategoryInfo(categoryList, categoryId!!, language!!)
                    // capsuleId is always blank for recipes, and commands are sorted by
                    // commandOrder. Orders 2 and 1 serialize as 1 then 2; sortedBy is stable, so
                    // equal orders keep their input order.
                    val simpleCommandSets =
                        Json.encodeToString(
                            recipe.commands.map { command ->
                                CommandSetV2(
                                    command = command.command,
                                    capsuleId = "",
                                    commandOrder = command.commandOrder
                                )
                            }.sortedBy { it.commandOrder }
                        ).toString()

                    // Each recipe is repeated once per device type of its group. Three recipes
                    // with two device types give six entries, and a group without device types
                    // gives none.
                    recipeGroup.deviceTypes.forEach { deviceTypes ->
                        val deviceType = Json.encodeToString(
                            QuickCommandDeviceTypeV2(
                                deviceType = deviceTypes.deviceType,
                                deviceTypeName = deviceTypes.deviceTypeName,
                                deviceIcon = deviceTypes.deviceIcon,
                                deviceIconV2 = deviceTypes.deviceIconV2,
                                deviceDarkIcon = deviceTypes.deviceDarkIcon,
                                deviceLightIcon = deviceTypes.deviceLightIcon
                            )
                        ).toString()
                        quickCommandRecipes.add(
                            element = QuickCommandRecipeV2(
                                text!!,
                                simpleCommandSets,
                                categories.getOrElse("title") { "" },
                                categories.getOrElse("categoryTag") { "" },
                                deviceType
                            )
                        )
                    }
                }
            }
        }
        return quickCommandRecipes
    }

    fun getQuickCommands(
        quickCommands: List<QuickCommandDetail>
    ): List<QuickCommandV2> {
        val defaultZone = TimeZone.getDefault()

        // Output keeps the input order, and command sets keep their server order without sorting.
        return quickCommands.map {
            QuickCommandV2(
                it.quickCommandSimple.quickCommand,
                Json.encodeToString(
                    it.quickCommandSimple.commandSets.map { command ->
                        CommandSetV2(
                            command = command.command,
                            capsuleId = command.capsuleId,
                            commandOrder = command.commandOrder
                        )
                    }
                ),
                it.quickCommandSimple.bixbyLocale,
                it.quickCommandSimple.timeStamp,
                defaultZone.getOffset(it.quickCommandSimple.timeStamp),
                it.serverId,
                Json.encodeToString(
                    QuickCommandDeviceTypeV2(
                        deviceType = it.deviceType,
                        deviceTypeName = it.deviceTypeName,
                        deviceIcon = it.deviceIcon,
                        deviceIconV2 = it.deviceIconV2,
                        deviceDarkIcon = it.deviceDarkIcon,
                        deviceLightIcon = it.deviceLightIcon
                    )
                ).toString(),
                it.quickCommandSimple.shouldRunQuickly()
            )
        }
    }

    /**
     * Returns title, description and categoryTag for the first category with the given id and the
     * first of its entries whose locale equals the language. Returns an empty map when nothing
     * matches.
     */
    private fun getCategoryInfo(
        categories: List<QuickCommandRecipeCategory>,
        categoryId: String,
        language: String
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        categories.forEach { category ->
            if (category.categoryId == categoryId) {
                category.categoryData.forEach { info ->
                    if (info.locale == language) {
                        result["title"] = info.categoryTitle
                        result["description"] = info.categoryDescription
                        result["categoryTag"] = category.categoryTag
                        return result
                    }
                }
                // Only the first category with a matching id is considered
                return result
            }
        }
        // Reached only when no category has the given id.
        return result
    }
}
