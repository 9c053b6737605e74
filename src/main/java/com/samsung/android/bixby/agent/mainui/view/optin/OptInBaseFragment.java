/*
 * Shared supertype for the select and deny opt-in fragments; it adds no members.
 */
package com.samsung.android.bixby.agent.mainui.view.optin;

import androidx.fragment.app.Fragment;

public abstract class OptInBaseFragment extends Fragment {
}
