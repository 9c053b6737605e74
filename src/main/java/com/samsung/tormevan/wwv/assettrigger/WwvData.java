/*
 * Models a response with a meta section (request and trace ids plus a nextRequestTime number) and
 * a data section (a deployment set and a list of artifacts). Each field carries a JsonName key
 * equal to its own name, except that artifactId and deploymentId are keyed "id". The getters
 * return the stored sections, and each toString builds its text from the nested toStrings.
 */
package com.samsung.tormevan.wwv.assettrigger;

import androidx.annotation.Keep;

import app.json.JsonName;

import java.util.List;
import java.util.Locale;

/**
 * Keep marks the class as one that should not be removed when the code is minified at build time.
 */
@Keep
public class WwvData {

    private WwvMeta meta;
    private WwvDataSection data;

    public void setMeta(WwvMeta meta) {
    }
    public WwvMeta getMeta() {
        return meta;
    }

    public void setData(WwvDataSection data) {
    }
    public WwvDataSection getData() {
        return data;
    }

    /**
     * Both meta and data must be non-null, or this throws NullPointerException.
     */
    @Override
    public String toString() {
        return "{" + meta.toString() + ", " + data.toString() + "}";
    }


    /**
     * A non-static inner class, so each instance belongs to an enclosing WwvData; nextRequestTime
     * is a primitive int, so it reads 0 until set.
     */
    public class WwvMeta {
        @JsonName("requestId")
        String requestId;

        @JsonName("traceId")
        String traceId;

        @JsonName("nextRequestTime")
        int nextRequestTime;

        @Override
        public final String toString() {
            return "meta:{nextRequestTime:" + nextRequestTime + ", requestId:" + requestId + ", traceId:" + traceId + "}";
        }
    }

    /**
     * getArtifacts returns the stored list reference itself, as a raw List, or null if it was
     * never set.
     */
    public class WwvDataSection {
        @JsonName("deploymentSet")
        private WwvDeploymentSet deploymentSet;

        @JsonName("artifacts")
        private List<WwvArtifact> artifacts;

        public final List getArtifacts() {
            return artifacts;
        }

        @Override
        public final String toString() {
            // The list's own toString adds brackets too, so one artifact prints as
            // "artifacts:[[{id:...}]]", and a null list prints "[null]".
            return "data{deploymentSet:" + deploymentSet + ", artifacts:[" + artifacts + "]}";
        }
    }

    /**
     * apkUpdateRequired is a boxed Boolean and can be null, while artifactId is a primitive int
     * that defaults to 0.
     */
    public class WwvArtifact {
        @JsonName("id")
        public int artifactId;

        @JsonName("resourceModule")
        public String resourceModule;

        @JsonName("resource")
        public String resource;

        @JsonName("locale")
        public Locale locale;

        @JsonName("version")
        public String version;

        @JsonName("link")
        public String link;

        @JsonName("resourceModuleType")
        public String resourceModuleType;

        @JsonName("checksum")
        public String checksum;

        @JsonName("apkUpdateRequired")
        public Boolean apkUpdateRequired;

        @Override
        public final String toString() {
            return "{id:" + artifactId + ", resourceModule:" + resourceModule + ", resource:" + resource + ", locale:" + locale + ", version:" + version + ", link:" + link + ", resourceModuleType:" + resourceModuleType + ", checksum:" + checksum + ", apkUpdateRequired:" + apkUpdateRequired + "}";
        }
    }

    /**
     * deploymentId is keyed "id"; rollout and throttlingKey are primitive ints that read 0 when
     * never set.
     */
    public class WwvDeploymentSet {
        @JsonName("id")
        public int deploymentId;
        @JsonName("version")
        public String version;
        @JsonName("currentRouting")
        public String currentRouting;
        @JsonName("rollout")
        public int rollout;
        @JsonName("throttlingKey")
        public int throttlingKey;

        @Override
        public final String toString() {
            return "{id:" + deploymentId + ", version:" + version + ", currentRouting:" + currentRouting + ", rollout:" + rollout + ", throttlingKey:" + throttlingKey + "}";
        }
    }

}
