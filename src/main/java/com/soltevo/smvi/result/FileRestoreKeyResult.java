package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the key of a file restore.
 */
public class FileRestoreKeyResult extends OperationResult {
}
