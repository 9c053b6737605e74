/*
 * Holds one entry of a resource request that Gson serializes under hyphenated keys. It can be
 * built from a module name and type names, or from a parsed ModuleInfo, whose module and item list
 * become the module and the types.
 */
package com.samsung.android.phoebus.assets.data.request;

import com.samsung.android.phoebus.assets.data.ModuleInfo;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * A data class that defines the resource-request json data.
 * <p>
 * {@code
 *  {
 *      "resource-module": "eASR",
 *      "resource-module-types": [ ... ]
 *  }
 * }
 */

public class ResourceRequestItem {

    @SerializedName("resource-module")
    String resourceModule;

    @SerializedName("resource-module-types")
    List<String> resourceType;

    public ResourceRequestItem(@ResourceModule String resourceModule, String... type) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this(resourceModule, Arrays.asList(type));
    }

    public ResourceRequestItem(@ResourceModule String resourceModule, List<String> type) {
        this.resourceModule = resourceModule;
        this.resourceType = type;
    }

    public ResourceRequestItem(ModuleInfo moduleInfo) {
        // Keeps the ModuleInfo's own item list rather than a copy, because the list constructor
        // stores it as given.
        this(moduleInfo.getModule(), moduleInfo.getItems());
    }

    public String getResourceModule() {
        return resourceModule;
    }

    @Override
    public String toString() {
        return "ResourceRequestItem{" +
                "resourceModule='" + resourceModule + '\'' +
                ", resourceType=" + resourceType +
                '}';
    }
}
