/*
 * Captures the arguments of one processCheckedCommand call so the call can be queued and run later
 * as a Runnable.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

public final class DeferredTransactionCall implements Runnable {

    public final QuickCommandDelegator packageService;

    public final String actionId;

    public final boolean random;

    public final String requestId;

    public final Long server;

    public final boolean offline;

    public final boolean lock;

    public final boolean startJob;

    public final String sessionToken;

    public final String syntheticId;

    public DeferredTransactionCall(QuickCommandDelegator packageService, String actionId, boolean random, String requestId, Long server, boolean offline, boolean lock, boolean startJob, String sessionToken, String syntheticId) {
        this.packageService = packageService;
        this.actionId = actionId;
        this.random = random;
        this.requestId = requestId;
        this.server = server;
        this.offline = offline;
        this.lock = lock;
        this.startJob = startJob;
        this.sessionToken = sessionToken;
        this.syntheticId = syntheticId;
    }

    @Override
    public final void run() {
        // Forwards each captured field in constructor order; the fields are final, so every run
        // repeats the same call, and the delegator must not be null.
        this.packageService.processCheckedCommand(this.actionId, this.random, this.requestId, this.server, this.offline, this.lock, this.startJob, this.sessionToken, this.syntheticId);
    }
}
