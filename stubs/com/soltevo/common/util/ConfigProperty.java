/*
 * Replacement for the maker's common utility library, which no registry serves.
 */
package com.soltevo.common.util;

/**
 * A typed setting: its name, its default and how its text becomes its value.
 *
 * @param <T> the type of the value
 */
public abstract class ConfigProperty<T> {

    private final String name;

    private final T defaultValue;

    private ConfigProperty(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * @param name the setting's name
     * @return a text setting with no default
     */
    public static ConfigProperty<String> stringProperty(String name) {
        return stringProperty(name, null);
    }

    /**
     * @param name the setting's name
     * @param defaultValue the value when the setting is unset
     * @return a text setting
     */
    public static ConfigProperty<String> stringProperty(String name, String defaultValue) {
        return new ConfigProperty<String>(name, defaultValue) {
            protected String convert(String text) {
                return text;
            }
        };
    }

    /**
     * @param name the setting's name
     * @param defaultValue the value when the setting is unset
     * @return a whole-number setting
     */
    public static ConfigProperty<Integer> intProperty(String name, int defaultValue) {
        return new ConfigProperty<Integer>(name, defaultValue) {
            protected Integer convert(String text) {
                return Integer.valueOf(text.trim());
            }
        };
    }

    /**
     * @param name the setting's name
     * @param defaultValue the value when the setting is unset
     * @return a true/false setting
     */
    public static ConfigProperty<Boolean> booleanProperty(String name, boolean defaultValue) {
        return new ConfigProperty<Boolean>(name, defaultValue) {
            protected Boolean convert(String text) {
                return Boolean.valueOf(text.trim());
            }
        };
    }

    /**
     * @param config the settings
     * @return the setting's value, or its default when it is unset
     */
    public T lookup(ConfigBundle config) {
        String text = config.getProperty(name);
        return null == text ? defaultValue : convert(text);
    }

    /**
     * @param text the setting's text
     * @return its value
     */
    protected abstract T convert(String text);
}
