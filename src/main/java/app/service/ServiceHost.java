/*
 * Getters for the task runner, context, clock, event log and settings a service uses.
 */
package app.service;

import android.content.Context;

import app.config.Settings;
import app.time.Clock;

public interface ServiceHost {
    TaskRunner getTaskRunner();

    Context getContext();

    Clock getClock();

    EventLog getEventLog();

    Settings getSettings();
}
