/*
 * Checks that secure() sets the scheme whether the input has none or has the other one, and keeps
 * host, port, path and query as given.
 */
package com.soltevo.smvi.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpUrlBuilderTest {

    @Test
    public void theSecureFlagSetsTheProtocolAndKeepsPortAndPath() throws Exception {
        assertEquals("https://host:8043/x", new HttpUrlBuilder("host:8043/x").secure(true).build());
        assertEquals("http://host:8043/smvi/services?wsdl",
                new HttpUrlBuilder("https://host:8043/smvi/services?wsdl").secure(false).build());
    }
}
