package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the attributes collected.
 */
public class AttributeListResult extends OperationResult {
}
