/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a command's parameter, or a facade setter for a global option, to an option typed as
 * --option.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface CliParameter {

    /**
     * How an option's value is bound.
     */
    enum Type {
        /** A plain value, converted to the parameter's type. */
        VALUE,
        /** A bean written name=value[,name=value], each setting a property. */
        BEAN
    }

    /**
     * @return the option's name, typed after two dashes
     */
    String option();

    /**
     * @return how the value is bound
     */
    Type type() default Type.VALUE;
}
