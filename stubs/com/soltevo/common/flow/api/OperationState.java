/*
 * Replacement for the maker's common operation-flow library, which no registry serves.
 */
package com.soltevo.common.flow.api;

/**
 * The state of a server operation; all but RUNNING are final.
 */
public enum OperationState {
    RUNNING,
    COMPLETE,
    FAILED,
    INCOMPLETE,
    INVALID_ID
}
