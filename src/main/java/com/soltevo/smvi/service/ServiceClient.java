package com.soltevo.smvi.service;

import com.soltevo.common.logging.NALogger;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.smvi.api.InternalHyperVisorStorageService;
import com.soltevo.smvi.api.SnapManagerService;
import com.soltevo.smvi.api.VersionService;
import com.soltevo.smvi.common.CommonConstants;
import com.soltevo.smvi.security.ClientPasswordHandler;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;

/**
 * Utility class which handles the creation of all of the product specific service client instances. <P>
 * 
 */
public final class ServiceClient {
	
	private static final NALogger LOGGER = NALogger.getLogger(ServiceClient.class);

    
	/**
	 * Non-instantiable constructor for client factory.
	 */
	protected ServiceClient() {}

	/**
	 * Creates a new instance of the SnapManagerService.
	 * 
	 * @param context The common configuration.
	 * @param hostname
	 *            The host name to use.
	 * @param password
	 *            The credential password to use in the web services security headers.
	 * @return An instance of the service for the requested protocol and port.
	 */
	public static SnapManagerService getSnapManagerService(ConfigBundle context, String hostname, String username, String password) {
		int port = CommonConstants.SERVICE_PORT.lookup(context);
		return getSnapManagerService(context, hostname, port, username, password);
	}

	/**
	 * Creates a new instance of the SnapManagerService using a specific port. This is necessary for internal usage
	 * for internal service clients. 
	 * 
	 * @param context The common configuration.
	 * @param hostname
	 *            The host name to use.
	 * @param port
	 *            The port to use.
	 * @param password
	 *            The credential password to use in the web services security headers.
	 * @return An instance of the service for the requested protocol and port.
	 */
	public static SnapManagerService getSnapManagerService(ConfigBundle context, String hostname, int port, String username, String password) {

		String url = CommonConstants.SERVICE_URL.lookup(context);
        Boolean isHttps = CommonConstants.HTTPS_SUPPORT.lookup(context);
		
		// The "#" pattern formats the port without grouping. Passing the raw number to
		// MessageFormat would use the locale's number format, so 8043 could become "8,043" inside
		// the URL.
		NumberFormat formatter = new DecimalFormat("#");
		// The host fills {0} and the port fills {1} in the configured URL pattern.
		Object[] args = {
				hostname, formatter.format(port)
		};
		// The handler holds the plain password and configuration. Encryption happens only when a
		// request is sent and the callback fires.
		CallbackHandler handler = new ClientPasswordHandler(password, context);
		url = MessageFormat.format(url, args);
		return (SnapManagerService) instantiateServiceProxy(url, isHttps, SnapManagerService.class, username, handler);
	}

	/**
	 * Creates a new instance of the VersionService, without web services authentication.
	 * 
	 * @param context The common configuration.
	 * @param hostname
	 *            The host name to use.
	 * @return An instance of the service for the requested protocol and port.
	 */
	public static VersionService getVersionService(ConfigBundle context, String hostname) {

		int port = CommonConstants.SERVICE_PORT.lookup(context);
		String url = CommonConstants.VERSION_SERVICE_URL.lookup(context);
        Boolean isHttps = CommonConstants.HTTPS_SUPPORT.lookup(context);
        
		NumberFormat formatter = new DecimalFormat("#");
		Object[] args = {
				hostname, formatter.format(port)
		};
		url = MessageFormat.format(url, args);
		// A null username and null handler mean no UsernameToken header is added to requests.
		return (VersionService) instantiateServiceProxy(url, isHttps, VersionService.class, null, null);
	}

	/**
	 * Creates a new instance of the InternalHyperVisorStorageService.
	 * 
	 * @param context The common configuration.
	 * @return An instance of the service for the requested protocol and port.
	 */
	public static InternalHyperVisorStorageService getInteralHyperVisorStorageService(ConfigBundle context) {


		int port = CommonConstants.SERVICE_PORT.lookup(context);
		String url = CommonConstants.INTERNAL_HVSS_SERVICE_URL.lookup(context);
        Boolean isHttps = CommonConstants.HTTPS_SUPPORT.lookup(context);
        
		NumberFormat formatter = new DecimalFormat("#");
		// Only the port is supplied, so this URL pattern takes the port as {0} and has no host
		// placeholder.
		Object[] args = {
				formatter.format(port)
		};
		url = MessageFormat.format(url, args);
		return (InternalHyperVisorStorageService) instantiateServiceProxy(url, isHttps, InternalHyperVisorStorageService.class, null, null);
	}


	/**
	 * Create a service instance with the following characteristics.
	 * 
	 * @param url
	 *            The URL of the service
	 * @param isHttps
	 *            Whether the service is HTTPS
	 * @param serviceClass
	 *            The service class i.e. the web service class defined by the WSDL.
	 * @param username
	 *            The username to perform web services authentication with.
	 * @param handler
	 *            The callback handler to use for password callback.
	 * @return The service instance to interact with
	 */
	@SuppressWarnings("unchecked")
	public static Object instantiateServiceProxy(
			String url,
			boolean isHttps,
			@SuppressWarnings("rawtypes") Class serviceClass,
			String username,
			CallbackHandler handler) {

		// The username is null for the unauthenticated clients and is logged as it stands.
		LOGGER.internal("Instantiating service url '%s' for class '%s' using user '%s'", url, serviceClass.getName(), username);

		JaxWsProxyFactoryBean proxyFactory = new JaxWsProxyFactoryBean();
		proxyFactory.setServiceClass(serviceClass);
		proxyFactory.setAddress(url);
		
		// Add authentication data, if necessary.
		if (null != handler) {
			// These WSS4J outbound settings add a UsernameToken whose password is fetched from the
			// handler and sent as text. The handler supplies the hex-encoded ciphertext, or an
			// empty string.
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("action", "UsernameToken");
			props.put("user", username);
			props.put("passwordType", "PasswordText");
			props.put("passwordCallbackRef", handler);

			WSS4JOutInterceptor wss4jOutHandler = new WSS4JOutInterceptor(props);
			proxyFactory.getOutInterceptors().add(wss4jOutHandler);
		}

		Object service = proxyFactory.create();

		// TLS parameters go on the conduit of the created proxy, so this must follow create().
		// Callers pass a Boolean from configuration, and a null value throws when unboxed here.
		if(isHttps) {
			Client client = ClientProxy.getClient(service);
			HTTPConduit conduit = (HTTPConduit) client.getConduit();
			TLSClientParameters tlsClientParameters = new TLSClientParameters();
			tlsClientParameters.setSecureSocketProtocol("TLS");
			conduit.setTlsClientParameters(tlsClientParameters);
		}

		return service;
	}

}
