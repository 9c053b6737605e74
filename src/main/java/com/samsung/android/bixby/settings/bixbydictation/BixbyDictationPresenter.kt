/*
 * Drives the offline dictation settings screen: it reads and writes the dictation and per-language
 * enabled flags through OfflineDictationSettings and tells the attached DictationView what to
 * show. startDownload first turns off enabled languages whose package is gone. It then fetches
 * version and size strings on the IO dispatcher into InstalledPackageData and, back on the main
 * thread, builds the sorted language list and shows it. The list comes from on-device Bixby
 * metadata when OnDevicePackageManager reports on-device support, otherwise from the fetched
 * strings or the installed packages. Each build replaces languageItems, which later dictation and
 * language toggles read.
 */
package com.samsung.android.bixby.settings.bixbydictation

import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.contract.LanguagePackages
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.pkg.PackageUtils
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage
import com.samsung.android.bixby.settings.base.BasePresenter
import com.samsung.android.bixby.settings.util.SettingsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BixbyDictationPresenter : BasePresenter<DictationView>(), DictationPresenter {

    /**
     * Raw "packageName;version;size" strings from the last fetch. It is null until the fetch
     * returns, which buildLanguageListFromData treats differently from an empty set.
     */
    private var InstalledPackageData: Set<String>? = null
    /**
     * The list from the most recent build, replaced by each of the three builders; while it is
     * null, updateLanguageView does nothing.
     */
    private var languageItems: MutableList<BixbyLanguageItem>? = null

    /**
     * Parent of both contexts below, so cancelling it in detachView stops a fetch in flight and
     * its main-thread follow-up. It is a val and is never replaced, so coroutines started with
     * these contexts after cancellation are cancelled at once.
     */
    private val job = Job()
    private val ioContext: CoroutineContext
        get() = Dispatchers.IO + job
    private val mainContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Recomputed on every read, so it follows the current provisioning and on-device install
     * state.
     */
    private val packageNames: List<String>
        get() = packageNamesOf(ProvisionDataManager.getBixbyLanguages())

    /**
     * Read fresh each time; updateLanguageView matches its language tag against item language
     * codes.
     */
    private val dictationLocale: Locale
        get() = SettingsDataManager.getOfflineDictationLocale(CommonContextHolder.getApplicationContext())

    /**
     * Only reports the dictation enabled flag; the language list is shown through cancelDownload
     * once the fetch in startDownload completes.
     */
    override fun requestLanguageList() {
        view?.showDictationEnabled(OfflineDictationSettings.isDictationEnabled())
    }

    override fun startDownload() {
        view?.showDownloadProgress(true)
        // Runs before the fetch so that stale enabled flags are already cleared when the list is
        // built and shown.
        removeUnusedLanguages()

        // This coroutine runs on the IO dispatcher under the shared job, so detachView cancels
        // both the fetch and the main-thread update that follows it.
        CoroutineScope(ioContext).launch {
            InstalledPackageData = StubUtils.getLatestVersionAndSize(CommonContextHolder.getApplicationContext(), packageNames)
            withContext(mainContext) {
                // cancelDownload builds and shows the sorted list, which also refreshes
                // languageItems before updateLanguageView reads it.
                cancelDownload()
                // With true, only an updatable current dictation language prompts the view; a
                // downloadable one is left alone.
                updateLanguageView(true)
                view?.showDownloadProgress(false)
            }
        }
    }

    override fun detachView() {
        super.detachView()
        job.cancel()
    }

    override fun cancelDownload() {
        view?.showLanguages(sortedLanguageList)
    }

    override fun updateLanguage(languageCode: String, packageName: String) {
        DictationPackageDownloadManager.INSTANCE.addLanguagePackage(languageCode, packageName)
        // Each call adds another subscription to disposables, and each subscription delivers
        // install results on the main thread.
        val task = DictationPackageDownloadManager.INSTANCE.installResults.observeOn(AndroidSchedulers.mainThread()).subscribe { view?.showInstallResult(it, true) }
        disposables.add(task)
    }

    override fun setLanguageEnabled(language: BixbyLanguage, isChecked: Boolean) {
        LogModule.Settings.info(TAG, "onLanguageOfflineDictationChanged : language = ${language.languageCode}, isChecked = $isChecked")
        if (isChecked) {
            // Reading sortedLanguageList rebuilds the list, which also replaces languageItems used
            // in the online branch below. The item's version holds its package name, not a version
            // number.
            val item = sortedLanguageList.firstOrNull { it.language.languageCode == language.languageCode }
            val version = item?.version

            if (version.isNullOrEmpty()) {
                return
            }

            // When the package is already installed, the language is enabled right away.
            if(PackageUtils.isPackageInstalled(CommonContextHolder.getApplicationContext(), version)) {
                setLanguageOfflineDictation(language, isChecked)
            } else {
                // Offline, the no-network toast is shown. Online, the download dialog opens for the
                // item in the last built list, with no change when the language is absent from it.
                if (!SettingsUtils.isNetworkAvailable(CommonContextHolder.getApplicationContext())) {
                    view?.showLoading()
                } else {
                    val languageItem = languageItems?.find {
                        it.language.languageCode == language.languageCode
                    } ?: return
                    view?.showLanguageRemoved(languageItem)
                }
            }

        } else {
            setLanguageOfflineDictation(language, isChecked)
        }
    }

    /**
     * Persists the flag, then reports the language code and new state back to the view.
     */
    fun setLanguageOfflineDictation(language: BixbyLanguage, isChecked: Boolean) {
        OfflineDictationSettings.setLanguageEnabled(language.languageCode, isChecked)
        view?.showInstallResult(language.languageCode, isChecked)
    }

    /**
     * Looks for the item whose language code equals the dictation locale's tag, for example
     * "en-US". With isAlwaysCreate false, a DOWNLOADABLE item calls showLanguageUpdated, and an
     * UPDATABLE item always calls showLanguageAdded. Other states and a missing match do nothing.
     */
    private fun updateLanguageView(isAlwaysCreate : Boolean) {
        languageItems?.let {
            val targetLanguage = it.firstOrNull {
                    languageItem -> languageItem.language.languageCode == dictationLocale.toLanguageTag() }

            if (targetLanguage != null) {
                when(targetLanguage.status) {
                    BixbyLanguageItem.Status.DOWNLOADABLE -> {if(!isAlwaysCreate) view?.showLanguageUpdated(targetLanguage)}
                    BixbyLanguageItem.Status.UPDATABLE -> view?.showLanguageAdded(targetLanguage)
                    else -> { } //Do nothing
                }
            }
        }
    }

    override fun setDictationEnabled(enabled: Boolean) {
        // Only with the network up, enabling dictation first checks the state of the current
        // dictation language.
        if(enabled && SettingsUtils.isNetworkAvailable(CommonContextHolder.getApplicationContext())) {
            // Uses languageItems from the last build, so nothing is shown if no list has been
            // built yet.
            updateLanguageView(false)
        }
        OfflineDictationSettings.setDictationEnabled(enabled)
    }

    /**
     * Turns off each enabled locale whose mapped package is not installed and which the on-device
     * manager has not installed either. For example, an enabled locale with its package missing
     * but installed on-device stays on. When on-device support exists, a toast is shown for each
     * locale turned off.
     */
    private fun removeUnusedLanguages() {
        val packageManager = OnDevicePackageManager.getInstance()

        langaugePackageNames.forEach { (locale, packageName) ->
            if (OfflineDictationSettings.isLanguageEnabled(locale)) {
                if (!PackageUtils.isPackageInstalled(CommonContextHolder.getApplicationContext(), packageName)
                        && (!packageManager.isOnDeviceAvailable() || !packageManager.isLanguageInstalled(locale))){
                    OfflineDictationSettings.setLanguageEnabled(locale, false)
                    if (packageManager.isOnDeviceAvailable())  OnDevicePackageManager.getInstance().showTurnOffToast(false, true)
                }
            }
        }
    }

    /**
     * With on-device support, the names come from the application lists of installed on-device
     * languages, and languageList matters only for its null check. Otherwise each provisioned
     * language code is mapped through LanguagePackages.localePackages, skipping codes without an
     * entry. Null input yields an empty list.
     */
    private fun packageNamesOf(languageList: List<BixbyLanguage>?): List<String> {
        if(languageList == null) return emptyList()
        val packageManager = OnDevicePackageManager.getInstance()
        val packageNames: MutableList<String> = ArrayList()
        if(packageManager.isOnDeviceAvailable()) {
            packageManager.languagePackages.filter { packageManager.isLanguageInstalled(it.language.languageCode) }.forEach { installedPackage ->
                                val bixby = ProvisionDataManager.findOnDeviceBixby(installedPackage.language.languageCode)
                                bixby?.applicationList?.forEach {
                                    packageNames.add(it.packageName)
                                }
            }
        } else {
            languageList.forEach { language ->
                LanguagePackages.localePackages[language.languageCode]?. let {
                    packageNames.add(it)
                }
            }
        }

        return packageNames
    }

    private val langaugePackageNames : Map<String, String>
        get() = LanguagePackages.localePackages

    /**
     * A null set (fetch not yet done) falls back to installed packages with no status set, while
     * an empty set falls back with statuses computed.
     */
    private fun buildLanguageListFromData(): List<BixbyLanguageItem> {
        if(InstalledPackageData == null || InstalledPackageData!!.isEmpty()) {
            return getInstalledOfflineLanguages(InstalledPackageData != null)
        }

        val items = ArrayList<BixbyLanguageItem>()
        InstalledPackageData?.forEach {
            val split = it.split(";")
            // A single entry with fewer than three fields discards the whole list, and
            // languageItems keeps its previous value.
            if (split.size < MAX_DATA_ARRAY_SIZE) {
                LogModule.Settings.error(TAG, "Language package app data set not loaded")
                return ArrayList<BixbyLanguageItem>()
            }
            val packageName = split[0]
            val version = split[1]
            // For "pkg;120;5000" with pkg installed at version code 110, the item is UPDATABLE; at
            // 120 or above it is DOWNLOADED; if pkg is not installed it is DOWNLOADABLE. Entries
            // whose package maps to no provisioned language are skipped below.
            val state = if(!PackageUtils.isPackageInstalled(CommonContextHolder.getApplicationContext(), packageName)) BixbyLanguageItem.Status.DOWNLOADABLE
                        else if (PackageUtils.getVersionCode(packageName) < version.toInt()) BixbyLanguageItem.Status.UPDATABLE
                        else BixbyLanguageItem.Status.DOWNLOADED
            findBixbyLanguage(packageName)?.let {
                val item = BixbyLanguageItem(it, false)
                // version stores the package name; the comparator and setLanguageEnabled rely on
                // that.
                item.version = packageName
                item.setSizeBytes(split[2])
                item.status = state
                item.isEnabled = OfflineDictationSettings.isLanguageEnabled(it.languageCode)
                items.add(item)
            }
        }
        languageItems = items
        return items
    }

    /**
     * Builds one item per on-device Bixby entry that is also a provisioned language and has at
     * least one application. It uses the first application's package name and size, falling back
     * to getSizeForLanguage when that size is null.
     */
    private fun buildOnDeviceLanguageList() : List<BixbyLanguageItem>{
        val languageMetaData = ProvisionDataManager.getOnDeviceBixbyList()
        val items = ArrayList<BixbyLanguageItem>()

        languageMetaData?.forEach {bixby ->
            ProvisionDataManager.getBixbyLanguages().firstOrNull { it.languageCode == bixby.languageCode }?.let { language ->
                val app = bixby.applicationList?.takeIf{ it.isNotEmpty() }?.get(0) ?: return@forEach
                val item = BixbyLanguageItem(language, false)
                item.version = app.packageName
                // getSizeForLanguage receives the package name here and matches it against the
                // first field of the fetched strings.
                item.setSizeBytes(app.size ?: getSizeForLanguage(item.version))
                item.status = getLanguageState(bixby.languageCode)
                item.isEnabled = OfflineDictationSettings.isLanguageEnabled(bixby.languageCode)
                items.add(item)
            }
        }

        languageItems = items
        return items
    }

    /**
     * A language installed on-device is UPDATABLE or DOWNLOADED. Otherwise it is MIGRATABLE when
     * its LanguagePackages package is installed and the language is enabled, and DOWNLOADABLE in
     * every other case.
     */
    private fun getLanguageState(languageCode:String): BixbyLanguageItem.Status {
        val packageManager = OnDevicePackageManager.getInstance()
        return if (packageManager.isLanguageInstalled(languageCode)) {
            if (packageManager.isUpdateAvailable(languageCode)) BixbyLanguageItem.Status.UPDATABLE
            else BixbyLanguageItem.Status.DOWNLOADED
        } else {
            val packageName = LanguagePackages.localePackages[languageCode]
            if (packageName!= null && PackageUtils.isPackageInstalled(CommonContextHolder.getApplicationContext(), packageName)
                    && OfflineDictationSettings.isLanguageEnabled(languageCode)) BixbyLanguageItem.Status.MIGRATABLE
            else BixbyLanguageItem.Status.DOWNLOADABLE
        }
    }
    /**
     * Returns the size field of the first entry whose package name matches. It returns an empty
     * string when the data is null, when no entry matches, or when a short entry comes before the
     * match.
     */
    private fun getSizeForLanguage(languageCode: String?): String {
        if(InstalledPackageData == null) return ""
        InstalledPackageData?.forEach {
            val split = it.split(";")
            if (split.size < MAX_DATA_ARRAY_SIZE )return ""
            if(split[0] == languageCode)return split[2]
        }
        return ""
    }

    /**
     * Returns the first provisioned language whose code maps to packageName in
     * LanguagePackages.localePackages, or null when none does or no languages are provisioned.
     */
    private fun findBixbyLanguage(packageName: String): BixbyLanguage? {
        val languagues = ProvisionDataManager.getBixbyLanguages() ?: return null
        languagues.forEach { language ->
            langaugePackageNames.keys.forEach {locale ->
                if (language.languageCode == locale &&
                    langaugePackageNames[locale] == packageName) {
                    return language
                }
            }
        }
        return null
    }

    /**
     * Items are built only for package names that resolve to a provisioned language. Status is set
     * only when isPackageLoadCompleted is true, and the result also becomes languageItems.
     */
    private fun getInstalledOfflineLanguages(isPackageLoadCompleted : Boolean): List<BixbyLanguageItem> {
        LogModule.Settings.info(TAG, "getInstalledOfflineLanguageList()")
        return packageNames
            .mapNotNull { packageName ->
                findBixbyLanguage(packageName)?.let {
                    BixbyLanguageItem(it, false).apply {
                        version = packageName
                        isEnabled = OfflineDictationSettings.isLanguageEnabled(it.languageCode)
                        if (isPackageLoadCompleted) {
                            status = if (PackageUtils.isPackageInstalled(CommonContextHolder.getApplicationContext(), packageName)) BixbyLanguageItem.Status.DOWNLOADED
                            else BixbyLanguageItem.Status.DOWNLOADABLE
                        }
                    }
                }
            }
            .also {
                languageItems = it.toMutableList()
            }
    }

    /**
     * Every read rebuilds the list from scratch and replaces languageItems, then sorts it with
     * LanguageNameComparator.
     */
    private val sortedLanguageList: List<BixbyLanguageItem>
        get() {
            var languageItems = if(OnDevicePackageManager.getInstance().isOnDeviceAvailable()) buildOnDeviceLanguageList()
                                else buildLanguageListFromData()
            languageItems = languageItems.sortedWith(LanguageNameComparator())
            return languageItems
        }

    /**
     * Orders items by their version field, which holds the package name; a null version sorts
     * first. Both arguments are cast to BixbyLanguageItem.
     */
    class LanguageNameComparator<T> : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int {
            return compareValues((lhs as BixbyLanguageItem).version, (rhs as BixbyLanguageItem).version)
        }
    }

    companion object {
        private const val TAG = "BixbyDictationPresenter"
        /**
         * Minimum number of ";"-separated fields in each fetched entry: package name, version and
         * size.
         */
        private const val MAX_DATA_ARRAY_SIZE = 3
    }
}
