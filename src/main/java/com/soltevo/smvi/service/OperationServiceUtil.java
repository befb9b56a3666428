package com.soltevo.smvi.service;

import com.soltevo.common.flow.api.OperationResult;
import com.soltevo.common.flow.api.OperationService;
import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.common.flow.api.OperationState;
import com.soltevo.common.logging.LogMessage;
import com.soltevo.common.logging.NALogger;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.smvi.CommonMsgKey;
import com.soltevo.smvi.common.CommonConstants;
import com.soltevo.smvi.log.LogMessageFilter;

/**
 * Utility operations to support use of operation services in product applications.
 * 
 */
public final class OperationServiceUtil {

	private static final NALogger LOGGER = NALogger.getLogger();
	
	/**
	 * Holds the context available to this object.
	 */
	private ConfigBundle context;

	/**
	 * Creates a new instance of this utility class.
	 * 
	 * @param config The common configuration.
	 */
	public OperationServiceUtil(ConfigBundle config) {
		setContext(config);
	}

	
	/**
	 * Monitors the current status of an operation by polling the operation service at a predetermined interval
	 * until the operation either completes or fails.
	 * 
	 * @param startResult
	 *            The start result received from the invocation of an operation service.
	 * @param operationService
	 *            The operation service for which to monitor the operation results.
	 * @return The resulting operation state at completion or failure, or the state last reported when the
	 *         waiting thread is interrupted.
	 */
	public OperationState waitForOperation(OperationStartResult startResult, OperationService operationService) {
		boolean done = false;
		// The poll interval is in milliseconds, as taken by Thread.sleep. It is read once, so a
		// configuration change during the wait has no effect.
		int sleepTime = CommonConstants.OPERATION_POLL_TIME.lookup(getContext());
		LOGGER.info(CommonMsgKey.INTERNAL_OPERATION_INVOKED, startResult.getId());
		while (!done) {
			OperationResult result = operationService.operationResult(startResult.getId());
			OperationState state = result.getState();
			// These four states end the wait. Any other state is queried again after one sleep
			// interval. There is no limit on the number of polls, so the caller stays blocked
			// until one of these states is reported or the thread is interrupted.
			if (OperationState.COMPLETE == state ||
				OperationState.FAILED == state ||
				OperationState.INCOMPLETE == state ||
				OperationState.INVALID_ID == state) {
			  
				done = true;
				LOGGER.info(CommonMsgKey.INTERNAL_OPERATION_COMPLETED, startResult.getId(), state);
				return state;
			} else {
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) { 
					// The interrupt is kept for the caller and the wait ends.
					Thread.currentThread().interrupt();
					return state;
				}
			}
		}
		return OperationState.INVALID_ID;
	}
	
	/**
	 * Gets the operation result for the start result. 
	 * 
	 * @param startResult
	 *            The start result received from the invocation of an operation service.
	 * @param operationService
	 *            The operation service for which to monitor the operation results.
	 * @return The resulting operation result.
	 */
	public OperationResult getOperationResult(OperationStartResult startResult, OperationService operationService) {
		// This is a single query with no waiting, so the returned state may still be one that
		// waitForOperation would keep polling on.
		return operationService.operationResult(startResult.getId());
	}

	
	/**
	 * For each message in a list, ensure than each of it's messages that qualify for logging is 'relogged' using it's
	 * internal message key, which will ensure it is logged with the NA logging service.
	 * 
	 * @param result
	 *            The operation result whose operation messages to relog.
	 */
	public void relogMessages(OperationResult result) {
		// A message whose key class lies outside com.soltevo.smvi is skipped. A message with no key
		// is relogged.
		for(LogMessage message : result.getMessages()) {
			if (LogMessageFilter.isProductMessage(message)) {
				message.relog();
			}
		}
	}

	/**
	 * The context available to the application.
	 * 
	 * @return the context
	 */
	protected ConfigBundle getContext() {
		return context;
	}

	/**
	 * The context available to the application.
	 * 
	 * @param context the context to set
	 */
	protected void setContext(ConfigBundle context) {
		this.context = context;
	}


}
