/*
 * Converts one protobuf input relaxation into two optional speech strings, leaving either one null
 * when its source field is absent. toString prints both, showing "null" for a missing one.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.samsung.android.bixby.agent.misc.BixbySpeechString;
import com.tellerix.protos.viv.InputRelaxations;

public class BixbyInputRelaxation {
	
	public final BixbySpeechString type;
	public final BixbySpeechString value;
	
	public BixbyInputRelaxation(InputRelaxations.Relaxation relax) {
		this.type = (relax.hasType() ? new BixbySpeechString(relax.getType()) : null);
		this.value = (relax.hasValue() ? new BixbySpeechString(relax.getValue()) : null);
	}

	@Override
	public String toString() {
		return "Type: " + type + "\nValue: " + value;
	}
}
