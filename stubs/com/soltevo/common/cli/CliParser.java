/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli;

import com.soltevo.common.cli.binding.CommandBinding;
import com.soltevo.common.cli.validator.ValidationException;

import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.cli2.CommandLine;
import org.apache.commons.cli2.Option;
import org.apache.commons.cli2.OptionException;
import org.apache.commons.cli2.builder.ArgumentBuilder;
import org.apache.commons.cli2.builder.DefaultOptionBuilder;
import org.apache.commons.cli2.builder.GroupBuilder;
import org.apache.commons.cli2.commandline.Parser;

/**
 * Parses a command line by a facade's annotations: the command word, the sub-command word where
 * the command has one, then the command's options and the global options. A boolean or Boolean is
 * a flag; an array takes one or more values; int, Integer and enums, in any case, are converted; a
 * BEAN is written name=value[,name=value]. An option that is absent binds false for a boolean and
 * null otherwise.
 */
public class CliParser {

    private final Class<?> facadeClass;

    /**
     * @param facadeClass the facade type whose annotations describe the commands
     */
    public CliParser(Class<?> facadeClass) {
        this.facadeClass = facadeClass;
    }

    /**
     * @param args the command line
     * @return the command with its arguments
     * @throws BindingException if the line names no command
     * @throws OptionException if an option is unknown or lacks its value
     * @throws ValidationException if a value can't be converted
     */
    public CommandBinding parse(String[] args) throws BindingException, OptionException, ValidationException {
        Method command = findCommand(args);
        GroupBuilder group = new GroupBuilder().withName("options");

        Class<?>[] types = command.getParameterTypes();
        CliParameter[] parameters = new CliParameter[types.length];
        Option[] options = new Option[types.length];
        Annotation[][] annotations = command.getParameterAnnotations();
        for (int i = 0; i < types.length; i++) {
            parameters[i] = parameterOf(annotations[i]);
            options[i] = createOption(parameters[i].option(), types[i]);
            group.withOption(options[i]);
        }
        Map<Method, Option> setters = new LinkedHashMap<Method, Option>();
        for (Method method : facadeClass.getMethods()) {
            CliParameter parameter = method.getAnnotation(CliParameter.class);
            if (null != parameter) {
                setters.put(method, createOption(parameter.option(), method.getParameterTypes()[0]));
                group.withOption(setters.get(method));
            }
        }

        Parser parser = new Parser();
        parser.setGroup(group.create());
        int words = command.getAnnotation(CliCommand.class).subCommand().isEmpty() ? 1 : 2;
        CommandLine line = parser.parse(Arrays.copyOfRange(args, words, args.length));

        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = valueOf(line, options[i], types[i], parameters[i]);
        }
        Map<Method, Object> globals = new LinkedHashMap<Method, Object>();
        for (Map.Entry<Method, Option> setter : setters.entrySet()) {
            if (line.hasOption(setter.getValue())) {
                Method method = setter.getKey();
                globals.put(method, valueOf(line, setter.getValue(), method.getParameterTypes()[0],
                        method.getAnnotation(CliParameter.class)));
            }
        }
        return new CommandBinding(command, arguments, globals);
    }

    private Method findCommand(String[] args) throws BindingException {
        Method found = null;
        for (Method method : facadeClass.getMethods()) {
            CliCommand command = method.getAnnotation(CliCommand.class);
            if (null != command && command.command().equals(args[0])) {
                if (1 < args.length && command.subCommand().equals(args[1])) {
                    return method;
                }
                if (command.subCommand().isEmpty()) {
                    found = method;
                }
            }
        }
        if (null == found) {
            throw new BindingException("Unknown command: " + args[0] + (1 < args.length ? " " + args[1] : ""));
        }
        return found;
    }

    private static CliParameter parameterOf(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof CliParameter) {
                return (CliParameter) annotation;
            }
        }
        throw new IllegalArgumentException("A command parameter has no @CliParameter.");
    }

    private static Option createOption(String name, Class<?> type) {
        DefaultOptionBuilder builder = new DefaultOptionBuilder().withLongName(name);
        if (boolean.class != type && Boolean.class != type) {
            builder.withArgument(new ArgumentBuilder().withName(name).withMinimum(1)
                    .withMaximum(type.isArray() ? Integer.MAX_VALUE : 1).create());
        }
        return builder.create();
    }

    private static Object valueOf(CommandLine line, Option option, Class<?> type, CliParameter parameter)
            throws ValidationException {
        if (boolean.class == type) {
            return line.hasOption(option);
        }
        if (!line.hasOption(option)) {
            return null;
        }
        if (Boolean.class == type) {
            return Boolean.TRUE;
        }
        List<?> texts = line.getValues(option);
        if (type.isArray()) {
            Object values = Array.newInstance(type.getComponentType(), texts.size());
            for (int i = 0; i < texts.size(); i++) {
                Array.set(values, i, convert(parameter.option(), (String) texts.get(i), type.getComponentType()));
            }
            return values;
        }
        String text = (String) texts.get(0);
        return CliParameter.Type.BEAN == parameter.type() ? toBean(parameter.option(), text, type)
                : convert(parameter.option(), text, type);
    }

    private static Object convert(String option, String text, Class<?> type) throws ValidationException {
        if (int.class == type || Integer.class == type) {
            try {
                return Integer.valueOf(text);
            } catch (NumberFormatException e) {
                throw invalid(option, text);
            }
        }
        if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equalsIgnoreCase(text)) {
                    return constant;
                }
            }
            throw invalid(option, text);
        }
        return text;
    }

    private static Object toBean(String option, String text, Class<?> type) throws ValidationException {
        Object bean;
        try {
            bean = type.newInstance();
            for (String pair : text.split(",")) {
                String[] nameValue = pair.split("=", 2);
                PropertyDescriptor property = new PropertyDescriptor(nameValue[0].trim(), type);
                property.getWriteMethod().invoke(bean, convert(option, nameValue[1].trim(), property.getPropertyType()));
            }
        } catch (ValidationException e) {
            throw e;
        } catch (Exception e) {
            throw invalid(option, text);
        }
        return bean;
    }

    private static ValidationException invalid(String option, String text) {
        return new ValidationException("Invalid value '" + text + "' for --" + option);
    }
}
