/*
 * Parses a command whose JSON content carries a "pathRule" array into PathRule objects, with each
 * rule's states sorted by sequence number, and serializes that list back into the content for
 * output. Parsing throws when the field is missing or the array is empty. Selection is held as an
 * index into the list and starts at the first rule.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent2.data.PathRule;
import com.samsung.android.bixby.agent2.data.PathRuleState;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PathRuleCommand extends Command {
    private static final String TAG = "BixbyEm";

    private static final String PATH_RULE = "pathRule";
    private static final String RUNTIME_CONFLICT = "RunTimeConflict";

    private List<PathRule> mPathRuleList;
    private int mSelectedPathRule;

    private static final int RULE_SELECTED = 1;
    private static final int RULE_NOT_SELECTED = 2;
    private int mPathRuleStatus[];

    /**
     * Throws if the base class leaves content that is not a JSON object, or if the pathRule array
     * is absent or empty.
     */
    public PathRuleCommand(String jsonCommand) throws Exception {
        super(jsonCommand);
        this.mSelectedPathRule =  0;//default selection

        convertContentToObject();
    }

    @Override
    public String toJson() {
        // If Gson throws, the exception is ignored and the content from construction is serialized
        // unchanged.
        try {
            Gson converter = new GsonBuilder().create();
            mContent = new StringBuffer()
                    .append("{")
                    .append("\"")
                    .append(PATH_RULE)
                    .append("\":")
                    .append(converter.toJson(this.mPathRuleList))
                    .append("}")
                .toString();
        } catch (Exception e) {
        }

        return super.toJson();
    }

    private void convertContentToObject() throws Exception {
        JSONObject jsonObject = new JSONObject(this.mContent);
        if(!jsonObject.has(PATH_RULE)) {
            throw new Exception("pathRule field Not Found.");
        }

        JSONArray pathRuleArray = jsonObject.getJSONArray(PATH_RULE);
        if(pathRuleArray.length() == 0) {
            throw new Exception("pathRule is empty.");
        }

        this.mPathRuleList = createPathRuleList(pathRuleArray);
        if(this.mPathRuleList.isEmpty()) {
            throw new Exception("Valid Path Rule Not Fount");
        }

        // One slot per parsed rule, all marked selected.
        this.mPathRuleStatus = new int[this.mPathRuleList.size()];
        for(int i = 0; i < this.mPathRuleStatus.length; ++i) {
            this.mPathRuleStatus[i] = RULE_SELECTED;
        }
    }

    private List<PathRule> createPathRuleList(JSONArray jsonArray) {
        List<PathRule> pathRules = new ArrayList<>();
        Gson converter = new GsonBuilder().create();
        for(int i = 0; i < jsonArray.length(); ++i) {
            PathRule pathRule = converter.fromJson(jsonArray.optString(i), PathRule.class);
            // Orders states by sequence number before the rule is stored; states with numbers 3,
            // 1, 2 end up as 1, 2, 3.
            pathRule.getStates().sort(Comparator.comparing(PathRuleState::getSeqNum));
            pathRules.add(pathRule);
        }

        return pathRules;
    }

    /**
     * Takes an already built list without parsing the content, so no status array is created and
     * the list is not re-sorted.
     */
    public PathRuleCommand(String version, String command, String requestId, String content,
                           List<PathRule> mPathRuleList) {
        super(version, command, requestId, content);
        this.mPathRuleList = mPathRuleList;
        this.mSelectedPathRule =  0;

    }
    /**
     * Returns the rule at the selected index, which is 0 in this class, so the first rule.
     */
    public PathRule getPathRule(){
        return mPathRuleList.get(mSelectedPathRule);
    }

    public List<PathRule> getPathRuleList() { return this.mPathRuleList; }

    public int getSelectedPathRule() { return this.mSelectedPathRule; }
}
