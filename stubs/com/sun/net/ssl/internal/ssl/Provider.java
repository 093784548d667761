/*
 * Stand-in for the old JSSE provider class com.sun.net.ssl.internal.ssl.Provider, which current
 * JDKs no longer ship (TLS is built in). Adding it to java.security.Security is harmless: it
 * registers a provider with no services, and TLS keeps coming from the JDK's own providers.
 */
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider {
    private static final long serialVersionUID = 1L;

    public Provider() {
        super("ProjectSSLStandIn", "1.0", "Stand-in for the old JSSE provider; TLS comes from the JDK");
    }
}
