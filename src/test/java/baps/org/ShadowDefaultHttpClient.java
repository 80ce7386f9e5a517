package baps.org;

import java.net.ProxySelector;

import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Gives the Apache DefaultHttpClient a device's behaviour under Robolectric: Android's own copy
 * routes through the system proxy, the copy from Maven Central used here does not.
 */
@Implements(DefaultHttpClient.class)
public class ShadowDefaultHttpClient {
    @RealObject
    private DefaultHttpClient realObject;

    @Implementation
    protected HttpRoutePlanner createHttpRoutePlanner() {
        // ProxySelector.getDefault() follows the http.proxyHost and http.proxyPort system
        // properties. So requests go to the port that startServices reads.
        return new ProxySelectorRoutePlanner(
                realObject.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault());
    }
}
