// Stands in for the ads SDK's client factory: makes the ad service of a view and the native ad loader builders.
package adfactory;

import adclient.AdLoaderBuilder;
import adclient.AdServiceProxy;

public class ClientFactory {

    public AdServiceProxy createAdService(String adUnitId) {
        return new AdServiceProxy(adUnitId);
    }

    public AdLoaderBuilder createAdLoaderBuilder(String adUnitId) {
        return new AdLoaderBuilder(adUnitId);
    }
}
