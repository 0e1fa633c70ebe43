// Stands in for the ads SDK's loader delegate: the listener a loader reports to (none on a fresh one).
package adclient;

public class NoOpLoaderDelegate {

    public final String adUnitId;
    public AdListenerWrapper adListener;

    public NoOpLoaderDelegate() {
        this(null);
    }

    public NoOpLoaderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
