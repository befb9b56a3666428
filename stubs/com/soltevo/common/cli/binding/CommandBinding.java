/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli.binding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * A parsed command line: the facade method with its arguments, and the global setters that were
 * typed with their values.
 */
public class CommandBinding {

    private final Method command;

    private final Object[] arguments;

    private final Map<Method, Object> globals;

    /**
     * @param command the facade method of the command
     * @param arguments its arguments
     * @param globals the typed global setters, in order, with their values
     */
    public CommandBinding(Method command, Object[] arguments, Map<Method, Object> globals) {
        this.command = command;
        this.arguments = arguments;
        this.globals = globals;
    }

    /**
     * Calls the global setters, then the command.
     *
     * @param facade the facade
     * @throws IllegalAccessException if a method can't be called
     * @throws InvocationTargetException if the facade throws
     */
    public void execute(Object facade) throws IllegalAccessException, InvocationTargetException {
        for (Map.Entry<Method, Object> global : globals.entrySet()) {
            global.getKey().invoke(facade, global.getValue());
        }
        command.invoke(facade, arguments);
    }
}
