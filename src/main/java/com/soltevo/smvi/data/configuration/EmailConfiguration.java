/*
 * A JAXB bean with the mail settings, bound by field, so each field name is also its XML element
 * name, as the smtpServer element in the global configuration test shows.
 */
package com.soltevo.smvi.data.configuration;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Where notifications are mailed: the SMTP server, the sender and the recipients.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EmailConfiguration {

    private String smtpServer;

    private String from;

    /**
     * Null until set; the setter stores the list it is given, so the caller and this bean share
     * one list.
     */
    private List<String> to;

    public String getSmtpServer() {
        return smtpServer;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<String> getTo() {
        return to;
    }

    public void setTo(List<String> to) {
        this.to = to;
    }
}
