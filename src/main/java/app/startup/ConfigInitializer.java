/*
 * An androidx.startup Initializer. create returns the component root built from the context, and
 * the empty dependency list lets it run without waiting on another initializer.
 */
package app.startup;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import components.ComponentRoot;

/**
 * Sets up the remote-config component root at app start.
 */
public final class ConfigInitializer implements Initializer<ComponentRoot> {
    @Override
    public final ComponentRoot create(final Context context) {
        return ComponentRoot.initialize(context);
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
