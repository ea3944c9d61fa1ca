package com.rs.xmc.share;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.Domain;

import java.io.IOException;
import java.net.InetAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's network for tests: the upload SDK's own resolver (happy-dns, which asks public DNS
 * servers and falls back to the upload service's fixed addresses) resolves names as the JVM does,
 * through the hosts setting (stubs/hosts), so the SDK reaches the backend replacement on this machine.
 * Tests that upload through the SDK use @Config(instrumentedPackages = "com.qiniu.android.dns",
 * shadows = HostsDns.class).
 */
@Implements(DnsManager.class)
public class HostsDns {

    @Implementation
    protected String[] query(Domain domain) throws IOException {
        InetAddress[] addresses = InetAddress.getAllByName(domain.domain);
        String[] ips = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            ips[i] = addresses[i].getHostAddress();
        }
        return ips;
    }
}
