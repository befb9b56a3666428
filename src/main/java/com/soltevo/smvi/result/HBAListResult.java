package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the host bus adapters listed.
 */
public class HBAListResult extends OperationResult {
}
