/*
 * Replacement for the virtual-disk component's domain types, which no registry serves.
 */
package com.soltevo.vdisk.v1.domain;

/**
 * The kinds of host bus adapter.
 */
public enum HostBusAdapterType {
    FC,
    ISCSI
}
