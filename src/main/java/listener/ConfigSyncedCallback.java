package listener;

import com.melvinor.kamuskorea.fragment.FragmentSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: the remote config fetch succeeded, so the settings screen is marked as synced.
 */
public final class ConfigSyncedCallback implements Function1 {
    public final FragmentSettings fragment;
    public final int kind;

    public ConfigSyncedCallback(FragmentSettings fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        fragment.isSynced = true;
        return Unit.INSTANCE;
    }
}
