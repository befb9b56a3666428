package com.soltevo.smvi.api;

import javax.jws.WebService;

/**
 * The system web service, which {@link SystemFake} serves behind the WS-Security interceptor.
 */
@WebService(name = "System", targetNamespace = "http://www.soltevo.com/smvi/1.0/System")
public interface SystemService {
}
