package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives whether the guest operating system is supported.
 */
public class GuestOsSupportResult extends OperationResult {
}
