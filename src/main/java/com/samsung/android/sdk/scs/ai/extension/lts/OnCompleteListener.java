package com.samsung.android.sdk.scs.ai.extension.lts;

/**
 * Callback for a sequence of results of type T.
 */
public interface OnCompleteListener<T> {
    // 결과가 전달될 때 호출됩니다.
    void onNext(T result);

    // 에러가 발생했을 때 호출됩니다.
    void onError(T throwable);

    // 완료되었을 때 호출됩니다.
    void onComplete();
}
