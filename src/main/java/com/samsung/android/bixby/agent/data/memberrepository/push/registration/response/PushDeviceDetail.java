package com.samsung.android.bixby.agent.data.memberrepository.push.registration.response;

/**
 * 푸시 기기 등록 결과의 Detail 필드
 * 현재 사용하는 컨텐츠 없음
 *
 */
public class PushDeviceDetail {
}
