/*
 * Defines push message keys, codes and payload classes, with the on-device-testing payloads mapped
 * to JSON through Gson's SerializedName. ClientPushMessage carries the from and type fields of a
 * client push. OdtMessage adds host, command and revision for an outgoing command. OdtInformation
 * holds the state, host and revision read back, and getServerEnvironment derives a short
 * environment name from the host.
 */
package com.samsung.android.bixby.agent.common.contract;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushContract {
    public interface ClientPushKey {
        String FROM = "from";
        String TYPE = "type";
    }

    public static class ClientPushMessage {
        /**
         * Gson reads and writes this field under the JSON key from rather than the field name, and
         * the same holds for each SerializedName field below.
         */
        @SerializedName(ClientPushKey.FROM)
        private String mFrom;

        @SerializedName(ClientPushKey.TYPE)
        private String mType;

        public String getFrom() {
            return mFrom;
        }

        public String getType() {
            return mType;
        }

        public void setFrom(String from) {
            mFrom = from;
        }

        public void setType(String type) {
            mType = type;
        }
    }

    public interface ClientPushType {
        String ODT = "ON_DEVICE_TESTING";
    }

    public interface OdtKey {
        String STATE = "state";
        String CES_HOST = "cesHost";
        String REVISION_ID = "revisionId";
    }

    public interface OdtCommand {
        String ACTIVATE = "ACTIVATE";
        String ENABLE = "ENABLE";
        String DISABLE = "DISABLE";
        String LOGOUT = "LOGOUT";
    }

    public interface OdtState {
        String NONE = "NONE";
        String ACTIVATING = "ACTIVATING";
        String ENABLED = "ENABLED";
        String DISABLED = "DISABLED";
    }

    public static class OdtMessage extends ClientPushMessage {
        @SerializedName(OdtKey.CES_HOST)
        private String mCesHost;

        /**
         * The command key is written as a literal here, not taken from an OdtKey constant.
         */
        @SerializedName("command")
        private String mCommand;

        @SerializedName(OdtKey.REVISION_ID)
        private String mRevisionId;

        public OdtMessage() {
            setType(ClientPushType.ODT);
        }

        public String getCesHost() {
            return mCesHost;
        }

        public String getCommand() {
            return mCommand;
        }

        public String getRevisionId() {
            return mRevisionId;
        }

        public void setCesHost(String cesHost) {
            this.mCesHost = cesHost;
        }

        public void setCommand(String command) {
            this.mCommand = command;
        }

        public void setRevisionId(String revisionId) {
            this.mRevisionId = revisionId;
        }
    }

    public static class OdtInformation {
        @SerializedName(OdtKey.STATE)
        private String mState;

        @SerializedName(OdtKey.CES_HOST)
        private String mCesHost;

        @SerializedName(OdtKey.REVISION_ID)
        private String mRevisionId;

        public String getCesHost() {
            return mCesHost;
        }

        public String getRevisionId() {
            return mRevisionId;
        }

        /**
         * Returns the part of the CES host before a -ces. segment, without its trailing hyphen.
         * The pattern is anchored with ^, so find can match only once, and the greedy group 2 must
         * end in a hyphen. For dev-ces.host, group 2 is dev- and the result is dev. A null host,
         * or one with no hyphenated prefix before ces., returns an empty string.
         */
        public String getServerEnvironment() {
            String server = "";
            if (mCesHost != null) {
                Pattern pattern = Pattern.compile("^(https://)?(.*-)?(ces\\.)");
                Matcher matcher = pattern.matcher(mCesHost);
                while (matcher.find() && matcher.group(2) != null) {
                    server = matcher.group(2);
                }
            }
            // A non-empty group 2 always ends with a hyphen, so dropping the last character
            // removes exactly that hyphen.
            if (!TextUtils.isEmpty(server)) {
                server = server.substring(0, server.length() - 1);
            }
            return server;
        }

        public String getState() {
            return mState;
        }

        public void setCesHost(String cesHost) {
            this.mCesHost = cesHost;
        }

        public void setRevisionId(String revisionId) {
            this.mRevisionId = revisionId;
        }

        public void setState(String state) {
            this.mState = state;
        }
    }

    public interface Key {
        String SMP_REQUEST_ID = "smp-requestID";
        String CODE = "code";
        String MESSAGE = "message";
        String APP_DATA = "appData";
        String TYPE = "type";
        String NOTIFICATION_ID = "notificationId";
        String VALUE = "value";
        String SESSION_INFO = "sessionInfo";
    }

    /**
     * Codes use a CATEGORY:EVENT form, for example QUICKCOMMAND:UPDATED. The constant name
     * IN_APP_NOTI_CANCEL differs from its value, PUSH:NOTI-CANCEL.
     */
    public interface Code {
        // Pushcode
        String QUICKCOMMAND_UPDATED = "QUICKCOMMAND:UPDATED";
        String COUNTRY_UPDATED = "COUNTRY:UPDATED";
        String CAPSULE_UTTERANCE_EXECUTION = "CAPSULE:UTTERANCE_EXECUTION";
        String SETTING_UPDATED = "SETTING:UPDATED";
        String CLIENT_MESSAGE = "CLIENT:MESSAGE";
        String IN_APP_NOTI_CANCEL = "PUSH:NOTI-CANCEL";
    }

    public interface SessionInfo {
        String MCS = "mcs";
    }
}
