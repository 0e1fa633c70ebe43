// Stands in for the ads SDK's AdRequest, built from its builder.
package ads;

import adrequest.AdRequestConfig;

public final class LoadRequest {

    public final AdRequestConfig config;

    public LoadRequest(AdRequestConfig config) {
        this.config = config;
    }
}
