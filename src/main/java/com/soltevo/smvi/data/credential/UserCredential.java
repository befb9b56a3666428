/*
 * A JAXB bean carrying a user name and password, bound by field; the accessors neither check nor
 * change either value, and both stay null until set.
 */
package com.soltevo.smvi.data.credential;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The user whose credentials a hypervisor storage operation runs with.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserCredential {

    private String username;

    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
