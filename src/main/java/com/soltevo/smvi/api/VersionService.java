package com.soltevo.smvi.api;

import javax.jws.WebService;

/**
 * The web service that tells the server's version, called without authentication.
 */
@WebService(name = "Version", targetNamespace = "http://www.soltevo.com/smvi/1.0/Version")
public interface VersionService {
}
