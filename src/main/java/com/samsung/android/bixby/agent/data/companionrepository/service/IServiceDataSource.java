/*
 * Declares two service data operations: fetching a capsule's category names asynchronously, and
 * clearing all stored staff picks.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service;

import io.reactivex.Single;

import java.util.List;

public interface IServiceDataSource {

    Single<List<String>> getCapsuleCategoriesSingle(String capsuleId);

    void deleteStaffPickAll();
}
