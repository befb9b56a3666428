package com.soltevo.smvi.result;

import com.soltevo.common.flow.api.OperationResult;

/**
 * The result of the operation that gives the pass-thru disks created and attached.
 */
public class VDiskPassThruCreateAndAttachResult extends OperationResult {
}
