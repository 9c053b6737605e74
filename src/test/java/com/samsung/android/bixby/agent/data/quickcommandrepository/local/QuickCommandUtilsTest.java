/*
 * The first test turns server recommendation data and category data, both parsed from JSON with
 * Gson, into a flat list of recipes and checks their order, titles, categories and device string.
 * The second decodes semicolon-separated command strings, where the "type" field is the first part
 * and the "name" field is the third. It also finds a type within a comma-separated list of such
 * strings.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipeCategory;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipeRemoteData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recommended quick commands from the server become recipes: test entries dropped, steps renumbered, titled per language. */
@RunWith(RobolectricTestRunner.class)
public class QuickCommandUtilsTest {

    @Test
    public void recipesKeepStepOrderTakeTheirLanguagesCategoryAndSkipTestEntries() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The first entry has test set to 1 and is dropped; the second has an en-US group with ids
        // 7 then 3 and a fr-FR group with id 2.
        List<QuickCommandRecipeRemoteData> remote = new Gson().fromJson("["
                + "{\"categoryId\":\"home\",\"test\":1,\"deviceTypes\":[],\"utteranceGroups\":[{\"title\":\"Test only\","
                + "\"languageCode\":\"en-US\",\"utterances\":[{\"utterance\":\"secret\",\"id\":1}]}]},"
                + "{\"categoryId\":\"home\",\"deviceTypes\":[{\"deviceType\":\"Mobile\",\"deviceIconV2\":\"phone.png\",\"deviceTypeName\":\"Phone\"}],"
                + "\"utteranceGroups\":[{\"title\":\"Good night\",\"languageCode\":\"en-US\",\"tpo\":\"night\",\"utterances\":["
                + "{\"utterance\":\"turn off the lights\",\"id\":7},{\"utterance\":\"set an alarm\",\"id\":3}]},"
                + "{\"title\":\"Bonne nuit\",\"languageCode\":\"fr-FR\",\"utterances\":[{\"utterance\":\"dors\",\"id\":2}]}]}]",
                new TypeToken<List<QuickCommandRecipeRemoteData>>() {}.getType());
        // The home category has display info only for en-US.
        List<QuickCommandRecipeCategory> categories = new Gson().fromJson("[{\"id\":\"home\",\"title\":\"HOME\","
                + "\"displayInfo\":[{\"name\":\"At home\",\"description\":\"Routines\",\"languageCode\":\"en-US\"}]}]",
                new TypeToken<List<QuickCommandRecipeCategory>>() {}.getType());

        List<QuickCommandRecipe> recipes = QuickCommandUtils.buildRecipes(remote, categories);

        // Two en-US utterances plus one fr-FR utterance make three; "secret" from the test entry
        // is absent.
        assertEquals(3, recipes.size());
        // Within the en-US group, id 3 comes first with order 0 and id 7 second with order 1,
        // though the input lists id 7 first.
        assertEquals("set an alarm", recipes.get(0).getCommand());
        assertEquals(0, recipes.get(0).getCommandOrder());
        assertEquals("turn off the lights", recipes.get(1).getCommand());
        assertEquals(1, recipes.get(1).getCommandOrder());
        // The group title becomes the recipe's quick command, the en-US display name its category
        // and the category title its tag.
        assertEquals("Good night", recipes.get(1).getQuickCommand());
        assertEquals("At home", recipes.get(1).getCategory());
        assertEquals("HOME", recipes.get(1).getCategoryTag());
        // The device fields join as deviceType;deviceIconV2;deviceTypeName, with "Mobile"
        // lower-cased to "mobile".
        assertEquals("mobile;phone.png;Phone", recipes.get(1).getDeviceType());
        assertEquals("dors", recipes.get(2).getCommand());
        // The fr-FR recipe gets no category because the category has no fr-FR display info.
        assertNull(recipes.get(2).getCategory());
    }

    @Test
    public void anEncodedCommandGivesItsFieldsAndTypesAreFoundInAList() {
        assertEquals("app", QuickCommandUtils.getCommandField("app;star.png;Camera", "type"));
        assertEquals("Camera", QuickCommandUtils.getCommandField("app;star.png;Camera", "name"));
        // An empty last part gives an empty name rather than null.
        assertEquals("", QuickCommandUtils.getCommandField("app;star.png;", "name"));
        // The type must match a whole first field, so "application" does not count as "app".
        assertEquals(true, QuickCommandUtils.containsCommandType("call;i;Mom,app;j;Maps", "app"));
        assertEquals(false, QuickCommandUtils.containsCommandType("call;i;Mom,application;j;Maps", "app"));
    }
}
