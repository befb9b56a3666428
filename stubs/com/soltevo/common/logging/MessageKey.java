/*
 * Replacement for the maker's common logging library, which no registry serves.
 */
package com.soltevo.common.logging;

/**
 * A key of a message text held in the bundle that the key type names with {@link Bundle}.
 */
public interface MessageKey {

    /**
     * @return the name of the property that holds the text in the bundle
     */
    String getPropertyName();

    /**
     * Gives the text of this key with the parameters in place.
     *
     * @param params the values of the text's {n} placeholders
     * @return the localized text
     */
    String localize(Object... params);
}
