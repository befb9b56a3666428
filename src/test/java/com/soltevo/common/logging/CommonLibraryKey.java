package com.soltevo.common.logging;

/**
 * A message key of the common library, outside the product's packages.
 */
@Bundle("com/soltevo/smvi/smvi-common")
public enum CommonLibraryKey implements MessageKey {
    CLI_SERVICE_OK;

    public String getPropertyName() {
        return "cli.service.ok";
    }

    public String localize(Object... params) {
        return MessageBundle.localizeMessage(this, params);
    }
}
