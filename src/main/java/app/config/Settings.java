/*
 * Declares no members, so implementing it requires no methods.
 */
package app.config;

/**
 * Any type can implement this with nothing to add.
 */
public interface Settings {
}
