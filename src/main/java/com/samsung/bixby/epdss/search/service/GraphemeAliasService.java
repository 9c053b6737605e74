/*
 * Turns contact and app names into space-separated alias strings for grapheme search. Each entry
 * is first copied with long text fields cut to 100 characters. For a contact, the display name is
 * aligned with its last full-name alias, cut where the alias words and the last-name part are
 * found, and then cleaned by a locale-specific character whitelist. For an app, the name and its
 * aliases become lowercased words plus space-free forms, with duplicates removed. Both public
 * methods log inputs and outputs at FINE level.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.LoggingUtils;
import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.model.AppAlias;
import com.samsung.bixby.epdss.search.model.AppName;
import com.samsung.bixby.epdss.search.model.ContactAlias;
import com.samsung.bixby.epdss.search.model.ContactName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class GraphemeAliasService {

    private static final Logger logger = Logger.getLogger(GraphemeAliasService.class.getName());

    /**
     * Returns a new ContactName instead of changing the argument, with every string and alias list
     * sliced. A null alias list becomes an empty list.
     */
    private ContactName sliceLongNames(ContactName contactName) {
        String displayName = contactName.getDisplayName();
        String firstName = contactName.getFirstName();
        String lastName = contactName.getLastName();
        String fullName = contactName.getFullName();
        String notes = contactName.getNotes();
        List<String> firstNameAliases = contactName.getFirstNameAlias();
        List<String> lastNameAliases = contactName.getLastNameAlias();
        List<String> fullNameAliases = contactName.getFullNameAlias();
        String id = contactName.getId();

        String slicedDisplayName = getSliceName(displayName);
        String slicedFirstName = getSliceName(firstName);
        String slicedLastName = getSliceName(lastName);
        String slicedFullName = getSliceName(fullName);
        String slicedNotes = getSliceName(notes);
        List<String> slicedFirstNameAliases = getSliceNames(firstNameAliases);
        List<String> slicedLastNameAliases = getSliceNames(lastNameAliases);
        List<String> slicedFullNameAliases = getSliceNames(fullNameAliases);

        return new ContactName(id, slicedDisplayName, slicedFirstName, slicedFirstNameAliases, slicedLastName, slicedLastNameAliases, slicedFullName, slicedFullNameAliases, slicedNotes);
    }

    private AppName sliceLongNames(AppName appName) {
        String name = appName.getName();
        List<String> nameAliases = appName.getNameAliases();

        String slicedName = getSliceName(name);
        List<String> slicedNameAliases = getSliceNames(nameAliases);

        return new AppName(appName.getId(), slicedName, slicedNameAliases);
    }

    /**
     * Only sets this class's logger level; the service holds no other state.
     */
    public GraphemeAliasService(Level loggingLevel) {
        LoggingUtils.setLoggingLevel(loggingLevel, logger);
    }

    /**
     * Records case-insensitively where the words of nameToHandle start and end inside fullName.
     * Each search starts after the previous hit, so the words must appear in order, and a word
     * that is not found is skipped without moving the cursor. Example: "kimminsu" with "kim minsu"
     * adds 0, 3, 3 and 8, giving {0, 3, 8}.
     */
    private void addToSplitIndices(String fullName, String nameToHandle, Set<Integer> resultIndices) {
        if (fullName == null || nameToHandle == null) {
            return;
        }

        String lowerFullName = fullName.toLowerCase();
        String[] lowerNameAliasSplit = nameToHandle.toLowerCase().split("\\s+");
        int fromIndex = 0;

        for (String nameAliasString : lowerNameAliasSplit) {
            int index = lowerFullName.indexOf(nameAliasString, fromIndex);
            if (index >= 0) {
                fromIndex = index + nameAliasString.length();
                resultIndices.add(index);
                resultIndices.add(fromIndex);
            }
        }
    }

    /**
     * Replaces each run of characters outside the locale's whitelist with a space, then collapses
     * whitespace and trims. ko-KR keeps Latin letters, digits and Hangul, zh-CN keeps only Han
     * characters and digits, and other locales keep Latin, accented and full-width letters. A null
     * name, or a result that is empty, gives "-". locale must not be null.
     */
    private String filterName(String nameToFilter, String locale) {
        String regex;

        if (locale.equals("ko-KR")) {
            regex = "[^A-Za-zÀ-ž\uFF21-\uFF3A\uFF41-\uFF5A\\u3131-\\u314e\\u314f-\\u3163\\uac00-\\ud7a3\\s0-9]+";
        }
        else if (locale.equals("zh-CN")) {
            regex = "[^\\p{IsHan}\\s0-9]+";
        }
        else {
            regex = "[^A-Za-zÀ-ž\uFF21-\uFF3A\uFF41-\uFF5A\\s0-9]+";
        }

        if (nameToFilter != null) {
            nameToFilter = nameToFilter.replaceAll(regex, " ").replaceAll("\\s+", " ").trim();
        }

        return StringUtils.isEmpty(nameToFilter) ? "-" : nameToFilter;
    }

    private <T> Optional<T> getLastElement(List<T> list) {
        if (isNotEmptyList(list)) {
            return Optional.of(list.get(list.size() - 1));
        } else {
            return Optional.empty();
        }
    }

    /**
     * For ko-KR with a non-blank name, walks the name and the alias without spaces in step. A name
     * character is kept when it equals the current alias character (ignoring case), which also
     * advances the alias, or when it is a standalone Hangul jamo. Any remaining jamo and the
     * unmatched tail of the alias are appended afterwards. For example, "김a민" with "김 민" gives
     * "김민". In every other case the method returns the alias with its spaces removed.
     */
    private String getNameSource(String name, String nameAlias, String locale) {
        String targetNameAlias = nameAlias.replace(" ", "");
        StringBuilder result = new StringBuilder();

        if (StringUtils.equals(locale, "ko-KR") && StringUtils.isNotBlank(name)) {
            int nameIndex = 0;
            int aliasIndex = 0;
            while (!isOutOfBound(nameIndex, name) && !isOutOfBound(aliasIndex, targetNameAlias)) {
                String nameChar = name.substring(nameIndex, nameIndex + 1);
                String aliasChar = targetNameAlias.substring(aliasIndex, aliasIndex + 1);
                if (StringUtils.equalsIgnoreCase(nameChar, aliasChar)) {
                    result.append(nameChar);
                    aliasIndex++;
                } else if (nameChar.matches("[\u3131-\u314e\u314f-\u3163]")) {
                    result.append(nameChar);
                }
                nameIndex++;
            }
            while (!isOutOfBound(nameIndex, name)) {
                String nameChar = name.substring(nameIndex, nameIndex + 1);
                if (nameChar.matches("[\u3131-\u314e\u314f-\u3163]")) {
                    result.append(nameChar);
                }
                nameIndex++;
            }
            while (!isOutOfBound(aliasIndex, targetNameAlias)) {
                String aliasChar = targetNameAlias.substring(aliasIndex, aliasIndex + 1);
                result.append(aliasChar);
                aliasIndex++;
            }
        } else {
            result.append(targetNameAlias);
        }

        return result.toString();
    }

    /**
     * Returns the display name when there is no non-empty last full-name alias, or when the
     * rebuilt source is shorter than 3 characters. Otherwise it cuts the source at the boundaries
     * of the alias words and of the last comma part of the last name. For example, the source
     * "kimminsu" with the alias "kim minsu" becomes "kim minsu".
     */
    private String getParsedName(ContactName contactName, String locale) {
        String fullName = contactName.getDisplayName();
        List<String> fullNameAliases = contactName.getFullNameAlias();
        if (isEmptyList(fullNameAliases)) {
            return fullName;
        }
        String fullNameAlias = fullNameAliases.get(fullNameAliases.size() - 1);
        if (StringUtils.isEmpty(fullNameAlias)) {
            return fullName;
        }
        String lastNameAlias = parseNameAlias(contactName, ContactName::getLastName);
        String nameToHandle = getNameSource(fullName, fullNameAlias, locale);

        if (nameToHandle.length() >= 3) {
            Set<Integer> resultIndices = new HashSet<>();
            addToSplitIndices(nameToHandle, fullNameAlias, resultIndices);
            if (StringUtils.isNotBlank(lastNameAlias)) {
                addToSplitIndices(nameToHandle, lastNameAlias, resultIndices);
            }
            return parseNameWithIndices(nameToHandle, resultIndices);
        }

        return fullName;
    }

    /**
     * Adds further cuts to the already parsed name only when a first-name alias exists and the
     * last full-name alias equals the last comma part of the last name. Names that are blank or
     * shorter than 3 characters are returned unchanged, and with no cuts the name also comes back
     * unchanged.
     */
    private String getParsedNameGrapheme(ContactName contactName, String parsedName) {
        List<String> fullNameAliases = contactName.getFullNameAlias();
        List<String> firstNameAliases = contactName.getFirstNameAlias();
        String fullNameAlias = getLastElement(fullNameAliases).orElse("");
        String firstNameAlias = getLastElement(firstNameAliases).orElse("");
        String lastNameAlias = parseNameAlias(contactName, ContactName::getLastName);

        if (StringUtils.isNotBlank(parsedName)) {
            Set<Integer> indexes = new HashSet<>();
            if (parsedName.length() < 3) {
                return parsedName;
            }

            if (StringUtils.isNotBlank(firstNameAlias)) {
                if (StringUtils.equals(fullNameAlias, lastNameAlias)) {
                    addToSplitIndices(parsedName, firstNameAlias, indexes);
                }
            }

            return parseNameWithIndices(parsedName, indexes);
        }

        return parsedName;
    }

    private String getParsedNames(AppName appName) {
        List<String> nameAliases = appName.getNameAliases();
        String parsedAppName = appName.getName();
        if (StringUtils.isEmpty(parsedAppName)) {
            parsedAppName = "-";
        }

        String appNameAliases = parseAliasList(parsedAppName, nameAliases);
        if (!StringUtils.isBlank(appNameAliases)) {
            parsedAppName = appNameAliases;
        }

        return parsedAppName;
    }

    /**
     * Keeps the first 100 characters. Values that StringUtils.isNotBlank rejects are returned as
     * they are.
     */
    private String getSliceName(String name) {
        if (!StringUtils.isNotBlank(name) || name.length() <= 100) return name;

        return name.substring(0, 100);
    }

    private List<String> getSliceNames(List<String> names) {
        if (names == null) return new ArrayList<>();

        ArrayList<String> slicedNames = new ArrayList<>();
        for (String name: names) {
            slicedNames.add(getSliceName(name));
        }

        return slicedNames;
    }

    private <T> boolean isEmptyList(List<T> list) {
        return list == null || list.isEmpty();
    }

    private <T> boolean isNotEmptyList(List<T> list) {
        return !isEmptyList(list);
    }

    private boolean isOutOfBound(int index, String nameToHandle) {
        return index >= nameToHandle.length();
    }

    /**
     * For the app name, when it is not blank, and for each alias, adds the lowercased words plus
     * the whole lowercased string with whitespace removed, in first-seen order and without
     * duplicates. Example: "My Files" with the alias "files" gives "my files myfiles". nameAliases
     * must not be null.
     */
    private String parseAliasList(String appName, List<String> nameAliases) {
        List<String> aliasTokens = new ArrayList<>();
        LinkedHashSet<String> aliasList = new LinkedHashSet<>();

        if (StringUtils.isNotBlank(appName)) {
            aliasTokens.add(appName);
        }

        aliasTokens.addAll(nameAliases);

        for(String aliasToken: aliasTokens) {
            aliasToken = aliasToken.toLowerCase();
            String aliasTokenWithoutSpace = aliasToken.replaceAll("\\s+", "");
            List<String> tokens = new ArrayList<>(Arrays.asList(aliasToken.split("\\s+")));
            tokens.add(aliasTokenWithoutSpace);

            aliasList.addAll(tokens);
        }

        return String.join(" ", aliasList);
    }

    /**
     * Returns the text after the last comma of the getter's value, so "a,b" gives "b". The result
     * is null when the value is blank or contains only commas, because such a value splits into an
     * empty array.
     */
    private <T> String parseNameAlias(T nameObject, Function<T, String> getAlias) {
        String nameAliasWithCommas = getAlias.apply(nameObject);
        if (StringUtils.isNotBlank(nameAliasWithCommas)) {
            String[] aliases = nameAliasWithCommas.split(",");
            if (aliases.length != 0) {
                return aliases[aliases.length - 1];
            }
        }
        return null;
    }

    /**
     * Cuts the string at the sorted indices, ignoring 0 and any index at or past the end, and
     * joins the pieces with single spaces. For example, "abcdef" with {0, 2, 4, 6} gives "ab cd
     * ef".
     */
    private String parseNameWithIndices(String nameToHandle, Set<Integer> splittedIndices) {
        List<Integer> indexList = splittedIndices.stream().distinct().sorted().collect(Collectors.toList());

        List<String> parsedName = new ArrayList<>();
        int prevIndex = 0;

        for (Integer index : indexList) {
            if (index <= 0) {
                continue;
            }
            if (index >= nameToHandle.length()) {
                continue;
            }
            parsedName.add(nameToHandle.substring(prevIndex, index));
            prevIndex = index;
        }

        parsedName.add(nameToHandle.substring(prevIndex));

        return StringUtils.join(parsedName, " ");
    }

    /**
     * Produces one AppAlias per app, in input order, from the sliced copy, where an empty name is
     * set to "-". The same parsed token string is passed for both alias arguments. The FINE log
     * shows the original, unsliced names.
     */
    public List<AppAlias> getAppAliases(List<AppName> apps, String locale) {
        logger.info("getAppAliases start");

        List<AppAlias> generatedAppAlias = new ArrayList<>();
        for (AppName app: apps) {
            app = sliceLongNames(app);

            if (StringUtils.isEmpty(app.getName())) app.setName("-");

            String parsedAppName = getParsedNames(app);

            generatedAppAlias.add(new AppAlias(app.getId(), app.getName(), parsedAppName, parsedAppName));
        }

        List<String> rawLogData = apps.stream().map(AppName::getName).collect(Collectors.toList());

        logger.info("getAppAliases end");
        logger.fine(LoggingUtils.getLogJsonString("app alias", rawLogData, generatedAppAlias));
        return generatedAppAlias;
    }

    /**
     * Produces one ContactAlias per contact from its sliced copy. The grapheme alias is derived
     * from the parsed name before filterName cleans that name, so it sees the uncleaned cuts. An
     * empty parsed name leaves both values as "-".
     */
    public List<ContactAlias> getContactAliases(List<ContactName> contactNames, String locale) {
        logger.info("getContactAliases start");

        List<ContactAlias> generatedContactAliass = new ArrayList<>();

        for (ContactName contactName: contactNames) {
            contactName = sliceLongNames(contactName);

            String parsedName = getParsedName(contactName, locale);
            String parsedNameAlias = "-";

            if (!StringUtils.isEmpty(parsedName)) {
                parsedNameAlias = filterName(getParsedNameGrapheme(contactName, parsedName), locale);
                parsedName = filterName(parsedName, locale);
            } else {
                parsedName = "-";
            }

            generatedContactAliass.add(new ContactAlias(contactName.getId(), contactName.getDisplayName(), parsedNameAlias, parsedName));
        }

        List<String> rawLogData = contactNames.stream().map(ContactName::getDisplayName).collect(Collectors.toList());

        logger.info("getContactAliases end");
        logger.fine(LoggingUtils.getLogJsonString("contact alias", rawLogData, generatedContactAliass));
        return generatedContactAliass;
    }
}
