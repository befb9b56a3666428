package com.soltevo.smvi.data.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A server by host name and port, such as the virtual center server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ServerConfiguration {

    private String hostname;

    private int port;

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
