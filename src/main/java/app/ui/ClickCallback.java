package app.ui;

/**
 * The host of a WordAdapter's rows.
 */
public interface ClickCallback {
}
