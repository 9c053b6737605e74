package com.samsung.android.bixby.agent.hintsuggestion.parameter.data;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class RunestonePersonaContract {

    public static final String COLUMN_CONFIDENCE = "confidence";
    public static final String COLUMN_IS_CONFIDENT = "is_confident";

    /**
     * Contact and Keyword reach buildAuthorityUri through this instance while their static fields
     * initialize. Reading this field first initializes the outer class, so the instance is already
     * set by then.
     */
    public static final RunestonePersonaContract INSTANCE = new RunestonePersonaContract();

    private RunestonePersonaContract() {
    }

    private final Uri buildAuthorityUri(String authority) {
        Uri parse = Uri.parse(Intrinsics.stringPlus("content://", authority));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$authority\")");
        return parse;
    }

    public static final class Contact {

        public static final Contact INSTANCE = new Contact();
        public static final String COLUMN_DISPLAY_NAME = "display_name";
        private static final String AUTHORITY = "com.samsung.android.rubin.persona.preferredcontacts";
        /**
         * Static fields initialize top to bottom, so AUTHORITY_URI must stay above the URIs built
         * from it. If it were moved below them, those URIs would read it as null.
         */
        private static final Uri AUTHORITY_URI = RunestonePersonaContract.INSTANCE.buildAuthorityUri(AUTHORITY);
        private static final String PATH_CONTACTS = "contacts";
        private static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_CONTACTS);
        private static final String PATH_CONTACTS_TPO_CONTEXT = "contacts_tpo_context";
        private static final Uri TPO_CONTEXT_CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_CONTACTS_TPO_CONTEXT);
        private static final String PATH_CONTACTS_TIME_RANGE = "contacts_time_range";
        private static final Uri TIME_RANGE_CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_CONTACTS_TIME_RANGE);
        private static final String PATH_CONTACTS_ALL_CONDITIONS = "contacts_all_conditions";
        private static final Uri ALL_CONDITIONS_CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_CONTACTS_ALL_CONDITIONS);

        private Contact() {
        }

        public final Uri getALL_CONDITIONS_CONTENT_URI() {
            return ALL_CONDITIONS_CONTENT_URI;
        }

        public final Uri getCONTENT_URI() {
            return CONTENT_URI;
        }

        public final Uri getTIME_RANGE_CONTENT_URI() {
            return TIME_RANGE_CONTENT_URI;
        }

        public final Uri getTPO_CONTEXT_CONTENT_URI() {
            return TPO_CONTEXT_CONTENT_URI;
        }
    }

    public static final class Keyword {

        public static final Keyword INSTANCE = new Keyword();
        public static final String SOURCE = "source";
        public static final String TIMESTAMP = "time";
        public static final String COLUMN_KEYWORD = "keyword";
        private static final String AUTHORITY = "com.samsung.android.rubin.persona.interest";
        private static final Uri AUTHORITY_URI = RunestonePersonaContract.INSTANCE.buildAuthorityUri(AUTHORITY);
        private static final String PATH = "keyword";
        /**
         * Keyword's single URI is its authority URI followed by /keyword.
         */
        private static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH);

        private Keyword() {
        }

        public final Uri getCONTENT_URI() {
            return CONTENT_URI;
        }
    }
}
