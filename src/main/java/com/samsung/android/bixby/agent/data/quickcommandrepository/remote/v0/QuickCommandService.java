package com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0;

import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.CreatedQuickCommandServerIds;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.DeleteQuickCommandBody;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.PostQuickCommandBody;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandList;

import f.d.b_2;
import f.d.x;

import m.s.Body;
import m.s.GET;
import m.s.HTTP;
import m.s.POST;
import m.s.Path;
import m.s.Query;

/**
 * Endpoints for one user's quick commands. All three share a single path, keyed by the account
 * user id.
 */
public interface QuickCommandService {
    /**
     * updateTime is sent as a plain query value. The repository always passes 0.
     */
    @GET("/member/api/v2/quickcmd/{userId}")
    x<ResponseCommon<QuickCommandList>> getQuickCommands(@Path("userId") String userId,
                                                         @Query("bixbyDeviceType") String bixbyDeviceType,
                                                         @Query("languageCode") String languageCode,
                                                         @Query("bixbyLocale") String bixbyLocale,
                                                         @Query("updateTime") long updateTime);

    @POST("/member/api/v2/quickcmd/{userId}")
    x<ResponseCommon<CreatedQuickCommandServerIds>> postQuickCommands(@Path("userId") String userId,
                                                                      @Body PostQuickCommandBody quickCommand);

    /**
     * Uses the generic HTTP form with hasBody, so this DELETE can carry the id list as its request
     * body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/member/api/v2/quickcmd/{userId}")
    b_2 deleteQuickCommands(@Path("userId") String userId,
                            @Body DeleteQuickCommandBody quickCommandIds);
}
