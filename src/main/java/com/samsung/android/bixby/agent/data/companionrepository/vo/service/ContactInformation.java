package com.samsung.android.bixby.agent.data.companionrepository.vo.service;

/**
 * The "contactInformation" object of a copyright notice. Nothing reads its fields, so it keeps
 * none.
 */
public class ContactInformation {
}
