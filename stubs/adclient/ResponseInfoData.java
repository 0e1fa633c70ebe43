// Stands in for the ads SDK's ResponseInfo: which ad unit answered the last load.
package adclient;

public final class ResponseInfoData {

    public final String adUnitId;

    public ResponseInfoData(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
