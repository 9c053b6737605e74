package com.samsung.android.phoebus.action.engine;

public interface ActionRemoteServiceFunc {

    /**
     * Action Service 와 연결
     */
    void prepare();

    /**
     * 리스너 설정
     *
     * @param listener 리스너
     */
    void setListener(ActionRemoteServiceListener listener);

    /**
     * 요청 처리
     *
     * @param request 요청
     */
    void handleRequest(String request);

    /**
     * 서비스 호출 응답 처리
     *
     * @param type   success or fail
     * @param result result
     */
    void handleServiceCallResponse(ServiceCallResponseType type, String result);

    /**
     * Stops the request in progress. The shown implementation also marks itself idle.
     */
    void cancel();

}
