// Stands in for the ads SDK's AdLoader: hands each request to the loader the builder made.
package ads;

import android.content.Context;

import adclient.NoOpAdLoader;

public final class NativeAdLoader {

    public final NoOpAdLoader loader;

    public NativeAdLoader(Context context, NoOpAdLoader loader) {
        this.loader = loader;
    }

    public void load(LoadRequest request) {
        loader.load(request);
    }
}
