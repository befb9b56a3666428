/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a facade method to the words that select it on the command line.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CliCommand {

    /**
     * @return the command word, such as "backup"
     */
    String command();

    /**
     * @return the word after the command, such as "create", or "" when the command takes none
     */
    String subCommand() default "";
}
