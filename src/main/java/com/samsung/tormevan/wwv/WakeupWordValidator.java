/*
 * Decides whether a user-chosen wakeup word is acceptable for a locale and returns a result code.
 * validateWakeupWord stores the data root in the static dataRootPath and refreshes the locale's
 * word-data directory from a downloaded cache copy or from app assets, chosen by comparing version
 * files. It then converts the word with convertConsonant, asks the native library for a length
 * verdict, and checks the word against a chain of per-language list files. isWordPairValid reads
 * the root that validateWakeupWord stored last, so it depends on validateWakeupWord having been
 * called first.
 */
package com.samsung.tormevan.wwv;

import android.content.Context;
import android.util.Log;

import language.LazyExtensionsKt;

import normalizer.TextNormalizer;

import wordlist.NotificationFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import replacer.WordReplacer;

import wordcheck.WordChecker;

import wordtype.WordTypeChecker;

import fileutil.ExceptionUtils;

import datapath.DataPathResolver;

import validation.SupportedLocales;

import validation.ValidationResult;

import dataversion.DataLocator;

import filefilter.VersionFileFilter;

import consistency.ConsistencyChecker;

public class WakeupWordValidator {
    private static final String TAG = "WakeupWordValidator";

    /**
     * Shared by every instance: written only by validateWakeupWord and read by isWordPairValid to
     * locate the word data, so the order of those calls decides which directory the pair check
     * uses.
     */
    public static String dataRootPath = "";

    private native String nativeGetVersion();
    /**
     * Receives the converted word, its byte length and a lowercase country such as "en_us"; the
     * returned int is compared against ValidationResult codes.
     */
    private native int nativeValidateWakeupWord(String word, int nSize, String country);

    /**
     * Converts the word and checks its length with the native validator.
     * @param locale locale used to convert the word
     * @param word word to check
     * @param country country code passed to the native validator
     * @param dataPath word data directory
     * @return false when the converted word is empty, too long or too short
     */
    public final boolean isWordValid(Locale locale, String word, String country, String dataPath) {
        // convertConsonant can return an empty string, for example on the US path when the
        // consonant file is missing, which the next check rejects.
        String convertedWord = convertConsonant(word, dataPath, locale);
        // Uses bytes in the platform default charset, not characters, so multibyte text reports a
        // larger size than its character count.
        int nSize = convertedWord.getBytes().length;
        if (nSize <= 0) {
            Log.e(TAG, "ValidateWakeupWord length is 0");
            return false;
        }
        Log.i(TAG, "convert " + word + " to " + convertedWord + "(" + nSize + ")");

        int validateIntResult = nativeValidateWakeupWord(convertedWord, nSize, country.toLowerCase());
        // Only the too-long and too-short codes reject the word here; any other native code,
        // including other failures, makes this method return true.
        if (validateIntResult == ValidationResult.FAIL_TOOLONG.getCode()) {
            Log.e(TAG, convertedWord + ": " + ValidationResult.FAIL_TOOLONG.toString());
            return false;
        }
        if (validateIntResult == ValidationResult.FAIL_TOOSHORT.getCode()) {
            Log.e(TAG, convertedWord + ": " + ValidationResult.FAIL_TOOSHORT.toString());
            return false;
        }
        return true;
    }

    /**
     * Validates both words with the native length check and then hands the pair to
     * ConsistencyChecker. It returns false when either word fails or when the resolved locale is
     * not US, Korea or China.
     */
    public final boolean isWordPairValid(String refEng, String refLocale, String cmpEng, String refLang, Locale locale) {
        String country;
        Locale setLocale;

        Log.i(TAG, nativeGetVersion());

        // 1. locale check & set
        if (!SupportedLocales.get().contains(locale)) {
            // An unsupported locale falls back to US data and the "en_US" country string, but the
            // original locale is still passed to isWordValid below.
            Log.e(TAG, "Not support locale: " + locale + ", default locale set: " + Locale.US);
            country = "en_US";
            setLocale = Locale.US;
        } else {
            // Turns a language tag such as "ko-KR" into the "ko_KR" form the native validator
            // expects.
            country = locale.toLanguageTag().replace("-", "_");
            setLocale = locale;
        }
        String dataPath = DataPathResolver.dataDir(dataRootPath, setLocale);
        // Both words are always validated, even when the first fails, so both results are logged
        // before the combined check.
        boolean isRefValid = isWordValid(locale, refEng, country, dataPath);
        boolean isCmpValid = isWordValid(locale, cmpEng, country, dataPath);
        if (!isRefValid || !isCmpValid) {
            Log.w(TAG, "Wakeup word not matched, [ref:" + refEng + "/compare:" + cmpEng + "] = short or long, locale: " + locale);
            return false;
        }

        if (setLocale.equals(Locale.US)) {
            // Only the US path runs each word through WordReplacer before comparison; Korea and
            // China pass the raw words.
            return ConsistencyChecker.checkAll(WordReplacer.replaceWord(dataPath, refEng, setLocale), refLocale,
                    WordReplacer.replaceWord(dataPath, cmpEng, setLocale), refLang, dataPath, setLocale);
        } else if (setLocale.equals(Locale.KOREA)) {
            return ConsistencyChecker.checkAll(refEng, refLocale, cmpEng, refLang, dataPath, setLocale);
        }else if (setLocale.equals(Locale.CHINA)) {
            return ConsistencyChecker.checkAll(refEng, refLocale, cmpEng, refLang, dataPath, setLocale);
        } else {
            // Any other locale that resolves here is rejected instead of being compared.
            return false;
        }
    }

    /**
     * @param context Application context
     * @param word Word to validate
     * @param locale Locale to get the supported locale
     * @param dataFilePath Word data file path
     * @return int Validation result code
     */
    public final int validateWakeupWord(Context context, String word, Locale locale, String dataFilePath) {
        Log.i(TAG, nativeGetVersion());
        // Stored for later isWordPairValid calls, which resolve their data directory from this
        // root.
        WakeupWordValidator.dataRootPath = dataFilePath;
        // 1. get locale
        Locale setLocale;
        String validateCountry, validateResultString;
        int validateIntResult;

        if (!SupportedLocales.get().contains(locale)) {
            Log.e(TAG, "Not support locale: " + locale + ", default locale set: " + Locale.US);
            validateCountry = "en_US";
            setLocale = Locale.US;
        } else {
            validateCountry = locale.toLanguageTag().replace("-", "_");
            setLocale = locale;
        }

        // 2. WordType check
        validateIntResult = ValidationResult.SUCCESS_OK.getCode();
        validateResultString = ValidationResult.SUCCESS_OK.toString();
        // The raw word is screened before any data is copied. Callers get FAIL_COMPETITOR's code
        // for a word-type failure; the FAIL_WORDTYPE text appears only in the log.
        if (!WordTypeChecker.isValidWordType(word, locale)) {
            validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
            validateResultString = ValidationResult.FAIL_WORDTYPE.toString();
        }
        Log.i(TAG, "ValidateWakeupWord(checkWordType) value: " + validateIntResult + "(" + validateResultString + ")");

        if(validateIntResult != ValidationResult.SUCCESS_OK.getCode()){
            Log.i(TAG, "checkWordType fail");
            return validateIntResult;
        }

        // dataDir with no root prefix gives the locale's relative data path, used below as the
        // source inside assets for copyAsset.
        String assetPath = DataPathResolver.dataDir("", setLocale);
        // The two flags select one copy action: isDownloadData copies from the cache download,
        // isDataLatest copies from assets, and both at 0 skips copying. Download takes precedence
        // when both are set.
        int isDataLatest = 0;
        int isDownloadData;
        String curVersion;
        BufferedReader br;
        String versionPath = DataPathResolver.versionFile(dataFilePath, setLocale);
        File fileVersion = new File(versionPath);
        // 1. check data file exists for copy(download or assets)
        if(fileVersion.exists()){
            try{
                FileReader fr = new FileReader(fileVersion);
                br = new BufferedReader(fr);
                curVersion = br.readLine();
                isDownloadData = 0;         // check data file
                // An empty or missing first line is treated like an unreadable version file:
                // downloaded locales re-copy the download, others re-copy assets.
                if(curVersion == null || curVersion.equals("")){
                    Log.w(TAG, "curVersion is null");

                    if (!DataLocator.isDownloadedLocale(context, setLocale)) {
                        isDataLatest = 1;
                        isDownloadData = 0;
                    } else {
                        isDataLatest = 0;
                        isDownloadData = 1;
                    }
                }else {
                    Log.i(TAG, "check data file for copy, curVersion: " + curVersion);

                    // A downloaded locale is recopied only when its downloaded version differs
                    // from the installed one. For other locales the installed version is compared
                    // with the asset version, and isDataLatest stays 0 when they match.
                    if (DataLocator.isDownloadedLocale(context, setLocale)) {
                        String downloadedVersion = DataLocator.downloadedVersion(context, setLocale);
                        if(!DataLocator.isSameVersion(curVersion, downloadedVersion)){
                            isDataLatest = 0;
                            isDownloadData = 1;
                        }else{
                            isDownloadData = 0;
                        }
                    } else {
                        String assetVersion = DataLocator.assetVersion(context, setLocale);
                        if(!DataLocator.isSameVersion(curVersion, assetVersion)){
                            isDataLatest = 1;
                        }
                    }
                }
                br.close();
            }catch (IOException e) {
                e.printStackTrace();
                Log.w(TAG, "file read fail: " + versionPath);

                // A read failure falls back on the same rule as an empty version: downloaded
                // locale means copy from cache, otherwise copy from assets.
                if (!DataLocator.isDownloadedLocale(context, setLocale)) {
                    isDataLatest = 1;
                    isDownloadData = 0;
                } else {
                    isDataLatest = 0;
                    isDownloadData = 1;
                }
            }
        }else{
            Log.w(TAG, "current data file is not exists: " + versionPath);

            // With no installed version file, the data source is picked only by whether the locale
            // was downloaded.
            if (DataLocator.isDownloadedLocale(context, setLocale)) {
                isDataLatest = 0;
                isDownloadData = 1;
            }else{
                isDataLatest = 1;
                isDownloadData = 0;
            }
        }

        // 2. perform data file copied
        if(isDownloadData == 1){
            // The source is the cache directory joined with the locale folder and the relative
            // data path, where a downloaded package is expected.
            String srcPath = String.join(File.separator, context.getCacheDir().getAbsolutePath(), DataPathResolver.localeFolder(setLocale), DataPathResolver.dataDir("", setLocale));
            String destPath = DataPathResolver.dataDir(dataFilePath, setLocale);
            // The filter decides which entries of the source directory are copied; listFiles below
            // applies it to one directory level only.
            VersionFileFilter fileFilter = new VersionFileFilter(2);

            File srcDir = new File(srcPath);
            if (!srcDir.exists()) {
                Log.i(TAG, "source dir doesn't exist : " + srcDir);
            } else if (!srcDir.isDirectory()) {
                Log.i(TAG, "source dir isn't directory : " + srcDir);
            } else {
                File destDir = new File(destPath);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }

                // listFiles returns null when the directory cannot be read, in which case nothing
                // is copied.
                File[] fileList = srcDir.listFiles(fileFilter);
                if (fileList != null) {
                    for (File file : fileList) {
                        Log.i(TAG, "fileList: " + file);
                        // Files are copied flat by name into the destination, replacing any
                        // existing file of the same name.
                        File destFile = new File(destDir, file.getName());
                        File parentFile = destFile.getParentFile();
                        if (parentFile == null) {
                            Log.i(TAG, "parent file of target is null");
                            continue;
                        }

                        if (!parentFile.exists()) {
                            Log.i(TAG, "targetFile dir isn't exist");
                            parentFile.mkdirs();
                        }

                        try (
                                InputStream is = new FileInputStream(file);
                                FileOutputStream os = new FileOutputStream(destFile);
                        ) {
                            byte[] buf = new byte[1024];
                            int bytesRead;
                            // Streams in 1024-byte chunks until read returns -1; a failure is
                            // logged and the loop moves on to the next file.
                            while ((bytesRead = is.read(buf)) != -1) {
                                os.write(buf, 0, bytesRead);
                            }
                            Log.d(TAG, destFile.getAbsolutePath() + " is copied.");
                        } catch (IOException ex) {
                            Log.e(TAG, ex.getMessage(), ex);
                        }
                    }
                }
            }

            // Logged even when the source directory was missing and nothing was copied.
            Log.i(TAG, "download data file copied.");
        }else if(isDataLatest == 1){
            // The asset path deletes the existing data directory first, so files absent from
            // assets do not survive the copy.
            File fileLatest = new File(DataPathResolver.dataDir(dataFilePath, setLocale));
            if(fileLatest.exists()){
                Log.i(TAG, "latest file already existed. old file delete... "
                        + (ExceptionUtils.deleteFile(fileLatest) ? "success" : "fail"));
            }
            ExceptionUtils.copyAsset(context, assetPath, DataPathResolver.dataDir(dataFilePath, setLocale));
            Log.i(TAG, "assets data file copied.");
        }else{
            Log.i(TAG, "data is latest version(copy skip)");
        }

        StringBuilder strVersion = new StringBuilder().append("Data version: ");
        String strFileName = DataPathResolver.versionFile(dataFilePath, setLocale);
        String version = null;
        try {
            File file = new File(strFileName);
            FileReader filereader = new FileReader(file);
            BufferedReader bufReader = new BufferedReader(filereader);
            // The installed version is read again after copying only for the log line; if the read
            // fails, version stays null and the log shows "null".
            version = bufReader.readLine();
            if (version == null || version.equals("")) {
                Log.e(TAG, "version is null");
            }
            bufReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "file is not found: " + strFileName);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "file read fail: " + strFileName);
        }
        Log.i(TAG, strVersion.append(version).toString());

        // 3. data file path prepare
        String dataPath = DataPathResolver.dataDir(dataFilePath, setLocale);

        // Conversion uses the caller's locale, not the fallback, so an unsupported locale gets its
        // word back unchanged.
        String normalConvertedWord = convertConsonant(word, dataPath, locale);
        // validateIntResult temporarily holds the byte length and is passed as nSize on the native
        // call below.
        validateIntResult = normalConvertedWord.getBytes().length;

        // 4. length check
        if (validateIntResult <= 0) {
            Log.i(TAG, "ValidateWakeupWord length is 0");
            // An empty conversion is reported as too short without calling the native validator.
            return ValidationResult.FAIL_TOOSHORT.getCode();
        }
        Log.i(TAG, "convert " + word + " to " + normalConvertedWord + "(" + validateIntResult + ")");

        // 5. length check (native)
        validateIntResult = nativeValidateWakeupWord(normalConvertedWord, validateIntResult, validateCountry.toLowerCase());

        // A length failure is overturned only when the normalized and simplified word is an exact
        // entry in allowedWord_<language>.txt. A missing file leaves the native code in place.
        if(validateIntResult == ValidationResult.FAIL_TOOLONG.getCode() || validateIntResult == ValidationResult.FAIL_TOOSHORT.getCode()){
            // a too long or too short word still passes when it is in the allowed word list
            String convertedWord = TextNormalizer.normalize(normalConvertedWord,locale);
            convertedWord = TextNormalizer.simplify(convertedWord);
            String reasonString = String.join(File.separator, dataPath, "allowedWord_" + LazyExtensionsKt.languageCode(locale) + ".txt");

            boolean isConflict;
            File reasonFile = new File(reasonString);
            if (!reasonFile.exists()) {
                Log.w(TAG, "skip isAllowedWord check, file is not exists: " + reasonString);
                isConflict = false;
            } else {
                isConflict = NotificationFactory.isListedExact(reasonString, convertedWord, locale);
            }
            if(isConflict) {
                Log.i(TAG, "isAllowedWord(true):" + convertedWord);
                validateIntResult = ValidationResult.SUCCESS_OK.getCode();
            }
        }

        // 6. profanityWord check
        if(validateIntResult == ValidationResult.SUCCESS_OK.getCode()){
            //profanity check
            String profanityStringWord = String.join(File.separator, dataPath, "profanityWord_" + LazyExtensionsKt.languageCode(locale) + ".txt");
            if (NotificationFactory.isListed(profanityStringWord, normalConvertedWord, locale)) {
                validateIntResult = ValidationResult.FAIL_PROFANITY.getCode();
                validateResultString = ValidationResult.FAIL_PROFANITY.toString();
            }else {
                // 7. competitorKeyword check
                String competitorString = String.join(File.separator, dataPath, "competitorKeyword_" + LazyExtensionsKt.languageCode(locale) + ".txt");
                if (NotificationFactory.isListed(competitorString, normalConvertedWord, locale)) {
                    validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
                    validateResultString = ValidationResult.FAIL_COMPETITOR.toString();
                }else {
                    // 8. samsungKeyword check
                    String BixbyString = String.join(File.separator, dataPath, "samsungKeyword_" + LazyExtensionsKt.languageCode(locale) + ".txt");
                    // This keyword list is the only one in the chain checked with isListedExact;
                    // the other lists use isListed.
                    if (NotificationFactory.isListedExact(BixbyString, normalConvertedWord, locale)) {
                        validateIntResult = ValidationResult.FAIL_SAMSUNG_KEYWORD.getCode();
                        validateResultString = ValidationResult.FAIL_SAMSUNG_KEYWORD.toString();
                    }else {
                        // 9. conflictWord check
                        String conflictString = String.join(File.separator, dataPath, "conflictWord_" + LazyExtensionsKt.languageCode(locale) + ".txt");

                        if (NotificationFactory.isListed(conflictString, normalConvertedWord, locale)) {
                            // A conflict returns FAIL_COMPETITOR's code; FAIL_CONFLICT appears
                            // only in the log text.
                            validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
                            validateResultString = ValidationResult.FAIL_CONFLICT.toString();
                        }else{
                            // 10. wordType check
                            if (!WordTypeChecker.isValidWordType(normalConvertedWord, locale)) {
                                validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
                                validateResultString = ValidationResult.FAIL_WORDTYPE.toString();
                            }else{
                                validateResultString = ValidationResult.SUCCESS_OK.toString();
                            }
                        }

                    }
                }
            }

            // 11. CountrySpecificData check only China
            if(locale.equals(Locale.CHINA) && (validateIntResult == ValidationResult.SUCCESS_OK.getCode())){
                String politicsString = String.join(File.separator, dataPath, "politicsWord_" + LazyExtensionsKt.languageCode(locale) + ".txt");
                if (NotificationFactory.isListed(politicsString, normalConvertedWord, locale)) {
                    validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
                    validateResultString = ValidationResult.FAIL_POLITICS.toString();
                }else {
                    // 12. violentTerrorWord check

                    String violentTerrorString = String.join(File.separator, dataPath, "violentTerrorWord_" + LazyExtensionsKt.languageCode(locale) + ".txt");
                    if (NotificationFactory.isListed(violentTerrorString, normalConvertedWord, locale)) {
                        validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
                        validateResultString = ValidationResult.FAIL_VIOLENT_TERROR.toString();
                    }else {
                        // 13. socialEventsWord check
                        String socialEventsString = String.join(File.separator, dataPath, "socialEventsWord_" + LazyExtensionsKt.languageCode(locale) + ".txt");
                        if (NotificationFactory.isListed(socialEventsString, normalConvertedWord, locale)) {
                            validateIntResult = ValidationResult.FAIL_COMPETITOR.getCode();
                            validateResultString = ValidationResult.FAIL_SOCIAL_EVENTS.toString();
                        }else{
                            validateResultString = ValidationResult.SUCCESS_OK.toString();
                        }
                    }
                }
            }
            Log.i(TAG, "ValidateWakeupWord value: " + validateIntResult + "(" + validateResultString + ")");
        }else{
            Log.i(TAG, "ValidateWakeupWord value: " + validateIntResult);
        }

        // Returns SUCCESS_OK's code, a list-check failure code, FAIL_TOOSHORT for an empty
        // conversion, or whatever the native validator returned when no allowed-word rescue
        // applied.
        return validateIntResult;
    }

    /**
     * convert english string to local language string
     * @param word target English string
     * @param dataPath word data directory
     * @param locale locale of data file
     * @return string converted to local language from English string
     */
    public static String convertConsonant(String word, String dataPath, Locale locale) {
        // Kept so that a locale other than Japan, US, Korea or China is returned exactly as given,
        // without normalization.
        String originalWord = word;
        String convertedWord = "";
        String[] originalWordArray;

        if(locale.equals(Locale.JAPAN)) {
            word = TextNormalizer.normalize(word, locale);
            convertedWord = TextNormalizer.simplify(word);
        }else if(locale.equals(Locale.US)) {
            word = TextNormalizer.normalize(word, locale);
            word = WordReplacer.replaceWord(dataPath, word, locale);
            word = TextNormalizer.normalize(word, locale);

            String fileName = String.join(File.separator, dataPath, "consonant_" + LazyExtensionsKt.languageCode(locale) + ".txt");
            String line = "";

            try {
                File file = new File(fileName);
                // If the consonant file is missing, the exception fires before any token is
                // handled, so the method returns "", which the callers treat as length 0.
                FileReader filereader = new FileReader(file);
                BufferedReader bufReader = new BufferedReader(filereader);

                int length;
                int count;
                // Splitting on a single space yields empty tokens for doubled spaces. An empty
                // token has length 0, so its loop breaks at once with count 0 and nothing is
                // appended.
                originalWordArray = word.split(" ");

                for (String checkWord : originalWordArray) {
                    Log.i(TAG, "checkWord:" + checkWord);
                    if (WordChecker.isNativeWord(checkWord, locale)) {
                        if (convertedWord.equals("")) {
                            convertedWord = checkWord;
                        } else {
                            convertedWord = convertedWord + " " + checkWord;
                        }
                    } else {
                        length = checkWord.length();
                        String[] convertedWordArray = new String[length];
                        count = 0;
                        // The consonant file is reopened for every non-native token, so each token
                        // is matched against all of its lines.
                        bufReader.close();
                        // The reader is reopened so that each token is scanned from the first line
                        // of the file.
                        bufReader = new BufferedReader(new FileReader(file));
                        while ((line = bufReader.readLine()) != null ) {
                            // count grows by one for every matching position, so the scan stops
                            // once the token's length is reached. For "abc" with lines "a,X",
                            // "b,Y", "c,Z", count reaches 3 after the third line and the loop
                            // stops. A letter repeated in the file increments count twice and can
                            // stop the scan early.
                            if (count == checkWord.length()) break;

                            // The limit of 2 lets a replacement contain commas. A matched line
                            // with no comma throws on lineArray[1], which the final catch logs,
                            // and the words converted so far are returned.
                            String[] lineArray = line.split(",", 2);
                            checkWord = checkWord.toLowerCase(locale);
                            String compare = "";
                            for( int i=0; i<checkWord.length(); i++){
                                // Compares one UTF-16 unit of the lowercased token against the
                                // line's key.
                                compare = checkWord.substring(i, i+1);
                                if(compare.equals(lineArray[0])){
                                    convertedWordArray[i] = lineArray[1];
                                    Log.i(TAG, "convert from " + lineArray[0] + " to " + lineArray[1]);
                                    count++;
                                }
                            }
                        }
                        // Letters with no matching line stay null and are dropped. Replacements
                        // are joined by single spaces, so "abc" above becomes "X Y Z".
                        for (String temp : convertedWordArray) {
                            if (temp == null) {
                                continue;
                            }
                            if (convertedWord.equals("")) {
                                convertedWord = temp;
                            } else {
                                convertedWord = convertedWord + " " + temp;
                            }
                        }
                    }
                }

                bufReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.e(TAG, "file is not found: " + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "file read fail: " + fileName);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "exception: " + e);
            }
            Log.i(TAG, "getConvertConsonant: " + convertedWord);

        }else if(locale.equals(Locale.KOREA)) {
            word = TextNormalizer.normalize(word, locale);
            convertedWord = TextNormalizer.simplify(word);
        }else if(locale.equals(Locale.CHINA)) {
            word = TextNormalizer.normalize(word, locale);
            convertedWord = TextNormalizer.simplify(word);
        }else{
            // Unsupported locales return the word exactly as received.
            return originalWord;
        }

        return convertedWord;
    }

}
