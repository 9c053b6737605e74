package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

import java.util.List;

/**
 * Read side shared by InputRelaxations and its Builder. The Builder's list is read-only.
 */
public interface InputRelaxationsOrBuilder extends x {
    @Override // d.c.g.x
    w getDefaultInstanceForType();

    InputRelaxations.Relaxation getRelaxations(int i);

    int getRelaxationsCount();

    List<InputRelaxations.Relaxation> getRelaxationsList();

    @Override // d.c.g.x
    boolean isInitialized();
}
