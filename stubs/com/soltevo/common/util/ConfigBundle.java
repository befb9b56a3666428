/*
 * Replacement for the maker's common utility library, which no registry serves.
 */
package com.soltevo.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings read from named properties files on the class path, in order, so that a later file
 * overrides an earlier one. A file that is not there is skipped.
 */
public class ConfigBundle extends Properties {

    private static final long serialVersionUID = 1L;

    /**
     * Reads the settings.
     *
     * @param fileNames the class path names of the files, such as CommonConstants.UI_CONFIG_FILES
     * @throws IOException if a file that is there can't be read
     */
    public ConfigBundle(String... fileNames) throws IOException {
        for (String fileName : fileNames) {
            InputStream input = ConfigBundle.class.getClassLoader().getResourceAsStream(fileName);
            if (null != input) {
                try {
                    load(input);
                } finally {
                    input.close();
                }
            }
        }
    }
}
