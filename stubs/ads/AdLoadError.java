// Stands in for the ads SDK's LoadAdError: why a load failed.
package ads;

public final class AdLoadError {

    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
