package com.soltevo.smvi;

import com.soltevo.common.logging.Bundle;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.common.logging.MessageKey;

/**
 * Message keys for logging
 */
@Bundle("com/soltevo/smvi/smvi-common")
public enum CommonMsgKey implements MessageKey {
    /**
     * Property names should stay unique because parseKey returns the first constant in declaration
     * order whose name matches.
     */
    CLI_SERVICE_ERROR_EMPTY_PASSWORD("cli.service.error.emptyPassword"),
    CLI_GENERATION_ERROR("cli.generation.error"),
    GLOBAL_CONFIGURATION_ERROR_READING("global.configuration.error.reading"),
    CLI_SERVICE_ERROR_CONNECTION_REFUSED("cli.service.error.connectionRefused"),
    SECURITY_USER_AUTHENTICATION_ERROR_ENCRYPTION_ERROR("security.user.authentication.error.encryptionError"),
    PRODUCT_VERSION("product.version"),
    CLI_SERVICE_ERROR_CANCELLED("cli.service.error.cancelled"),
    CLI_SERVICE_ERROR_INVALID_PARAMETER("cli.service.error.invalidParameter"),
    INTERNAL_OPERATION_INVOKED("internal.operation.invoked"),
    CLI_SERVICE_OK("cli.service.ok"),
    SECURITY_USER_AUTHENTICATION_ERROR_CONFIGURATION_NOT_SET("security.user.authentication.error.configurationNotSet"),
    VERSION_SERVICE_URL_ERROR_MALFORMED("version.service.url.error.malformed"),
    GLOBAL_CONFIGURATION_ERROR_WRITING("global.configuration.error.writing"),
    SERVICE_URL_ERROR_MALFORMED("service.url.error.malformed"),
    INTERNAL_HVSS_SERVICE_URL_ERROR_MALFORMED("internal.hvss.service.url.error.malformed"),
    CLI_SERVICE_ERROR("cli.service.error"),
    INTERNAL_OPERATION_COMPLETED("internal.operation.completed"),
    CLI_SERVICE_ERROR_EXITING("cli.service.error.exiting");



    // The property name
    private final String propertyName;

    private CommonMsgKey(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public String localize(Object... params) {
        return MessageBundle.localizeMessage(this, params);
    }


    /**
     * Given the 'propertyName' parses it and returns the associated enum key.<br/> Throws an {@link IllegalArgumentException} exception if a corresponding enum can not be found for that 'propertyName'
     *
     * @param propertyName The property name from a message property entry
     * @return The corresponding enum for 'propertyName'
     * @throws IllegalArgumentException
     */
    public static CommonMsgKey parseKey(String propertyName) {
        // Linear scan over every constant, so each lookup costs one comparison per key; values()
        // also builds a new array on every call.
        for (CommonMsgKey testKey : CommonMsgKey.values()) {
            // Every constant is built from a non-null literal, so a null argument never matches
            // and ends in the exception below rather than a NullPointerException.
            if (testKey.propertyName.equals(propertyName)) {
                return testKey;
            }
        }
        // Also reached for a null or empty name, since no constant uses either.
        throw new IllegalArgumentException("No enum found in " + CommonMsgKey.class.getName() + " for property name " + propertyName);
    }
}
