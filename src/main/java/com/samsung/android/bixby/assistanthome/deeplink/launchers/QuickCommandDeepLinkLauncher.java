/*
 * Opens the quick command editor for a command or recipe named in a deep link, and falls back to
 * the quick command list. launch passes to launchDeepLink, which needs both dataType and title. It
 * then searches the repository asynchronously: user commands when dataType is userData, recipes
 * for any other value. The success callbacks open the editor with the first result's command text
 * and the matching launch flag, while any search error opens the list.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandEditActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandListActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;

import java.util.List;

public class QuickCommandDeepLinkLauncher extends DeepLinkLauncher {


    public QuickCommandDeepLinkLauncher() {
        // Because matches is a prefix test, a path such as /QuickCommandShare also satisfies this
        // prefix.
        pathPrefix = "/QuickCommand";
    }

    private void onQuickCommandsLoaded(final Context context, final String type, final List<QuickCommand> commands) {
        // Only the first search result is used; the source type is mobile, the same scope the
        // search ran in.
        launchEditor(context, type, commands.get(0).getQuickCommand(), "mobile");
    }

    private void onQuickCommandsError(final Context context, final Throwable error) {
        launchQuickCommandList(context);
    }

    private void onRecipesLoaded(final Context context, final String type, final List<QuickCommandRecipe> recipes) {
        // Same as the command case, but the text comes from the first recipe.
        launchEditor(context, type, recipes.get(0).getQuickCommand(), "mobile");
    }

    private void onRecipesError(final Context context, final Throwable error) {
        launchQuickCommandList(context);
    }

    private void launchDeepLink(final Context context, Uri uri) {
        String TAG = "QuickCommandDeepLinkLauncher";
        LogModule.AssiHome.info(TAG, "launchDeepLink() + " + uri);
        // launchDeepLink from external apps
        String type = uri.getQueryParameter("dataType");
        String title = uri.getQueryParameter("title");
        // If either parameter is missing, the user is sent to the list rather than the editor.
        if (type == null || title == null) {
            LogModule.AssiHome.error(TAG, "All parameters are null Error");
            // launch commandList
            launchQuickCommandList(context);
        } else {
            LogModule.AssiHome.info(TAG, "deep link from other apps or activities");

            QuickCommandRepository repository = RepositoryAccessor.getRepository();
            // Any dataType other than userData, including unknown values, is treated as a recipe
            // search.
            if (type.equals("userData")) {
                // Nothing is launched here directly; the editor or list opens later from the
                // subscriber callbacks.
                repository.searchCommands(title, "mobile")
                        .subscribe(
                                (commands) -> onQuickCommandsLoaded(context, type, commands),
                                (error) -> onQuickCommandsError(context, error)
                        );
            } else {
                repository.searchRecipes(title, "mobile")
                        .subscribe(
                                (recipes) -> onRecipesLoaded(context, type, recipes),
                                (error) -> onRecipesError(context, error)
                        );
            }
        }
    }

    private void launchQuickCommandList(Context context) {
        QuickCommandUtil.startActivityOfClass(context, QuickCommandListActivity.class);
    }

    @Override
    public void launch(Context context, Uri uri) {
        launchDeepLink(context, uri);
    }

    /**
     * Type userData sets extra_launch_from_user_data and any other value sets
     * extra_launch_from_recipe_data; sourceType and command go into their own extras for
     * QuickCommandEditActivity.
     */
    public void launchEditor(Context context, String type, String command, String sourceType) {
        String TAG = "QuickCommandDeepLinkLauncher";
        LogModule.AssiHome.info(TAG, "launch() + " + type + " / " + command);
        Intent intent = new Intent(context, QuickCommandEditActivity.class);

        if (type.equals("userData")) {
            intent.putExtra("extra_launch_from_user_data", true);
        } else {
            intent.putExtra("extra_launch_from_recipe_data", true);
        }
        intent.putExtra("extra_data_device_type", sourceType);
        intent.putExtra("extra_data_quick_command", command);
        LaunchUtils.startActivity(context, intent);
    }
}
