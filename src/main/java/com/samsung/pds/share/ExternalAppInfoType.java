package com.samsung.pds.share;

import com.google.gson.reflect.TypeToken;
import com.samsung.pds.data.AppInfo;
import com.samsung.pds.data.ExternalData;

/**
 * This class is to generate result data type when json data is parsed by Gson.
 */
class ExternalAppInfoType extends TypeToken<ExternalData<AppInfo>> {
    public ExternalAppInfoType() {}
}
