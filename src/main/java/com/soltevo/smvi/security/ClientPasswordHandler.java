package com.soltevo.smvi.security;

import com.soltevo.common.encryption.Encryption;
import com.soltevo.common.encryption.EncryptionException;
import com.soltevo.common.logging.NALogger;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.common.util.StringUtils;
import com.soltevo.smvi.CommonMsgKey;
import com.soltevo.smvi.common.CommonConstants;

import java.io.IOException;
import java.security.PublicKey;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.commons.codec.binary.Hex;
import org.apache.ws.security.WSPasswordCallback;

/**
 * Class to handle UsernameToken password management for client web service connections.
 * 
 *
 */

public class ClientPasswordHandler implements CallbackHandler {

	/** Logging support */
	private static final NALogger LOGGER = NALogger.getLogger(ClientPasswordHandler.class);


	/**
	 * The 'raw' password to handle.
	 */
	private String password;    
	/**
	 * The context available to this class.
	 */
	private ConfigBundle configuration;


	/**
	 * Construct the password handler with a null password.
	 */
	public ClientPasswordHandler() {
		setPassword(null);
	}


	/**
	 * Construct the handler with the credentials from the configuration.
	 * 
	 * @param password The password to use in the creation of the token
	 * @param configuration The configuration context available to this password handler.
	 */
	public ClientPasswordHandler(String password, ConfigBundle configuration) {
		setPassword(password);
		setConfiguration(configuration);
	}


	/**
	 * @see javax.security.auth.callback.CallbackHandler#handle(javax.security.auth.callback.Callback[])
	 */
	@Override
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {

		// Ensure the context is available to retrieve the necessary credentials.
		if(null == getConfiguration()) {
			// Configuration is checked first because the key file and algorithm come from it. A
			// handler built with the no-arg constructor never has it set, so it always fails here.
			throw new IOException(LOGGER.error(CommonMsgKey.SECURITY_USER_AUTHENTICATION_ERROR_CONFIGURATION_NOT_SET));
		}

		// Only the first callback is used, and it must be a WSPasswordCallback. An empty array or
		// another callback type throws instead of being handled.
		WSPasswordCallback pc = (WSPasswordCallback) callbacks[0];

		final String publicKeyFile = CommonConstants.SERVICE_AUTHENTICATION_PUBLIC_KEY.lookup(getConfiguration());
		final String algorithm = CommonConstants.SERVICE_AUTHENTICATION_ALGORITHM.lookup(getConfiguration());

		try {
			PublicKey key = Encryption.getPublicKeyFromFile(publicKeyFile);

			String encoded = "";
			// A null or empty password is sent as an empty string without encryption. Otherwise
			// its UTF-8 bytes are encrypted with the public key and hex-encoded, two lowercase
			// characters per byte; bytes 0x0A 0xFF become "0aff".
			if( ! StringUtils.isEmpty(getPassword())) {
				byte[] encrypted = Encryption.encrypt(getPassword().getBytes("UTF-8"), key, algorithm);
				encoded = new String(Hex.encodeHex(encrypted));
			}

			pc.setPassword(encoded);
		} catch (EncryptionException e) {
			// Encryption failures are rethrown as IOException, which handle is allowed to throw.
			// The key file and algorithm are included in the logged message.
			throw new IOException(LOGGER.error(CommonMsgKey.SECURITY_USER_AUTHENTICATION_ERROR_ENCRYPTION_ERROR, e, publicKeyFile, algorithm));
		}
	}



	/**
	 * The password to use in generating the UsernameToken.
	 * 
	 * @return the password
	 */
	protected String getPassword() {
		return password;
	}

	/**
	 * The password to use in generating the UsernameToken.
	 * 
	 * @param password the password to set
	 */
	protected void setPassword(String password) {
		this.password = password;
	}


	/**
	 * The configuration context available to functions in this handler.
	 * 
	 * @return the configuration
	 */
	protected ConfigBundle getConfiguration() {
		return configuration;
	}


	/**
	 * The configuration context available to functions in this handler.
	 * 
	 * @param configuration the configuration to set
	 */
	protected void setConfiguration(ConfigBundle configuration) {
		this.configuration = configuration;
	}

}
