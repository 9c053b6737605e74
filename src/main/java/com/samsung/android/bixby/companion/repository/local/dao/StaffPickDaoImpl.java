package com.samsung.android.bixby.companion.repository.local.dao;

import androidx.room.f0;
import androidx.room.r0;
import androidx.room.z0;

import c.u.a.f_2;

import com.samsung.android.bixby.companion.repository.pref.StringTypeConverter;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import java.util.Collections;
import java.util.List;

/**
 * Staff pick storage for Room. Only deleteAll is reachable through StaffPickDao.
 */
public final class StaffPickDaoImpl extends StaffPickDao {
  private final r0 __db;

  private final f0<StaffPick> __insertionAdapterOfStaffPick;

  private final z0 __preparedStmtOfDeleteByLocale;

  private final z0 __preparedStmtOfDeleteAll;

  public StaffPickDaoImpl(r0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaffPick = new f0<StaffPick>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StaffPick` (`groupId`,`id`,`title`,`capsuleSimpleList`,`bixbyLocale`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, StaffPick value) {
        // Placeholders 1 to 5 follow the column list in createQuery. Keep them in step when
        // columns change.
        if (value.getGroupId() == null) {
          stmt.N0(1);
        } else {
          stmt.I(1, value.getGroupId());
        }
        if (value.getId() == null) {
          stmt.N0(2);
        } else {
          stmt.I(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.N0(3);
        } else {
          stmt.I(3, value.getTitle());
        }
        // capsuleSimpleList is stored as a single string built by StringTypeConverter. A null
        // result is stored as NULL.
        final String _tmp = StringTypeConverter.capsuleListToString(value.getCapsuleSimpleList());
        if (_tmp == null) {
          stmt.N0(4);
        } else {
          stmt.I(4, _tmp);
        }
        if (value.getBixbyLocale() == null) {
          stmt.N0(5);
        } else {
          stmt.I(5, value.getBixbyLocale());
        }
      }
    };
    this.__preparedStmtOfDeleteByLocale = new z0(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StaffPick WHERE bixbyLocale = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new z0(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows of every locale are removed.
        final String _query = "DELETE FROM StaffPick";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, even when the delete throws, so it can be acquired
    // again.
    final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.L();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
