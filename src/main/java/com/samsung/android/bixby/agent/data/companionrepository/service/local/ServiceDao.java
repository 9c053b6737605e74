/*
 * Declares the abstract DAO operation that removes all stored staff picks.
 */
package com.samsung.android.bixby.agent.data.companionrepository.service.local;

public abstract class ServiceDao {

    public abstract void deleteStaffPickAll();
}
