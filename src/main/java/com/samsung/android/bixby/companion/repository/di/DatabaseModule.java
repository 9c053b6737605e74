/*
 * Supplies the member database instance and the device DAO taken from it, for the member
 * component's factories.
 */
package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;

public class DatabaseModule {

    DeviceDao provideDeviceDao(MemberDatabase database) {
        return database.getDeviceDao();
    }

    MemberDatabase provideMemberDatabase() {
        return MemberDatabase.getInstance();
    }
}
