package com.soltevo.smvi.api;

import com.soltevo.common.flow.api.OperationService;

import javax.jws.WebService;

/**
 * The product's main web service, called with a UsernameToken; its operations' results are asked
 * for through {@link OperationService}.
 */
@WebService(name = "SnapManager", targetNamespace = "http://www.soltevo.com/smvi/1.0/SnapManager")
public interface SnapManagerService extends OperationService {
}
