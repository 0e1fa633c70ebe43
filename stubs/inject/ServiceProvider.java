// Stands in for the dependency-injection provider interface of the remote-config SDK.
package inject;

public interface ServiceProvider<T> {
    T get();
}
