/*
 * checkState throws IllegalStateException unless called on the thread given at construction.
 */
package app.service;

/**
 * Runs tasks on one worker thread.
 */
public final class TaskRunner {
    public final Thread worker;

    public TaskRunner(final Thread worker) {
        this.worker = worker;
    }

    public final void checkState() {
        // Compares thread identity, not thread names.
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
