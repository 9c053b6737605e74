/*
 * Declares the single operation of clearing every stored staff pick.
 */
package com.samsung.android.bixby.companion.repository.local.dao;

public abstract class StaffPickDao {

    public abstract void deleteAll();

}
