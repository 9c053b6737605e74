/*
 * Read-only description of an Android intent to launch: action, categories, component name, flags,
 * package, MIME type, URI and a list of extras. Every field has only a getter, and the array
 * getters return the stored arrays themselves.
 */
package com.samsung.android.bixby.agent.appbridge.data;

public class BixbyIntent {
    private String action;
    private String[] categories;
    private String componentName;
    private Extra[] extras;
    private int flags;
    private String packageName;
    private String type;
    private String uri;

    public String getAction() {
        return this.action;
    }

    public String[] getCategories() {
        return this.categories;
    }

    public String getComponent() {
        return this.componentName;
    }

    public Extra[] getExtras() {
        return this.extras;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getType() {
        return this.type;
    }

    public String getUri() {
        return this.uri;
    }

    /**
     * One intent extra, kept as three strings: the key, a type name and the value in text form.
     */
    public static class Extra {
        private String key;
        private String type;
        private String value;

        public String getKey() {
            return this.key;
        }

        public String getType() {
            return this.type;
        }

        public String getValue() {
            return this.value;
        }
    }
}
