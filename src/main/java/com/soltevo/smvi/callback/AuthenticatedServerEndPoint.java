package com.soltevo.smvi.callback;

import com.soltevo.common.callback.ServerEndPoint;

/**
 * A server end point with the user name and password that its services are called with.
 */
public class AuthenticatedServerEndPoint extends ServerEndPoint {

    private final String username;

    private final String password;

    /**
     * @param hostname the server's host name
     * @param username the user name sent in the UsernameToken
     * @param password the password sent, encrypted, in the UsernameToken
     */
    public AuthenticatedServerEndPoint(String hostname, String username, String password) {
        super(hostname);
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
