package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the virtual machines accessible from the current one.
 */
public class AccessibleVirtualMachinesResult extends OperationResult {
}
