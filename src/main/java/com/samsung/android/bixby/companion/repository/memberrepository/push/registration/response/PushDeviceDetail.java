/*
 * Fieldless detail type, so Gson fills nothing from a push detail object.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.push.registration.response;

public class PushDeviceDetail {
}
