/*
 * Wraps a list of path-rule states as command content, serialising it with Gson under a "states"
 * key.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent2.data.PathRuleState;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AllStatesCommand extends Command {
    private List<PathRuleState> mAllStates;

    public AllStatesCommand(List<PathRuleState> details) {
        setAllStates(details);
    }

    /**
     * @return the AllStates
     */
    public List<PathRuleState> getAllStates() {
        return mAllStates;
    }

    /**
     * @param mAllStates the mAllStates to set
     */
    public void setAllStates(List<PathRuleState> mAllStates) {
        this.mAllStates = mAllStates;
    }

    @Override
    public String toJson() {

        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson serialises the
        // list as List<PathRuleState>.
        Type typeOfSrc = new TypeToken<List<PathRuleState>>() {
        }.getType();

        // An empty list gives "{}" with no states key, rather than {"states":[]}.
        if(mAllStates.isEmpty())
            mContent = "{}";
        else
            mContent = "{\"states\":" + gson.toJson(mAllStates,typeOfSrc) + "}";
        return super.toJson();
    }
}
