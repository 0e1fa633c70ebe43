/*
 * Shares one field, cache, across three roles chosen by the constructor: a memo map for memoize, a
 * direction algorithm for isRtl, or a service root for release. Each method casts cache to the
 * type it needs, so it works only on an instance built with the matching constructor.
 * getTaskRunner, getContext, getClock, getEventLog and getSettings throw NullPointerException.
 */
package app.text;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.config.Settings;
import app.service.EventLog;
import app.service.ServiceHost;
import app.service.ServiceRoot;
import app.service.TaskRunner;
import app.time.Clock;
import app.validation.Validate;

public abstract class TextDirectionHeuristic2 implements ServiceHost
{
    // Holds the memo map, the direction algorithm or the service root, depending on the constructor used.
    public final Object cache;

    public TextDirectionHeuristic2() {
        this.cache = new HashMap<>();
    }

    public final boolean isRtl(final CharSequence charSequence, final int n) {
        // n is the length of the prefix to judge and must lie between 0 and the text length
        // inclusive. For "abc", n = 3 is accepted and n = 4 throws.
        if (charSequence == null || n < 0 || charSequence.length() - n < 0) {
            throw new IllegalArgumentException();
        }
        final DirectionAlgorithm algorithm = (DirectionAlgorithm)this.cache;
        if (algorithm == null) {
            return this.isDefaultRtl();
        }
        // A result of 0 means right-to-left and 1 means left-to-right. Any other result falls back
        // to isDefaultRtl.
        final int result = algorithm.checkRtl(charSequence, n);
        if (result == 0) {
            return true;
        }
        if (result != 1) {
            return this.isDefaultRtl();
        }
        return false;
    }

    public void release() {
        final TaskRunner taskRunner = ((ServiceRoot)this.cache).taskRunner;
        ServiceRoot.checkComponent(taskRunner);
        taskRunner.checkState();
    }

    public TextDirectionHeuristic2(final FirstStrongAlgorithm algorithm) {
        this.cache = algorithm;
    }

    public TextDirectionHeuristic2(final ServiceRoot serviceRoot) {
        Validate.notNull(serviceRoot);
        this.cache = serviceRoot;
    }

    @Override
    public final TaskRunner getTaskRunner() {
        throw null;
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final Clock getClock() {
        throw null;
    }

    public abstract Object create(final Object p0);

    public abstract boolean isDefaultRtl();

    public final Object memoize(final Object o) {
        // The whole check-and-create step runs under the map's lock, so create runs at most once
        // per key even with concurrent callers. A null result is stored too, and containsKey then
        // treats it as cached.
        synchronized ((Map)this.cache) {
            if (((Map)this.cache).containsKey(o)) {
                return ((Map)this.cache).get(o);
            }
            final Object create = this.create(o);
            ((Map)this.cache).put(o, create);
            return create;
        }
    }

    @Override
    public final EventLog getEventLog() {
        throw null;
    }

    @Override
    public final Settings getSettings() {
        throw null;
    }
}
