package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.util.Logger;
import com.samsung.android.bixby.agent2.data.NlgRequest;

import d.c.e.f_2;
import d.c.e.g_2;

import org.json.JSONObject;

public class NlgCommand extends Command{

    private static final String NLG_REQUEST = "nlgRequest";
    private NlgRequest mNlgRequest;

    public NlgCommand(){
    }

    /**
     * The parsed content must hold an nlgRequest object. Otherwise the error is only logged and
     * getNlgRequest returns null.
     */
    public NlgCommand(String raw){
        super(raw);
        convertContentToObject();
    }

    private void convertContentToObject() {
        try {
            JSONObject obj = new JSONObject(mContent);
            if(!obj.has(NLG_REQUEST))
                throw new IllegalArgumentException("nlgRequest Not Found.");

            f_2 gson = new g_2().c();
            mNlgRequest = gson.l(obj.get(NLG_REQUEST).toString(), NlgRequest.class);
        } catch (Exception e) {
            Logger.Em.e("BixbyEm", e.getMessage());
        }
    }

    public NlgRequest getNlgRequest() {
        return mNlgRequest;
    }

    public void setNlgRequest(NlgRequest nlgRequest) {
        this.mNlgRequest = nlgRequest;
    }

    /**
     * Rebuilds mContent from mNlgRequest before the base serialization, e.g. {"nlgRequest":{...}}.
     * If that step throws, the previous mContent is sent unchanged.
     */
    @Override
    public String toJson() {

        try{
            f_2 gson = new g_2().c();
            String content = gson.u(mNlgRequest);

            StringBuffer sb = new StringBuffer();
            sb.append("{");
            sb.append("\"").append(NLG_REQUEST).append("\":");
            sb.append(content);
            sb.append("}");

            mContent = sb.toString();
        }catch (Exception e){
            Logger.Em.e("BixbyEm", e.getMessage());
        }

        return super.toJson();
    }
}
