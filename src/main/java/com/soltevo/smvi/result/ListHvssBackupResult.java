package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the backups listed.
 */
public class ListHvssBackupResult extends OperationResult {
}
