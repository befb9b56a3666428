/*
 * A JAXB bean wrapping one int, bound by field; it reads as 0 when never set or missing from the
 * XML.
 */
package com.soltevo.smvi.data.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A number in the global configuration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class IntegerConfiguration {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
