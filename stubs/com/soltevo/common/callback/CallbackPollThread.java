/*
 * Replacement for the maker's common callback library, which no registry serves.
 */
package com.soltevo.common.callback;

import com.soltevo.common.flow.api.OperationResult;
import com.soltevo.common.flow.api.OperationService;
import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.common.flow.api.OperationState;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.common.util.ConfigProperty;

/**
 * A thread that polls a server operation until it ends and keeps its result. It is given the
 * settings, the operation's start result and either the operation service or the server end point
 * that a subclass builds the service from.
 */
public class CallbackPollThread extends Thread {

    /**
     * Milliseconds between two polls.
     */
    private static final ConfigProperty<Integer> OPERATION_POLL_TIME = ConfigProperty.intProperty("operation.poll.time", 1000);

    private ConfigBundle configuration;

    private ServerEndPoint endpoint;

    private OperationService operationService;

    private OperationStartResult startResult;

    private OperationResult result;

    /**
     * Polls the operation until its state is no longer RUNNING and keeps the last result.
     */
    @Override
    public void run() {
        try {
            OperationService service = getService();
            OperationResult current = service.operationResult(getStartResult().getId());
            while (OperationState.RUNNING == current.getState()) {
                Thread.sleep(OPERATION_POLL_TIME.lookup(getConfiguration()));
                current = service.operationResult(getStartResult().getId());
            }
            result = current;
        } catch (CallbackException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * @return the operation service this thread was given
     * @throws CallbackException if it was given none
     */
    protected OperationService getService() throws CallbackException {
        if (null == getOperationService()) {
            throw new CallbackException("No operation service was given.");
        }
        return getOperationService();
    }

    /**
     * @return the final result, or null while the operation runs
     */
    public OperationResult getResult() {
        return result;
    }

    /**
     * @return the settings
     */
    public ConfigBundle getConfiguration() {
        return configuration;
    }

    /**
     * @param configuration the settings
     */
    public void setConfiguration(ConfigBundle configuration) {
        this.configuration = configuration;
    }

    /**
     * @return the server end point
     */
    public ServerEndPoint getEndpoint() {
        return endpoint;
    }

    /**
     * @param endpoint the server end point
     */
    public void setEndpoint(ServerEndPoint endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * @return the operation service
     */
    public OperationService getOperationService() {
        return operationService;
    }

    /**
     * @param operationService the operation service
     */
    public void setOperationService(OperationService operationService) {
        this.operationService = operationService;
    }

    /**
     * @return the start result of the polled operation
     */
    public OperationStartResult getStartResult() {
        return startResult;
    }

    /**
     * @param startResult the start result of the polled operation
     */
    public void setStartResult(OperationStartResult startResult) {
        this.startResult = startResult;
    }
}
