/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Turns a call of an annotated facade method into the command line that makes the same call:
 * "command [subCommand]", then each parameter that is set, in order, as --option and its values.
 * A flag is written when true; a BEAN as name=value[,name=value] of its properties that are set.
 */
public abstract class AbstractCliGenerator {

    private String cliCommand;

    /**
     * Builds the command line of a call; getCliCommand gives it afterwards.
     *
     * @param method the facade method
     * @param args the call's arguments
     * @throws CliGeneratorException if the method is no command or a bean can't be read
     */
    protected void generateCliForMethod(Method method, Object[] args) throws CliGeneratorException {
        CliCommand command = null == method ? null : method.getAnnotation(CliCommand.class);
        if (null == command) {
            throw new CliGeneratorException("Not a command: " + method, null);
        }
        StringBuilder line = new StringBuilder(command.command());
        if (!command.subCommand().isEmpty()) {
            line.append(' ').append(command.subCommand());
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (null == value || Boolean.FALSE.equals(value)) {
                continue;
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof CliParameter) {
                    CliParameter parameter = (CliParameter) annotation;
                    line.append(" --").append(parameter.option());
                    if (CliParameter.Type.BEAN == parameter.type()) {
                        line.append(' ').append(toText(value));
                    } else if (value.getClass().isArray()) {
                        for (int j = 0; j < Array.getLength(value); j++) {
                            line.append(' ').append(Array.get(value, j));
                        }
                    } else if (!(value instanceof Boolean)) {
                        line.append(' ').append(value);
                    }
                }
            }
        }
        cliCommand = line.toString();
    }

    /**
     * @return the command line built last, or null before the first
     */
    public String getCliCommand() {
        return cliCommand;
    }

    private static String toText(Object bean) throws CliGeneratorException {
        StringBuilder text = new StringBuilder();
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
                Object value = property.getReadMethod().invoke(bean);
                if (null != value) {
                    text.append(0 == text.length() ? "" : ",").append(property.getName()).append('=').append(value);
                }
            }
        } catch (Exception e) {
            throw new CliGeneratorException("Cannot read " + bean, e);
        }
        return text.toString();
    }
}
