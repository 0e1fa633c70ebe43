// Stands in for the remote-config client: with no config server here, a fetch completes with the app's XML defaults.
package remote;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import app.tagged.TaggedHolder;
import config.ConfigComponent;
import support.DefaultsStore;

public final class ConfigFetcher implements ConfigComponent {
    public final DefaultsStore store;

    public ConfigFetcher(final Context context) {
        store = new DefaultsStore(context);
        // Reads R.xml.rapid_response_client_defaults into the store.
        new TaggedHolder(store);
    }

    public Task<Map<String, String>> fetch() {
        synchronized (store.defaults) {
            return Tasks.forResult(new HashMap<>(store.defaults));
        }
    }
}
