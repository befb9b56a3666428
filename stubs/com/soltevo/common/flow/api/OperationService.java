/*
 * Replacement for the maker's common operation-flow library, which no registry serves.
 */
package com.soltevo.common.flow.api;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * A web service whose operations run on the server and are asked for their result by id.
 */
@WebService
public interface OperationService {

    /**
     * @param operationId the id that the operation's start result gave
     * @return the operation's state and messages
     */
    @WebMethod(operationName = "operation-result", action = "urn:operation-result")
    @WebResult(name = "result")
    OperationResult operationResult(@WebParam(name = "operationId") String operationId);
}
