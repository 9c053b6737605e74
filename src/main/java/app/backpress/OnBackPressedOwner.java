package app.backpress;

import androidx.lifecycle.C_2;

/**
 * Implementers also take on everything that C_2 declares.
 */
public interface OnBackPressedOwner extends C_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
