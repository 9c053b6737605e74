/*
 * Contract behind the Bixby key quick-command screen: it pushes the quick-command list to an
 * observer, reports the stored selection and the double-press setting, clears a pending selection
 * and is released on destroy.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.bixbykey;

import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;

import java.util.List;

interface BixbyKeyDataSource
{
	void observeQuickCommands(Observer<List<QuickCommand>> callback);

	// return name of quick command was selected
	String getSelectedQuickCommand();

	boolean isDoublePressEnabled();

	void clearPendingSelection();

	void destroy();
}
