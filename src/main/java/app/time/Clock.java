/*
 * Declares no members; ServiceHost hands one out through getClock.
 */
package app.time;

public interface Clock {
}
