package com.samsung.android.bixby.agent.common.settings;

import h.z.c.g_2;
import h.z.c.k_2;

import i.a.j.f_2;
import i.a.k.e_2;
import i.a.k.p;
import i.a.k.q;
import i.a.k.v;
import i.a.k.w;
import i.a.l.j_2;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Voice style per language, with language acting as the key. putVoiceStyle keeps one entry per
 * language, but getList exposes the live list, so callers can still add duplicates.
 */
public final class VoiceStyleByLanguageList {

    public static final VoiceStyleByLanguageList.Companion Companion = new VoiceStyleByLanguageList.Companion(null);
    private final List<VoiceStyleByLanguage> list;

    public VoiceStyleByLanguageList() {
        list = new ArrayList<>();
    }

    // The list is written only when it differs from its default or the encoder asks for defaults
    public static final void writeSelf(VoiceStyleByLanguageList self, i.a.j.d_2 output, i.a.i.d_2 serialDesc) {
        k_2.d(self, "self");
        k_2.d(output, "output");
        k_2.d(serialDesc, "serialDesc");
        if (output.j(serialDesc, 0) || !k_2.a(self.list, new ArrayList<>())) {
            output.k(serialDesc, 0, new e_2<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE), self.list);
        }
    }

    // Updates the voice style of an existing language entry, or appends a new entry
    public final void putVoiceStyle(String language, String voiceStyle) {
        k_2.d(language, "language");
        k_2.d(voiceStyle, "voiceStyle");
        VoiceStyleByLanguage found = null;
        Iterator<VoiceStyleByLanguage> iterator = list.iterator();
        while (iterator.hasNext()) {
            VoiceStyleByLanguage item = iterator.next();
            // Only the first matching entry is updated. Later duplicates, if any, keep their old
            // style.
            if (k_2.a(item.getLanguage(), language)) {
                found = item;
                break;
            }
        }
        if (found != null) {
            found.setVoiceStyle(voiceStyle);
        } else {
            // New languages are appended, so the list keeps insertion order.
            getList().add(new VoiceStyleByLanguage(language, voiceStyle));
        }
    }

    public final String toJson() {
        // Encoding uses JsonSettings, while decodeFromString uses VoiceStyleJsonConfig. Both set
        // the same flag, and they should stay in step.
        return j_2.b(null, JsonSettings.INSTANCE, 1, null).b(Companion.serializer(), this);
    }

    public final List<VoiceStyleByLanguage> getList() {
        return list;
    }

    // Constructor used by the generated serializer; seen is the bitmask of decoded fields
    public VoiceStyleByLanguageList(int seen, List list, v serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            p.a(seen, 0, VoiceStyleByLanguageListSerializer.INSTANCE.a());
        }
        // Bit 0 of seen means the list was decoded. With seen 0 the object starts with an empty
        // list, not null.
        if ((seen & 1) == 0) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    public static final VoiceStyleByLanguageList decodeFromString(String string) {
        return Companion.decodeFromString(string);
    }

    public static final String getVoiceStyle(String string, String language) {
        return Companion.getVoiceStyle(string, language);
    }

    public static final class VoiceStyleByLanguage {

        public static final VoiceStyleByLanguage.Companion Companion = new VoiceStyleByLanguage.Companion(null);
        private String language;
        private String voiceStyle;

        // Constructor used by the generated serializer; both fields are required
        public VoiceStyleByLanguage(int seen, String language, String voiceStyle, v serializationConstructorMarker) {
            // Mask 3 is bit 0 (language) plus bit 1 (voiceStyle). For example, seen 1 means
            // voiceStyle was absent, and p.a is reached before the fields are set.
            if (3 != (seen & 3)) {
                p.a(seen, 3, VoiceStyleByLanguageSerializer.INSTANCE.a());
            }
            this.language = language;
            this.voiceStyle = voiceStyle;
        }

        public static final void writeSelf(VoiceStyleByLanguage self, i.a.j.d_2 output, i.a.i.d_2 serialDesc) {
            k_2.d(self, "self");
            k_2.d(output, "output");
            k_2.d(serialDesc, "serialDesc");
            // Indices 0 and 1 must match the descriptor order and the decoder's index checks.
            output.h(serialDesc, 0, self.language);
            output.h(serialDesc, 1, self.voiceStyle);
        }

        public final String getLanguage() {
            return this.language;
        }

        public final String getVoiceStyle() {
            return this.voiceStyle;
        }

        public final void setVoiceStyle(String voiceStyle) {
            k_2.d(voiceStyle, "<set-?>");
            this.voiceStyle = voiceStyle;
        }

        public VoiceStyleByLanguage(String language, String voiceStyle) {
            k_2.d(language, "language");
            k_2.d(voiceStyle, "voiceStyle");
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
            if (!k_2.a(this.language, other.language)) {
                return false;
            }
            return k_2.a(this.voiceStyle, other.voiceStyle);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal entries hash alike.
            return this.language.hashCode() * 31 + this.voiceStyle.hashCode();
        }

        @Override
        public String toString() {
            return "VoiceStyleByLanguage(language=" + this.language + ", voiceStyle=" + this.voiceStyle + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(g_2 marker) {
                this();
            }
        }

        public static final class VoiceStyleByLanguageSerializer implements i.a.k.g_2<VoiceStyleByLanguage> {
            public static final VoiceStyleByLanguage.VoiceStyleByLanguageSerializer INSTANCE = new VoiceStyleByLanguage.VoiceStyleByLanguageSerializer();
            public static final i.a.i.d_2 descriptor;

            static {
                // Element order fixes the indices 0 and 1 used by writeSelf, the decoder and the
                // seen bits. Reordering needs all of them changed together.
                q serialDescriptor = new q("com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList.VoiceStyleByLanguage",
                        INSTANCE, 2);
                serialDescriptor.c("language", false);
                serialDescriptor.c("voiceStyle", false);
                descriptor = serialDescriptor;
            }

            private VoiceStyleByLanguageSerializer() {
            }

            @Override
            public i.a.b_2<?>[] b() {
                return i.a.k.g_2.a.a(this);
            }

            @Override
            public i.a.b_2<?>[] e() {
                i.a.b_2[] serializers = new i.a.b_2[2];
                // Both elements are strings and share one serializer.
                serializers[1] = serializers[0] = w.a;
                return serializers;
            }

            @Override
            public VoiceStyleByLanguage c(i.a.j.e_2 decoder) {
                k_2.d(decoder, "decoder");
                i.a.i.d_2 desc = a();
                i.a.j.c_2 composite = decoder.c(desc);
                String language;
                String voiceStyle;
                int seen;
                // One path reads both elements in order and marks seen as 3. The other loops over
                // reported indices until -1 and sets one bit per element found.
                if (composite.o()) {
                    language = composite.k(desc, 0);
                    voiceStyle = composite.k(desc, 1);
                    seen = 3;
                } else {
                    language = null;
                    voiceStyle = null;
                    seen = 0;
                    boolean reading = true;

                    while (reading) {
                        int index = composite.n(desc);
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    // Any index other than 0 or 1 is rejected instead of skipped.
                                    throw new i.a.g_2(index);
                                }

                                voiceStyle = composite.k(desc, 1);
                                seen |= 2;
                            } else {
                                language = composite.k(desc, 0);
                                seen |= 1;
                            }
                        } else {
                            reading = false;
                        }
                    }
                }

                // The composite is ended on both paths before the constructor checks the seen
                // mask.
                composite.a(desc);
                return new VoiceStyleByLanguage(seen, language, voiceStyle, null);
            }

            @Override
            public void d(f_2 encoder, VoiceStyleByLanguage value) {
                k_2.d(encoder, "encoder");
                k_2.d(value, "value");
                i.a.i.d_2 desc = a();
                i.a.j.d_2 composite = encoder.c(desc);
                VoiceStyleByLanguage.writeSelf(value, composite, desc);
                composite.a(desc);
            }

            @Override
            public i.a.i.d_2 a() {
                return descriptor;
            }
        }
    }

    public static final class VoiceStyleByLanguageListSerializer implements i.a.k.g_2<VoiceStyleByLanguageList> {
        public static final VoiceStyleByLanguageList.VoiceStyleByLanguageListSerializer INSTANCE = new VoiceStyleByLanguageList.VoiceStyleByLanguageListSerializer();
        public static final i.a.i.d_2 descriptor;

        static {
            q serialDescriptor = new q("com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList", INSTANCE, 1);
            serialDescriptor.c("list", true);
            descriptor = serialDescriptor;
        }

        private VoiceStyleByLanguageListSerializer() {
        }

        @Override
        public i.a.b_2<?>[] b() {
            return i.a.k.g_2.a.a(this);
        }

        @Override
        public i.a.b_2<?>[] e() {
            return new i.a.b_2[]{new e_2<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE)};
        }

        @Override
        public VoiceStyleByLanguageList c(i.a.j.e_2 decoder) {
            k_2.d(decoder, "decoder");
            i.a.i.d_2 desc = a();
            i.a.j.c_2 composite = decoder.c(desc);
            Object decodedList;
            int seen;
            // The list path mirrors the entry decoder. Here, though, a missing element is allowed
            // and leaves seen at 0.
            if (composite.o()) {
                decodedList = composite.g(desc, 0, new e_2<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE), null);
                seen = 1;
            } else {
                decodedList = null;
                seen = 0;
                boolean reading = true;

                while (reading) {
                    int index = composite.n(desc);
                    if (index != -1) {
                        if (index != 0) {
                            throw new i.a.g_2(index);
                        }

                        // A repeated list element is decoded again with the earlier value passed
                        // in, and seen stays 1.
                        decodedList = composite.g(desc, 0, new e_2<>(VoiceStyleByLanguage.VoiceStyleByLanguageSerializer.INSTANCE), decodedList);
                        seen |= 1;
                    } else {
                        reading = false;
                    }
                }
            }

            composite.a(desc);
            return new VoiceStyleByLanguageList(seen, (List) decodedList, null);
        }

        @Override
        public void d(f_2 encoder, VoiceStyleByLanguageList value) {
            k_2.d(encoder, "encoder");
            k_2.d(value, "value");
            i.a.i.d_2 desc = a();
            i.a.j.d_2 composite = encoder.c(desc);
            VoiceStyleByLanguageList.writeSelf(value, composite, desc);
            composite.a(desc);
        }

        @Override
        public i.a.i.d_2 a() {
            return descriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final VoiceStyleByLanguageList decodeFromString(String string) {
            // Malformed input does not throw an i.a.e_2 error to the caller. The error is logged
            // and an empty list is returned, so bad input looks like no entries.
            k_2.d(string, "string");
            i.a.l.a json = j_2.b(null, VoiceStyleJsonConfig.INSTANCE, 1, null);

            try {
                return json.a(serializer(), string);
            } catch (i.a.e_2 exception) {
                LogModule.Common.error("VoiceStyleInteractor", k_2.i("decodeFromString ", exception.getMessage()));
                return new VoiceStyleByLanguageList();
            }
        }

        // Returns the voice style stored for the language, or null when there is none
        public final String getVoiceStyle(String string, String language) {
            k_2.d(string, "string");
            k_2.d(language, "language");
            // The whole string is decoded on every call. Unparsable input acts as an empty list
            // and yields null.
            Iterator<VoiceStyleByLanguage> iterator = decodeFromString(string).getList().iterator();
            while (iterator.hasNext()) {
                VoiceStyleByLanguage item = iterator.next();
                if (k_2.a(item.getLanguage(), language)) {
                    return item.getVoiceStyle();
                }
            }
            return null;
        }

        public final i.a.b_2<VoiceStyleByLanguageList> serializer() {
            return VoiceStyleByLanguageList.VoiceStyleByLanguageListSerializer.INSTANCE;
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
