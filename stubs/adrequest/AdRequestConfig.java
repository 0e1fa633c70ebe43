// Stands in for the ads SDK's AdRequest.Builder (merged class; kind 12 is a plain request).
package adrequest;

public final class AdRequestConfig {

    public final int kind;

    public AdRequestConfig(int kind) {
        this.kind = kind;
    }
}
