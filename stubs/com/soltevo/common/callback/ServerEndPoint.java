/*
 * Replacement for the maker's common callback library, which no registry serves.
 */
package com.soltevo.common.callback;

/**
 * The server a poll thread asks for an operation's result.
 */
public class ServerEndPoint {

    private final String hostname;

    /**
     * @param hostname the server's host name
     */
    public ServerEndPoint(String hostname) {
        this.hostname = hostname;
    }

    /**
     * @return the server's host name
     */
    public String getHostname() {
        return hostname;
    }
}
