package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the virtual disks discovered.
 */
public class DiscoverVirtualDisksResult extends OperationResult {
}
