/*
 * Marker type with no members that presenters and fragments are typed on.
 */
package com.samsung.android.bixby.onboarding.provision.presenter;

public interface ProvisionView {

}
