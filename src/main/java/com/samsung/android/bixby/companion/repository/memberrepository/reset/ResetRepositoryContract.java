package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import Vp.b_2;

/**
 * Each method runs a remote request followed by its matching local step.
 */
public interface ResetRepositoryContract {

    b_2 requestReset();

    b_2 requestResetUrl();
}
