/*
 * Common contract for handlers that take a command's argument Bundle and may return a result
 * Bundle.
 */
package com.samsung.android.bixby.agent.odt;

import android.os.Bundle;

interface CommandHandler {
    Bundle handleCommand(Bundle commandArgs);
}
