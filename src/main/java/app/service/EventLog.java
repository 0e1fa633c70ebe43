/*
 * Declares no members; ServiceHost hands one out through getEventLog.
 */
package app.service;

public interface EventLog {
}
