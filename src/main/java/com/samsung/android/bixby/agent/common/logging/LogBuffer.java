/*
 * Keeps the most recent log lines of the process in memory, in a single enum instance. Each entry
 * is prefixed with the current time in milliseconds and a tag, and once 9000 entries are held,
 * adding one drops the oldest. Every access to the queue goes through the write lock, and
 * getLogMessages hands back a separate list that callers can iterate without holding the lock.
 */
package com.samsung.android.bixby.agent.common.logging;

import com.google.common.collect.EvictingQueue;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public enum LogBuffer {
    INSTANCE;

    private final int MAX_LOG_SIZE = 9000;
    private ReadWriteLock logLock = new ReentrantReadWriteLock();
    private EvictingQueue<String> logMessageBuffer = EvictingQueue.create(MAX_LOG_SIZE);
    private String mLastConversationId;

    public void clear() {
        logLock.writeLock().lock();
        try {
            logMessageBuffer.clear();
        } finally {
            logLock.writeLock().unlock();
        }
    }

    public String getLastConversationId() {
        return mLastConversationId;
    }

    public List<String> getLogMessages() {
        List<String> result = new Vector<>();
        logLock.writeLock().lock();
        try {
            result.addAll(logMessageBuffer);
        } finally {
            logLock.writeLock().unlock();
        }
        return result;
    }

    public void add(String message) {
        addLogEntry("", message);
    }

    public void addLogEntry(String frameworkTag, String message) {
        logLock.writeLock().lock();
        try {
            // Format is millis::tag message, e.g. 12345::Tag text; add() passes an empty tag,
            // which gives 12345:: text.
            logMessageBuffer.add(System.currentTimeMillis() + "::" + frameworkTag + " " + message);
            // Stores the whole message of the last line that holds the summary conversation id
            // marker; clear() does not reset it.
            if (message.contains("(summary)ConversationId")) {
                mLastConversationId = message;
            }
        } finally {
            logLock.writeLock().unlock();
        }
    }
}
