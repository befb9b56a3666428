/*
 * Lists the operating systems a restore agent can target.
 */
package com.soltevo.smvi.cli.data;

public enum RestoreAgentType {
    WINDOWS,
    LINUX
}
