/*
 * Replacement for the maker's common logging library, which no registry serves.
 */
package com.soltevo.common.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the resource bundle that holds the texts of a message key type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bundle {

    /**
     * @return the base name of the bundle, such as "com/soltevo/smvi/smvi-common"
     */
    String value();
}
