package com.soltevo.smvi.api;

import javax.jws.WebService;

import org.apache.cxf.interceptor.InInterceptors;

/**
 * System service fake implementation
 */
@InInterceptors(interceptors="com.soltevo.smvi.service.WSSecurityInterceptor")
@WebService(endpointInterface = "com.soltevo.smvi.api.SystemService")
public abstract class SystemFake implements SystemService {

}
