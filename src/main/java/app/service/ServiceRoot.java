/*
 * Keeps a task runner. checkComponent throws IllegalStateException when a component reference is
 * null.
 */
package app.service;

public final class ServiceRoot {
    public final TaskRunner taskRunner;

    public ServiceRoot(final TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    public static void checkComponent(final Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
