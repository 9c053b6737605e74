/*
 * Fills placeholders of the form ${TYPE, default} in hint utterances. extractParameters finds each
 * placeholder with a regex. For a type listed in PersonaType, and only when the Rubin status
 * broker reports Rubin usable, the values stored in the PersonaDao for that type are looked up and
 * one is picked at random; otherwise the placeholder's default text is used. hasParameters and
 * hasPersonaValues use the same extraction to test a single hint. updateParameters rewrites a list
 * of hints into copies and applies Korean formatting when the Bixby locale language is Korean.
 */
package com.samsung.android.bixby.agent.dynamicparameter;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.context.RubinStatusDataBroker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.data.Persona;
import com.samsung.android.bixby.agent.hintsuggestion.repository.PersonaDao;
import com.samsung.android.bixby.agent.hintsuggestion.repository.SuggestionDatabase;
import com.samsung.android.bixby.agent.suggestion.dynamicparameter.korean.KoreanUtteranceFormatter;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DynamicParameterHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Source of stored persona values, queried by a PersonaType value string such as
     * FREQUENT_CONTACT.
     */
    private final PersonaDao personaDao;
    /**
     * Gate for persona substitution: when it reports Rubin unusable, only default texts are put
     * in.
     */
    private final RubinStatusDataBroker rubinStatusDataBroker;

    // Maps a placeholder match to (whole placeholder, type, default value).
    static final class ParameterMatchMapper extends Lambda<Triple<String, String, String>>
            implements Function1<MatchResult, Triple<String, String, String>> {
        public static final ParameterMatchMapper INSTANCE = new ParameterMatchMapper();

        ParameterMatchMapper() {
            super(1);
        }

        @Override
        public final Triple<String, String, String> invoke(MatchResult matchResult) {
            // Group 0 is the whole placeholder, and groups 1 and 2 are the type and the default.
            // For "Call ${FREQUENT_CONTACT, Mom}" this gives ("${FREQUENT_CONTACT, Mom}",
            // "FREQUENT_CONTACT", "Mom").
            List groupValues = matchResult.getGroupValues();
            return new Triple(groupValues.get(0), groupValues.get(1), groupValues.get(2));
        }
    }

    public DynamicParameterHelper(RubinStatusDataBroker rubinStatusDataBroker, PersonaDao personaDao) {
        this.rubinStatusDataBroker = rubinStatusDataBroker;
        this.personaDao = personaDao;
    }

    // Finds placeholders of the form ${TYPE, default} in the utterance.
    private final List<Triple<String, String, String>> extractParameters(Hint hint) {
        // The separator must be exactly a comma and one space. The type may hold only word
        // characters and '|', and the default may also hold spaces; either may be empty. Text
        // outside this form stays in the utterance unmatched, and matches come back in utterance
        // order.
        return SequencesKt.toList(SequencesKt.map(new Regex("\\$\\{(?<type>[\\w|_]*), (?<default>[\\w|_ ]*)\\}").findAll(hint.getUtterance(), 0), ParameterMatchMapper.INSTANCE));
    }

    /**
     * Compares case-sensitively against the value string of every PersonaType constant; the list
     * of values is rebuilt on each call.
     */
    private final boolean isKnownPersonaType(String type) {
        PersonaType[] types = PersonaType.values();
        ArrayList typeValues = new ArrayList(types.length);
        int length = types.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                return typeValues.contains(type);
            }
            PersonaType personaType = types[index];
            index++;
            typeValues.add(personaType.getValue());
        }
    }

    public final boolean hasParameters(Hint hint) {
        return !(extractParameters(hint).isEmpty());
    }

    public final boolean hasPersonaValues(Hint hint) {
        // Returns false straight away when Rubin is unusable, and also when the hint has no
        // placeholder of a known type.
        boolean isRubinUsable = this.rubinStatusDataBroker.isRubinUsable();
        boolean hasValues = false;
        if (!isRubinUsable) {
            return false;
        }
        for (Triple<String, String, String> triple : extractParameters(hint)) {
            if (isRubinUsable && isKnownPersonaType(triple.getSecond())) {
                Iterable<Persona> personas = this.personaDao.getByType(triple.getSecond());
                Collection<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(personas, 10));
                for (Persona persona : personas) {
                    values.add(persona.getValue());
                }
                hasValues = !values.isEmpty();
            }
        }
        return hasValues;
    }

    /**
     * The output holds one hint per input hint, in the same order, and all changes go to the copy
     * built from each input hint.
     */
    public final List<Hint> updateParameters(List<Hint> hints) {
        List<Hint> updatedHints = new ArrayList<>();
        boolean isRubinUsable = this.rubinStatusDataBroker.isRubinUsable();
        LogModule.HintSuggestion.debug("DynamicParameterHelper", "updateParameter: isRunestoneActivated " + isRubinUsable);
        Locale bixbyLocale = SettingsDataManager.getBixbyLocale();
        // Without a Bixby locale, US English is assumed, which skips the Korean formatting step.
        if (bixbyLocale == null) {
            bixbyLocale = Locale.US;
        }
        Iterator<Hint> it = hints.iterator();
        while (it.hasNext()) {
            Hint hint = it.next();
            Hint updatedHint = new Hint(hint);
            List<Triple<String, String, String>> parameters = extractParameters(hint);
            if (!parameters.isEmpty()) {
                for (Triple<String, String, String> triple : parameters) {
                    if (isRubinUsable && isKnownPersonaType(triple.getSecond())) {
                        Iterable<Persona> personas = this.personaDao.getByType(triple.getSecond());
                        Collection<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(personas, 10));
                        for (Persona persona : personas) {
                            values.add(persona.getValue());
                        }
                        if (!values.isEmpty()) {
                            // replace with ignoreCase false swaps every exact occurrence of the
                            // placeholder text, so a placeholder repeated in the utterance gets
                            // the same random value each time. ignoreFilter is set only when a
                            // persona value is used.
                            updatedHint.setUtterance(StringsKt.replace(updatedHint.getUtterance(), triple.getFirst(), CollectionsKt.random(values, Random.Default), false));
                            updatedHint.setIgnoreFilter(true);
                            continue;
                        }
                    }
                    // Reached for an unknown type, for unusable Rubin, or for a type with no
                    // stored values; for example, ${INTEREST_KEYWORD, music} becomes music.
                    updatedHint.setUtterance(StringsKt.replace(updatedHint.getUtterance(), triple.getFirst(), triple.getThird(), false));
                }
            }
            // Korean formatting runs after all substitutions, on every hint under a Korean locale,
            // whether or not the hint had placeholders.
            if (Objects.equals(bixbyLocale.getLanguage(), Locale.KOREA.getLanguage())) {
                updatedHint.setUtterance(KoreanUtteranceFormatter.INSTANCE.format(updatedHint.getUtterance()));
            }
            updatedHints.add(updatedHint);
        }
        return updatedHints;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Kotlin default-argument constructor. Bit 1 of defaultsMask substitutes the shared broker
     * instance, and bit 2 substitutes the suggestion database's DAO. requireNonNull throws
     * NullPointerException with the given message if no context is held.
     */
    public DynamicParameterHelper(RubinStatusDataBroker rubinStatusDataBroker, PersonaDao personaDao, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? RubinStatusDataBroker.getInstance() : rubinStatusDataBroker,
                (defaultsMask & 2) != 0
                        ? SuggestionDatabase.DatabaseProvider.getDatabase(Objects.requireNonNull(ContextHolder.getContext(), "context from CommonContextHolder is null")).getSuggestionDao()
                        : personaDao);
    }
}
