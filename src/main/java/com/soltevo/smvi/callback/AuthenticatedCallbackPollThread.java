package com.soltevo.smvi.callback;

import com.soltevo.common.callback.CallbackException;
import com.soltevo.common.callback.CallbackPollThread;
import com.soltevo.common.flow.api.OperationService;
import com.soltevo.common.logging.NALogger;
import com.soltevo.smvi.service.ServiceClient;

/**
 * Poll thread that builds its operation service from an authenticated server end point when no
 * service was supplied at creation.
 */
public class AuthenticatedCallbackPollThread extends CallbackPollThread {
    /**
     * Instance of logger.
     */
    private static final NALogger LOGGER = NALogger.getLogger(AuthenticatedCallbackPollThread.class);


    /**
     * Gets the operation service.
     *
     * @return the operation service
     * @throws CallbackException
     */
    protected OperationService getService() throws CallbackException {
        // If the service was passed during creation, then use the passed in service
        // instead of trying to build a new service.
        if (null != getOperationService())
            return getOperationService();
        
        // If the passed in end point is not an authenticated server end point,
        // then throw an exception.
        if (!(this.getEndpoint() instanceof AuthenticatedServerEndPoint))
            throw new CallbackException(LOGGER.internal(
                    "The server end point must be an authenticated server end point."));
        
        // Create and set the operation service.
        AuthenticatedServerEndPoint authEndPoint = (AuthenticatedServerEndPoint)this.getEndpoint();
        // The host name and credentials all come from the end point, so only an
        // AuthenticatedServerEndPoint can get this far.
        OperationService service =
            ServiceClient.getSnapManagerService(getConfiguration(),
                                                authEndPoint.getHostname(),
                                                authEndPoint.getUsername(),
                                                authEndPoint.getPassword());
        // The service is stored so that later calls take the first branch instead of building a
        // new one.
        setOperationService(service);
        return getOperationService();
    }
}
