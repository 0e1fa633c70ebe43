/*
 * Finds Initializer classes named in a manifest metadata Bundle and builds each one by a
 * depth-first walk that creates every dependency before the class that lists it. The results of
 * create() are cached in initialized, so a class that is reached again returns its cached object
 * and is not run twice. A HashSet passed down the recursion holds the classes being built and
 * turns a dependency cycle into an exception.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import com.applovin.mediation.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton that builds each Initializer class listed in manifest metadata once, creating its
 * dependencies before it and caching the result of create().
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so that a thread reading it outside the synchronized block sees a fully constructed
     * object.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    /**
     * Grows across calls and is never cleared, so a later initializeFromMetadata call walks the
     * earlier classes again, and those just return their cached results.
     */
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance whatever context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Only keys whose value equals the androidx_startup string and
     * whose class implements Initializer are picked up. An unknown class name is thrown
     * wrapped in StartupException.
     */
    public final void initializeFromMetadata(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator itr = bundle.keySet().iterator();
                while (itr.hasNext()) {
                    String str = (String) itr.next();
                    // getString returns null for a missing key or a non-string value, so such
                    // entries fail the equals test and are skipped.
                    if (string.equals(bundle.getString(str, null))) {
                        Class clazz = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }
                    }
                }
                for (Class obj : (HashSet<Class>) this.discovered) {
                    initializeComponent(obj, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
            return;
        }
    }

    public final Object initializeComponent(Class clazz, HashSet hashSet) {
        boolean tracing = Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // A class already in the set is being built further up this call chain. With A
            // depending on B and B on A, A is added, B is added, B lists A, and the recursion
            // reaches A here.
            if (!hashSet.contains(clazz)) {
                HashMap hashMap = this.initialized;
                if (!hashMap.containsKey(clazz)) {
                    // Added before its dependencies are walked, so any path that leads back to it
                    // hits the check above.
                    hashSet.add(clazz);
                    try {
                        Initializer androidxStartup = (Initializer) clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        List androidxDependencies = androidxStartup.dependencies();
                        if (!androidxDependencies.isEmpty()) {
                            for (Object next : androidxDependencies) {
                                if (!hashMap.containsKey(next)) {
                                    // A cycle found here throws IllegalStateException, which the
                                    // catch below wraps in StartupException.
                                    initializeComponent((Class) next, hashSet);
                                }
                            }
                        }
                        // By now every dependency that was not already cached has been created and
                        // stored, so create() can rely on them.
                        Object result = androidxStartup.create(this.context);
                        hashSet.remove(clazz);
                        hashMap.put(clazz, result);
                        return result;
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    return hashMap.get(clazz);
                }
            } else {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
            }
        } finally {
            Trace.endSection();
        }
    }
}
