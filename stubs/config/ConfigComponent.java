// Stands in for the remote-config SDK's component type, the key its provider is registered under.
package config;

public interface ConfigComponent {
}
