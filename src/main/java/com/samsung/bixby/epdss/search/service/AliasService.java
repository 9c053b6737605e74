/*
 * Produces alias records for apps and contacts and turns phoneme lists into a string, delegating
 * to a grapheme service and a phoneme service. Each public method tries its helper first. If the
 * helper throws, the exception is logged at SEVERE and a plain result built straight from the
 * input is returned instead, so the caller gets a value rather than the helper's exception.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.LoggingUtils;
import com.samsung.bixby.epdss.search.model.AppAlias;
import com.samsung.bixby.epdss.search.model.AppName;
import com.samsung.bixby.epdss.search.model.ContactAlias;
import com.samsung.bixby.epdss.search.model.ContactName;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class AliasService {
    private static final Logger logger = Logger.getLogger(AliasService.class.getName());

    private final GraphemeAliasService graphemeAliasService;
    private final PhonemeAliasService phonemeAliasService;

    /**
     * The string is resolved to a Level once, and the same level is handed to both helper
     * services, so all three log at one level.
     */
    public AliasService(String defaultLogLevel) {
        Level logLevel = LoggingUtils.getLoggingLevel(defaultLogLevel);
        LoggingUtils.setLoggingLevel(logLevel, logger);

        this.graphemeAliasService = new GraphemeAliasService(logLevel);
        this.phonemeAliasService = new PhonemeAliasService(logLevel);
    }

    public static ContactAlias toContactAlias(ContactName contactName) {
        return new ContactAlias(contactName.getId(),
                             contactName.getDisplayName(),
                             contactName.getDisplayName(),
                             contactName.getDisplayName());
    }

    public static AppAlias toAppAlias(AppName appName) {
        // Name and aliases are joined by single spaces: name "Camera" with aliases ["Cam",
        // "Photo"] gives "Camera Cam Photo", and with no aliases the result is "Camera " with a
        // trailing space. The same string serves as both aliases.
        String myGraphemeAlias = appName.getName() + " " + String.join(" ", appName.getNameAliases());
        return new AppAlias(appName.getId(),
                            appName.getName(),
                            myGraphemeAlias,
                            myGraphemeAlias);
    }

    public String postprocess(List<String> phonemes, String language) {
        try {
            return this.phonemeAliasService.convertPhonemeString(phonemes, language);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "exception was thrown during postprocess", e);
        }
        // Reached only after a failure; for example, ["k", "a"] becomes "k a".
        return String.join(" ", phonemes);
    }

    public List<AppAlias> preprocessApps(List<AppName> appNames, String language) {
        try {
            return this.graphemeAliasService.getAppAliases(appNames, language);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "exception was thrown during preprocessApps", e);
        }
        return appNames.stream().map(AliasService::toAppAlias).collect(Collectors.toList());
    }

    public List<ContactAlias> preprocessContacts(List<ContactName> contactNames, String language) {
        try {
            return this.graphemeAliasService.getContactAliases(contactNames, language);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "exception was thrown during preprocessContacts", e);
        }
        return contactNames.stream().map(AliasService::toContactAlias).collect(Collectors.toList());
    }
}
