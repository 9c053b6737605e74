/*
 * Command whose content holds one "nlgRequest" object, kept as an NlgRequest and converted with
 * Gson in both directions. The raw-string constructor parses the object on arrival. The empty
 * constructor is for building a request field by field, attaching it with setNlgRequest and then
 * calling toJson.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.data.NlgRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class NlgCommand extends Command{

    private static final String NLG_REQUEST = "nlgRequest";
    private NlgRequest mNlgRequest;

    public NlgCommand(){
    }

    public NlgCommand(String raw){
        super(raw);
        convertContentToObject();
    }

    /**
     * Any failure, such as content that isn't JSON, a missing key or a Gson mismatch, is only
     * logged and leaves mNlgRequest null.
     */
    private void convertContentToObject() {
        try {
            JSONObject json = new JSONObject(mContent);
            if(!json.has(NLG_REQUEST))
                throw new IllegalArgumentException("nlgRequest Not Found.");

            Gson gson = new GsonBuilder().create();
            mNlgRequest = gson.fromJson(json.get(NLG_REQUEST).toString(), NlgRequest.class);
        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", e.getMessage());
        }
    }

    public NlgRequest getNlgRequest() {
        return mNlgRequest;
    }

    public void setNlgRequest(NlgRequest nlgRequest) {
        this.mNlgRequest = nlgRequest;
    }

    /**
     * Rebuilds mContent as {"nlgRequest":...} from the current object before delegating, so
     * changes made through setNlgRequest reach the output; a null request gives
     * {"nlgRequest":null}.
     */
    @Override
    public String toJson() {

        try{
            Gson gson = new GsonBuilder().create();
            String content = gson.toJson(mNlgRequest);

            StringBuffer sb = new StringBuffer();
            sb.append("{");
            sb.append("\"").append(NLG_REQUEST).append("\":");
            sb.append(content);
            sb.append("}");

            mContent = sb.toString();
        }catch (Exception e){
            LogModule.Em.error("BixbyEm", e.getMessage());
        }

        return super.toJson();
    }
}
