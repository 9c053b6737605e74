/*
 * Holds a mutable list of language-to-voice-style pairs and converts it to and from JSON with
 * kotlinx.serialization. putVoiceStyle edits the list in place. toJson encodes through the nested
 * list serializer. decodeFromString and getVoiceStyle decode a JSON string with unknown keys
 * ignored and fall back to an empty list on malformed input. The nested serializers define the
 * JSON shape: an object with an optional "list" field whose elements are objects with required
 * "language" and "voiceStyle" strings. While decoding, a bitmask records which fields were read,
 * and the serialization constructors check it.
 */
package com.samsung.android.bixby.agent.common.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VoiceStyleByLanguageList {

    /**
     * Shared instance that carries the static decode helpers and the serializer accessor.
     */
    public static final VoiceStyleByLanguageList.Companion Companion = new VoiceStyleByLanguageList.Companion(null);
    /**
     * getList hands out this same instance, so edits made by callers change what toJson writes.
     */
    private final List<VoiceStyleByLanguage> list;

    public VoiceStyleByLanguageList() {
        list = new ArrayList<>();
    }

    // The list is written only when it differs from its default or the encoder asks for defaults
    public static final void writeSelf(VoiceStyleByLanguageList self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Comparing with a fresh empty ArrayList leaves an empty list out unless defaults are
        // encoded. With the Json built in toJson, which keeps the default of not encoding
        // defaults, an empty list encodes as {}.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.list, new ArrayList<>())) {
            output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE), self.list);
        }
    }

    // Updates the voice style of an existing language entry, or appends a new entry
    public final void putVoiceStyle(String language, String voiceStyle) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(voiceStyle, "voiceStyle");
        VoiceStyleByLanguage found = null;
        // The linear search stops at the first entry whose language is exactly equal,
        // case-sensitively. If a decoded list holds duplicates, only the first one is updated.
        // Entries added only through this method stay one per language.
        Iterator<VoiceStyleByLanguage> iterator = list.iterator();
        while (iterator.hasNext()) {
            VoiceStyleByLanguage item = iterator.next();
            if (Intrinsics.areEqual(item.getLanguage(), language)) {
                found = item;
                break;
            }
        }
        if (found != null) {
            found.setVoiceStyle(voiceStyle);
        } else {
            // Appending goes through getList, so the new entry lands in the same list that
            // serialization reads.
            getList().add(new VoiceStyleByLanguage(language, voiceStyle));
        }
    }

    public final String toJson() {
        // A new Json instance is built on each call.
        return JsonKt.Json(Json.Default, JsonSettings.INSTANCE).encodeToString(Companion.serializer(), this);
    }

    public final List<VoiceStyleByLanguage> getList() {
        return list;
    }

    // Constructor used by the generated serializer; seen is the bitmask of decoded fields
    public VoiceStyleByLanguageList(int seen, List list, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, VoiceStyleByLanguageListSerializer.INSTANCE.getDescriptor());
        }
        // Bit 0 clear means the "list" key was absent, so a new empty list is used instead. For
        // example, decoding {} gives seen 0 and an empty list.
        if ((seen & 1) == 0) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    /**
     * Static forward to the Companion, so Java callers do not need the Companion field.
     */
    public static final VoiceStyleByLanguageList decodeFromString(String string) {
        return Companion.decodeFromString(string);
    }

    public static final String getVoiceStyle(String string, String language) {
        return Companion.getVoiceStyle(string, language);
    }

    /**
     * One language and its voice style. The language is fixed after construction, and the voice
     * style can be replaced. hashCode depends on voiceStyle, so setVoiceStyle changes an entry's
     * hash.
     */
    public static final class VoiceStyleByLanguage {

        public static final VoiceStyleByLanguage.Companion Companion = new VoiceStyleByLanguage.Companion(null);
        private String language;
        private String voiceStyle;

        // Constructor used by the generated serializer; both fields are required
        public VoiceStyleByLanguage(int seen, String language, String voiceStyle, SerializationConstructorMarker serializationConstructorMarker) {
            // Mask 3 is bit 0 (language) plus bit 1 (voiceStyle). For example, seen 1 means
            // voiceStyle was absent, and throwMissingFieldException is reached before the fields are set.
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, VoiceStyleByLanguageSerializer.INSTANCE.getDescriptor());
            }
            this.language = language;
            this.voiceStyle = voiceStyle;
        }

        public static final void writeSelf(VoiceStyleByLanguage self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Language is written at index 0 and voiceStyle at index 1, matching the order of
            // elements in the descriptor.
            output.encodeStringElement(serialDesc, 0, self.language);
            output.encodeStringElement(serialDesc, 1, self.voiceStyle);
        }

        public final String getLanguage() {
            return this.language;
        }

        public final String getVoiceStyle() {
            return this.voiceStyle;
        }

        public final void setVoiceStyle(String voiceStyle) {
            Intrinsics.checkNotNullParameter(voiceStyle, "<set-?>");
            this.voiceStyle = voiceStyle;
        }

        /**
         * Both arguments are checked for null, so entries built here always carry two strings.
         */
        public VoiceStyleByLanguage(String language, String voiceStyle) {
            Intrinsics.checkNotNullParameter(language, "language");
            Intrinsics.checkNotNullParameter(voiceStyle, "voiceStyle");
            this.language = language;
            this.voiceStyle = voiceStyle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VoiceStyleByLanguage)) {
                return false;
            }
            VoiceStyleByLanguage other = (VoiceStyleByLanguage) o;
            // Entries are equal only when both language and voiceStyle match.
            if (!Intrinsics.areEqual(this.language, other.language)) {
                return false;
            }
            return Intrinsics.areEqual(this.voiceStyle, other.voiceStyle);
        }

        @Override
        public int hashCode() {
            // Combines the two string hashes with the usual 31 multiplier, consistent with equals.
            return this.language.hashCode() * 31 + this.voiceStyle.hashCode();
        }

        @Override
        public String toString() {
            return "VoiceStyleByLanguage(language=" + this.language + ", voiceStyle=" + this.voiceStyle + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final class VoiceStyleByLanguageSerializer implements kotlinx.serialization.internal.GeneratedSerializer<VoiceStyleByLanguage> {
            public static final VoiceStyleByLanguage.VoiceStyleByLanguageSerializer INSTANCE = new VoiceStyleByLanguage.VoiceStyleByLanguageSerializer();
            public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

            static {
                // The serial name is the fully qualified class name. Both elements are declared
                // not optional, which is why the serialization constructor demands both bits.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList.VoiceStyleByLanguage",
                        INSTANCE, 2);
                serialDescriptor.addElement("language", false);
                serialDescriptor.addElement("voiceStyle", false);
                descriptor = serialDescriptor;
            }

            private VoiceStyleByLanguageSerializer() {
            }

            @Override
            public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
                return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public kotlinx.serialization.KSerializer<?>[] childSerializers() {
                kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[2];
                // Both fields use the plain string serializer, at positions matching element
                // indexes 0 and 1.
                serializers[1] = serializers[0] = StringSerializer.INSTANCE;
                return serializers;
            }

            @Override
            public VoiceStyleByLanguage deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                kotlinx.serialization.descriptors.SerialDescriptor desc = getDescriptor();
                kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
                String language;
                String voiceStyle;
                int seen;
                // When the decoder reports sequential decoding, both elements are read in order
                // and seen is set straight to 3.
                if (composite.decodeSequentially()) {
                    language = composite.decodeStringElement(desc, 0);
                    voiceStyle = composite.decodeStringElement(desc, 1);
                    seen = 3;
                } else {
                    language = null;
                    voiceStyle = null;
                    seen = 0;
                    boolean reading = true;

                    while (reading) {
                        // Keys may arrive in any order until decodeElementIndex returns -1. For
                        // example, {"voiceStyle":"a","language":"en"} sets seen to 2, then to 3. A
                        // repeated key overwrites the earlier value. With ignoreUnknownKeys set,
                        // the JSON decoder skips unknown keys, so they do not reach the exception.
                        int index = composite.decodeElementIndex(desc);
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    throw new kotlinx.serialization.UnknownFieldException(index);
                                }

                                voiceStyle = composite.decodeStringElement(desc, 1);
                                seen |= 2;
                            } else {
                                language = composite.decodeStringElement(desc, 0);
                                seen |= 1;
                            }
                        } else {
                            reading = false;
                        }
                    }
                }

                // The structure is closed before construction, so a missing-field exception comes
                // after the whole object has been read.
                composite.endStructure(desc);
                return new VoiceStyleByLanguage(seen, language, voiceStyle, null);
            }

            @Override
            public void serialize(Encoder encoder, VoiceStyleByLanguage value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor desc = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
                VoiceStyleByLanguage.writeSelf(value, composite, desc);
                composite.endStructure(desc);
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }
    }

    public static final class VoiceStyleByLanguageListSerializer implements kotlinx.serialization.internal.GeneratedSerializer<VoiceStyleByLanguageList> {
        public static final VoiceStyleByLanguageList.VoiceStyleByLanguageListSerializer INSTANCE = new VoiceStyleByLanguageList.VoiceStyleByLanguageListSerializer();
        public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        static {
            // A single element is declared, and it is optional (true), which matches the
            // empty-list default in the serialization constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList", INSTANCE, 1);
            serialDescriptor.addElement("list", true);
            descriptor = serialDescriptor;
        }

        private VoiceStyleByLanguageListSerializer() {
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            // The list field is serialized element by element with the entry serializer.
            return new kotlinx.serialization.KSerializer[]{new ArrayListSerializer<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE)};
        }

        @Override
        public VoiceStyleByLanguageList deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor desc = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
            Object decodedList;
            int seen;
            if (composite.decodeSequentially()) {
                // In sequential mode the list is read once with no previous value, and seen is set
                // to 1 directly.
                decodedList = composite.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE), null);
                seen = 1;
            } else {
                decodedList = null;
                seen = 0;
                boolean reading = true;

                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index != -1) {
                        // Only index 0 exists. The loop keeps the last decoded value for the list
                        // and records bit 0 for it.
                        if (index != 0) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }

                        decodedList = composite.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE), decodedList);
                        seen |= 1;
                    } else {
                        reading = false;
                    }
                }
            }

            composite.endStructure(desc);
            // The raw List is handed over together with seen, and the constructor chooses between
            // it and a new empty list.
            return new VoiceStyleByLanguageList(seen, (List) decodedList, null);
        }

        @Override
        public void serialize(Encoder encoder, VoiceStyleByLanguageList value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor desc = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
            // Encoding goes through writeSelf between beginStructure and endStructure, so the
            // default-omission rule also applies here.
            VoiceStyleByLanguageList.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final VoiceStyleByLanguageList decodeFromString(String string) {
            // Malformed input does not throw a SerializationException to the caller. The error is logged
            // and an empty list is returned, so bad input looks like no entries.
            Intrinsics.checkNotNullParameter(string, "string");
            // A new Json instance is built on every call, configured so that extra keys in the
            // stored JSON do not make decoding fail.
            Json json = JsonKt.Json(Json.Default, VoiceStyleJsonConfig.INSTANCE);

            try {
                return json.decodeFromString(serializer(), string);
            } catch (kotlinx.serialization.SerializationException exception) {
                LogModule.Common.error("VoiceStyleInteractor", Intrinsics.stringPlus("decodeFromString ", exception.getMessage()));
                return new VoiceStyleByLanguageList();
            }
        }

        // Returns the voice style stored for the language, or null when there is none
        public final String getVoiceStyle(String string, String language) {
            Intrinsics.checkNotNullParameter(string, "string");
            Intrinsics.checkNotNullParameter(language, "language");
            // The string is decoded again on each call. Malformed input decodes to an empty list,
            // so the result is null. For example, with
            // {"list":[{"language":"en","voiceStyle":"x"}]}, language "en" returns "x" and "fr"
            // returns null.
            Iterator<VoiceStyleByLanguage> iterator = decodeFromString(string).getList().iterator();
            while (iterator.hasNext()) {
                VoiceStyleByLanguage item = iterator.next();
                if (Intrinsics.areEqual(item.getLanguage(), language)) {
                    return item.getVoiceStyle();
                }
            }
            return null;
        }

        public final kotlinx.serialization.KSerializer<VoiceStyleByLanguageList> serializer() {
            // Returns the singleton list serializer that toJson and decodeFromString both use.
            return VoiceStyleByLanguageList.VoiceStyleByLanguageListSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
