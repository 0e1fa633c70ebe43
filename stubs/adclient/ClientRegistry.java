// Stands in for the ads SDK's client registry: the factory of its ad clients.
package adclient;

import adfactory.ClientFactory;

public final class ClientRegistry {

    public static final ClientRegistry instance = new ClientRegistry();

    public ClientFactory clientFactory = new ClientFactory();
}
