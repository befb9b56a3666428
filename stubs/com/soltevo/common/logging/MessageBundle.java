/*
 * Replacement for the maker's common logging library, which no registry serves.
 */
package com.soltevo.common.logging;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks message texts up in the bundle of their key type.
 */
public final class MessageBundle {

    private MessageBundle() {
    }

    /**
     * Gives the text of a key from the bundle that its type names, formatted with the parameters.
     *
     * @param key the message key
     * @param params the values of the text's {n} placeholders
     * @return the localized text
     */
    public static String localizeMessage(MessageKey key, Object... params) {
        Class<?> keyClass = key.getClass();
        ResourceBundle bundle = ResourceBundle.getBundle(keyClass.getAnnotation(Bundle.class).value(),
                Locale.getDefault(), keyClass.getClassLoader());
        return MessageFormat.format(bundle.getString(key.getPropertyName()), params);
    }
}
