/*
 * Builds the Room statements for the UserCategory table, which links a categoryId to a capsuleId.
 * One adapter inserts links with INSERT OR REPLACE. Another deletes by categoryId taken from an
 * entity. Two shared statements delete by a single id that the caller binds.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.companionrepository.vo.user.UserCategory;

public final class UserCategoryDao_Impl extends UserCategoryDao
{
	/**
	 * Every adapter and statement below is constructed against this database.
	 */
	public UserCategoryDao_Impl(RoomDatabase database)
	{
		// Insert adapter binding categoryId at 1 and capsuleId at 2, with nulls written as SQL
		// NULL.
		new EntityInsertionAdapter<UserCategory>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, UserCategory value)
			{
				if(value.getCategoryId() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, value.getCategoryId());
				}
				if(value.getCapsuleId() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.getCapsuleId());
				}
			}
			@Override
			public String createQuery()
			{
				return "INSERT OR REPLACE INTO `UserCategory` (`categoryId`,`capsuleId`) VALUES (?,?)";
			}
		};
		// The delete adapter binds only categoryId, so it removes every row with that category
		// whatever its capsuleId; a null categoryId matches no row.
		new EntityDeletionOrUpdateAdapter<UserCategory>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, UserCategory value)
			{
				if(value.getCategoryId() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, value.getCategoryId());
				}
			}
			@Override
			public String createQuery()
			{
				return "DELETE FROM `UserCategory` WHERE `categoryId` = ?";
			}
		};
		// Removes every category link of one capsule; the caller binds the capsule id at index 1.
		new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				return "DELETE FROM UserCategory WHERE capsuleId = ?";
			}
		};
		// Same SQL as the entity delete adapter above, but it takes a bare category id bound by
		// the caller instead of a UserCategory.
		new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				return "DELETE FROM UserCategory WHERE categoryId = ?";
			}
		};
	}
}
