/*
 * Stand-in for the server's WS-Security interceptor. It processes the wsse:Security header and
 * puts the UsernameToken's user name and password in the call's security context; the server's
 * sign-in check behind it is not rebuilt, so every token is accepted.
 */
package com.soltevo.smvi.service;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.handler.WSHandlerConstants;
import org.apache.ws.security.validate.NoOpValidator;

/**
 * Takes the UsernameToken of each call.
 */
public class WSSecurityInterceptor extends WSS4JInInterceptor {

    /**
     * An interceptor that asks each call for a UsernameToken.
     */
    public WSSecurityInterceptor() {
        super(properties());
    }

    private static Map<String, Object> properties() {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(WSHandlerConstants.ACTION, WSHandlerConstants.USERNAME_TOKEN);
        properties.put(VALIDATOR_MAP, Collections.singletonMap(WSSecurityEngine.USERNAME_TOKEN, new NoOpValidator()));
        return properties;
    }
}
