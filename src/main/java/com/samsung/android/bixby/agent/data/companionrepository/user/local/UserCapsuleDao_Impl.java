/*
 * Builds the Room statement objects that write and delete rows in the CapsuleSimple,
 * EnabledCapsuleId and RemovableCapsuleId tables. Each insertion or deletion adapter pairs a
 * createQuery string with a bind method that copies one entity's getters onto the query's numbered
 * placeholders. A null reference becomes SQL NULL, list fields are flattened to single strings by
 * StringTypeConverter, and booleans become 1 or 0. The two shared statements carry only SQL, so
 * whoever runs them binds their single parameter.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.bixby.agent.data.common.utils.StringTypeConverter;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.Developer;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.EnabledCapsuleId;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.RemovableCapsuleId;

public final class UserCapsuleDao_Impl extends UserCapsuleDao
{
	/**
	 * Each adapter and statement is constructed against the RoomDatabase passed in, so they all
	 * act on that one database.
	 */
	public UserCapsuleDao_Impl(RoomDatabase database)
	{
		// Insert adapter for CapsuleSimple: fills 15 placeholders per entity, and INSERT OR
		// REPLACE makes a row that clashes on a unique or primary key replace the stored one
		// instead of failing.
		new EntityInsertionAdapter<CapsuleSimple>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, CapsuleSimple value)
			{
				// List fields are serialized to one text column; a null converter result is stored
				// as NULL rather than passed to bindString.
				final String tmp = StringTypeConverter.listToString(value.getUtteranceList());
				if(tmp == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, tmp);
				}
				// Each nullable string gets its own branch, so a null field is written as SQL NULL
				// and never reaches bindString.
				if(value.getCapsuleId() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.getCapsuleId());
				}
				if(value.getBixbyLocale() == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindString(3, value.getBixbyLocale());
				}
				if(value.getCapsuleName() == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindString(4, value.getCapsuleName());
				}
				if(value.getIconUrl() == null)
				{
					statement.bindNull(5);
				}
				else
				{
					statement.bindString(5, value.getIconUrl());
				}
				final String tmp_1 = StringTypeConverter.listToString(value.getCategory());
				if(tmp_1 == null)
				{
					statement.bindNull(6);
				}
				else
				{
					statement.bindString(6, tmp_1);
				}
				final String tmp_2 = StringTypeConverter.listToString(value.getSections());
				if(tmp_2 == null)
				{
					statement.bindNull(7);
				}
				else
				{
					statement.bindString(7, tmp_2);
				}
				// Star rating is bound directly as a double, with no null branch.
				statement.bindDouble(8, value.getStarRating());
				final int _tmp;
				// Booleans are stored as integers, e.g. isBuiltIn() true binds 1 at index 9 and
				// false binds 0.
				_tmp = value.isBuiltIn() ? 1 : 0;
				statement.bindLong(9, _tmp);
				// Device type and subtype lists go through a different converter than the plain
				// string lists above.
				final String tmp_3 = StringTypeConverter.supportedDeviceTypeListToString(value.getSupportedDeviceTypes());
				if(tmp_3 == null)
				{
					statement.bindNull(10);
				}
				else
				{
					statement.bindString(10, tmp_3);
				}
				final String tmp_4 = StringTypeConverter.supportedDeviceTypeListToString(value.getSupportedDeviceSubtypes());
				if(tmp_4 == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindString(11, tmp_4);
				}
				final int _tmp_1;
				_tmp_1 = value.isEnabled() ? 1 : 0;
				statement.bindLong(12, _tmp_1);
				// The Developer value is flattened into the three developer_developer_* columns at
				// indexes 13–15; when it is null all three are bound NULL, so each of the 15
				// placeholders is bound on every call.
				final Developer _tmpDeveloper = value.getDeveloper();
				if(_tmpDeveloper != null)
				{
					if(_tmpDeveloper.getId() == null)
					{
						statement.bindNull(13);
					}
					else
					{
						statement.bindString(13, _tmpDeveloper.getId());
					}
					if(_tmpDeveloper.getName() == null)
					{
						statement.bindNull(14);
					}
					else
					{
						statement.bindString(14, _tmpDeveloper.getName());
					}
					if(_tmpDeveloper.getSiteUrl() == null)
					{
						statement.bindNull(15);
					}
					else
					{
						statement.bindString(15, _tmpDeveloper.getSiteUrl());
					}
				}
				else
				{
					statement.bindNull(13);
					statement.bindNull(14);
					statement.bindNull(15);
				}
			}
			@Override
			public String createQuery()
			{
				// Column order here must match the bind indexes above: utteranceList is 1,
				// capsuleId is 2, and so on up to developer_developer_siteUrl at 15.
				return "INSERT OR REPLACE INTO `CapsuleSimple` (`utteranceList`,`capsuleId`,`bixbyLocale`,`capsuleName`,`iconUrl`,`category`,`sections`,`starRating`,`builtIn`,`mSupportedDeviceTypes`,`mSupportedDeviceSubtypes`,`enabled`,`developer_developer_id`,`developer_developer_name`,`developer_developer_siteUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}
		};
		// Insert adapter for EnabledCapsuleId: capsuleId goes to placeholder 1 and bixbyLocale to
		// placeholder 2.
		new EntityInsertionAdapter<EnabledCapsuleId>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, EnabledCapsuleId value)
			{
				if(value.getCapsuleId() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, value.getCapsuleId());
				}
				if(value.getBixbyLocale() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.getBixbyLocale());
				}
			}
			@Override
			public String createQuery()
			{
				return "INSERT OR REPLACE INTO `EnabledCapsuleId` (`capsuleId`,`bixbyLocale`) VALUES (?,?)";
			}
		};
		// Same two-column insert for RemovableCapsuleId, into its own table.
		new EntityInsertionAdapter<RemovableCapsuleId>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, RemovableCapsuleId value)
			{
				if(value.getCapsuleId() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, value.getCapsuleId());
				}
				if(value.getBixbyLocale() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.getBixbyLocale());
				}
			}
			@Override
			public String createQuery()
			{
				return "INSERT OR REPLACE INTO `RemovableCapsuleId` (`capsuleId`,`bixbyLocale`) VALUES (?,?)";
			}
		};
		// Delete adapter that matches on both capsuleId and bixbyLocale; since `= ?` never matches
		// NULL in SQL, an entity with either field null deletes nothing.
		new EntityDeletionOrUpdateAdapter<EnabledCapsuleId>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, EnabledCapsuleId value)
			{
				if(value.getCapsuleId() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, value.getCapsuleId());
				}
				if(value.getBixbyLocale() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.getBixbyLocale());
				}
			}
			@Override
			public String createQuery()
			{
				return "DELETE FROM `EnabledCapsuleId` WHERE `capsuleId` = ? AND `bixbyLocale` = ?";
			}
		};
		// Same capsuleId-plus-locale delete for the RemovableCapsuleId table, with the same NULL
		// behaviour.
		new EntityDeletionOrUpdateAdapter<RemovableCapsuleId>(database)
		{
			@Override
			public void bind(SupportSQLiteStatement statement, RemovableCapsuleId value)
			{
				if(value.getCapsuleId() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, value.getCapsuleId());
				}
				if(value.getBixbyLocale() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindString(2, value.getBixbyLocale());
				}
			}
			@Override
			public String createQuery()
			{
				return "DELETE FROM `RemovableCapsuleId` WHERE `capsuleId` = ? AND `bixbyLocale` = ?";
			}
		};
		// Reusable statement that removes every CapsuleSimple row for one locale; the caller binds
		// the locale at index 1.
		new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				return "DELETE FROM CapsuleSimple WHERE bixbyLocale = ?";
			}
		};
		// Removes CapsuleSimple rows by capsule id in every locale, unlike the adapters, which
		// also match the locale.
		new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				return "DELETE FROM CapsuleSimple WHERE capsuleId = ?";
			}
		};
	}
}
