/*
 * Publishes the servers from ServerStandIn once for the class, on a free port over plain HTTP. It
 * uses a fresh RSA key pair whose public half goes into a temporary file that the client
 * configuration points to. The tests then drive the ServiceClient factories against these servers.
 * They cover password encryption in the UsernameToken, password-handler failures, client addresses
 * and TLS, OperationServiceUtil polling, AuthenticatedCallbackPollThread, every hypervisor storage
 * start-and-result pair, and the security interceptor on the System endpoint. All tests share the
 * static config and servers, and an interceptor on the first server fills the principals list.
 */
package com.soltevo.smvi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soltevo.common.callback.CallbackException;
import com.soltevo.common.callback.ServerEndPoint;
import com.soltevo.common.flow.api.OperationResult;
import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.common.flow.api.OperationState;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.smvi.api.InternalHyperVisorStorageService;
import com.soltevo.smvi.callback.AuthenticatedCallbackPollThread;
import com.soltevo.smvi.callback.AuthenticatedServerEndPoint;
import com.soltevo.smvi.common.CommonConstants;
import com.soltevo.smvi.security.ClientPasswordHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.security.auth.callback.Callback;

import org.apache.commons.codec.binary.Hex;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.security.SecurityContext;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web-service clients against the server stand-in, configured as its README says.
 */
public class WebServicesTest {

    /**
     * Both halves are kept, so a test can decrypt with the private key what the client encrypted
     * with the public key.
     */
    private static KeyPair keys;
    private static ConfigBundle config;
    private static List<Server> servers;
    private static int port;
    /**
     * Gets one principal per request to the first server, in arrival order; the password test
     * clears it before calling.
     */
    private static final List<WSUsernameTokenPrincipal> principals = new ArrayList<WSUsernameTokenPrincipal>();

    @BeforeClass
    public static void startServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        File keyFile = File.createTempFile("public", ".der");
        keyFile.deleteOnExit();
        // getEncoded gives the X.509 DER form of the public key, which is what the configured key
        // file holds.
        Files.write(keyFile.toPath(), keys.getPublic().getEncoded());

        // Binding port 0 lets the system pick a free port; the socket is closed so the server can
        // bind that port.
        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();

        config = new ConfigBundle(CommonConstants.UI_CONFIG_FILES);
        config.setProperty("http.port", Integer.toString(port));
        config.setProperty("http.ssl.enable", "false");
        config.setProperty("service.url", "http://{0}:{1}/smvi/services/SnapManager");
        config.setProperty("internal.hvss.service.url", "http://localhost:{0}/smvi/services/InternalHvss");
        config.setProperty("service.authentication.key.public", keyFile.getPath());
        config.setProperty("operation.poll.time", "10");
        // The tests rely on publish's order: the first server receives the SnapManager calls, and
        // the third serves System.
        servers = ServerStandIn.publish(config, port);
        // By PRE_INVOKE the security context holds the principal taken from the UsernameToken,
        // which the cast expects.
        servers.get(0).getEndpoint().getInInterceptors().add(new AbstractPhaseInterceptor<Message>(Phase.PRE_INVOKE) {
            public void handleMessage(Message message) {
                principals.add((WSUsernameTokenPrincipal) message.get(SecurityContext.class).getUserPrincipal());
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        for (Server server : servers) {
            server.destroy();
        }
    }

    @Test
    public void snapManagerServiceSendsThePasswordEncryptedWithTheConfiguredKey() throws Exception {
        principals.clear();
        // Each call sends one request with its UsernameToken, so principals gets the s3cret entry
        // first and the empty-password entry second.
        ServiceClient.getSnapManagerService(config, "localhost", "admin", "s3cret").operationResult("none");
        ServiceClient.getSnapManagerService(config, "localhost", "admin", "").operationResult("none");

        assertEquals("admin", principals.get(0).getName());
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // The password on the wire is hex text of the RSA ciphertext; decoding it and decrypting
        // with the private key gives s3cret, while an empty password arrives as empty text.
        byte[] plain = cipher.doFinal(Hex.decodeHex(principals.get(0).getPassword().toCharArray()));
        assertEquals("s3cret", new String(plain, "UTF-8"));
        assertEquals("", principals.get(1).getPassword());
    }

    @Test
    public void passwordHandlerFailsWithIOExceptionWithoutUsableConfiguration() throws Exception {
        Callback[] callbacks = {new WSPasswordCallback("admin", WSPasswordCallback.USERNAME_TOKEN)};
        try {
            // The no-argument handler has no configuration, so it fails before encrypting.
            new ClientPasswordHandler().handle(callbacks);
            fail("no configuration");
        } catch (IOException expected) {
            assertEquals("Cannot encrypt the password: no configuration is set.", expected.getMessage());
        }
        // Here a configuration exists but its key file does not, and the message names the missing
        // path.
        ConfigBundle noKey = new ConfigBundle();
        noKey.setProperty("service.authentication.key.public", "/no/such/key.der");
        try {
            new ClientPasswordHandler("pw", noKey).handle(callbacks);
            fail("no key file");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("/no/such/key.der"));
        }
    }

    @Test
    public void clientsAddressTheConfiguredUrlsWithTlsForHttps() throws Exception {
        ConfigBundle https = new ConfigBundle(CommonConstants.UI_CONFIG_FILES);
        // With the stock configuration files, the version client gets an https address on port
        // 8043 and a TLS conduit.
        Client version = ClientProxy.getClient(ServiceClient.getVersionService(https, "host1"));
        assertEquals("https://host1:8043/smvi/services/Version", version.getEndpoint().getEndpointInfo().getAddress());
        assertEquals("TLS", ((HTTPConduit) version.getConduit()).getTlsClientParameters().getSecureSocketProtocol());

        // This factory takes no host, so the address is localhost on the configured port.
        Client internal = ClientProxy.getClient(ServiceClient.getInteralHyperVisorStorageService(https));
        assertEquals("https://localhost:8043/smvi/services/InternalHvss", internal.getEndpoint().getEndpointInfo().getAddress());

        // The overload with an explicit port puts 18043 in place of the configured port, and over
        // http the conduit has no TLS parameters.
        Client plain = ClientProxy.getClient(ServiceClient.getSnapManagerService(config, "localhost", 18043, "u", "p"));
        assertEquals("http://localhost:18043/smvi/services/SnapManager", plain.getEndpoint().getEndpointInfo().getAddress());
        assertNull(((HTTPConduit) plain.getConduit()).getTlsClientParameters());
    }

    @Test
    public void operationServiceUtilWaitsForTheEndOrAsksOnce() throws Exception {
        InternalHyperVisorStorageService service = ServiceClient.getInteralHyperVisorStorageService(config);
        OperationServiceUtil util = new OperationServiceUtil(config);

        // The server answers RUNNING to the first result request for an operation and COMPLETE to
        // the next one, so getOperationResult asks only once per call.
        OperationStartResult start = service.discoverVirtualDisks("r1", "vm1");
        assertEquals(OperationState.RUNNING, util.getOperationResult(start, service).getState());
        assertEquals(OperationState.COMPLETE, util.getOperationResult(start, service).getState());

        // waitForOperation keeps polling until it reaches an end state, here COMPLETE.
        assertEquals(OperationState.COMPLETE, util.waitForOperation(service.discoverVirtualDisks("r2", "vm1"), service));

        // An id the server never issued ends the wait with INVALID_ID.
        OperationStartResult unknown = new OperationStartResult();
        unknown.setId("unknown");
        assertEquals(OperationState.INVALID_ID, util.waitForOperation(unknown, service));
    }

    @Test
    public void pollThreadBuildsItsServiceOnlyFromAnAuthenticatedEndPoint() throws Exception {
        InternalHyperVisorStorageService hvss = ServiceClient.getInteralHyperVisorStorageService(config);
        // With no operation service set, the thread builds one from the configuration and the
        // authenticated end point's host, user name and password, then polls until the end.
        AuthenticatedCallbackPollThread thread = new AuthenticatedCallbackPollThread();
        thread.setConfiguration(config);
        thread.setEndpoint(new AuthenticatedServerEndPoint("localhost", "admin", "pw"));
        thread.setStartResult(hvss.listBackups("r", "vm1", "vm2", true));
        thread.start();
        // The join is limited to 10 seconds; a thread still running then leaves no COMPLETE result
        // and the test fails.
        thread.join(10000);
        assertEquals(OperationState.COMPLETE, thread.getResult().getState());

        AuthenticatedCallbackPollThread given = new AuthenticatedCallbackPollThread();
        given.setConfiguration(config);
        given.setEndpoint(new ServerEndPoint("localhost"));
        given.setStartResult(hvss.listBackups("r", "vm1", "vm2", true));
        given.setOperationService(hvss);
        // Calling run on this thread needs no join, and a service set beforehand is kept, even
        // with an end point that is not authenticated.
        given.run();
        assertSame(hvss, given.getOperationService());
        assertEquals(OperationState.COMPLETE, given.getResult().getState());

        AuthenticatedCallbackPollThread plain = new AuthenticatedCallbackPollThread();
        plain.setEndpoint(new ServerEndPoint("localhost"));
        try {
            // With neither a service nor an authenticated end point, run fails with
            // IllegalStateException, and its cause is a CallbackException.
            plain.run();
            fail("not an authenticated end point");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getCause() instanceof CallbackException);
        }
    }

    @Test
    public void everyHypervisorStorageOperationStartsAndGivesItsResult() throws Exception {
        InternalHyperVisorStorageService service = ServiceClient.getInteralHyperVisorStorageService(config);
        int operations = 0;
        // Each method returning OperationStartResult starts an operation; its result is asked for
        // through a method of the same name plus Result, or else through operationResult.
        for (Method start : InternalHyperVisorStorageService.class.getMethods()) {
            if (OperationStartResult.class != start.getReturnType()) {
                continue;
            }
            Class<?>[] types = start.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Builds arguments by type: x for a string, a one-element list, true, the first
                // enum constant, or a new instance made with a no-argument constructor.
                args[i] = String.class == types[i] ? "x" : List.class == types[i] ? Collections.singletonList("x")
                        : boolean.class == types[i] || Boolean.class == types[i] ? Boolean.TRUE
                        : types[i].isEnum() ? types[i].getEnumConstants()[0] : types[i].newInstance();
            }
            String id = ((OperationStartResult) start.invoke(service, args)).getId();
            Method result;
            try {
                // A missing typed result method is not an error; the lookup falls back to the
                // generic operationResult.
                result = InternalHyperVisorStorageService.class.getMethod(start.getName() + "Result", String.class);
            } catch (NoSuchMethodException e) {
                result = InternalHyperVisorStorageService.class.getMethod("operationResult", String.class);
            }
            assertEquals(start.getName(), OperationState.RUNNING, ((OperationResult) result.invoke(service, id)).getState());
            OperationResult end = (OperationResult) result.invoke(service, id);
            assertEquals(start.getName(), OperationState.COMPLETE, end.getState());
            // The returned result's class must equal the result method's declared return type
            // exactly, so a typed result method returns its own subclass.
            assertSame(result.getReturnType(), end.getClass());
            operations++;
        }
        // Fixes the number of start operations at 17, so adding one to the interface means
        // changing this number.
        assertEquals(17, operations);
    }

    @Test
    public void systemFakeIsPublishedBehindTheSecurityInterceptor() throws Exception {
        boolean found = false;
        // Only the third server is searched for a WSSecurityInterceptor in its incoming chain.
        for (Object interceptor : servers.get(2).getEndpoint().getInInterceptors()) {
            found |= interceptor instanceof WSSecurityInterceptor;
        }
        assertTrue(found);
        // The WSDL is fetched over plain HTTP without a token, and the service name it holds is
        // the JAX-WS default for a SystemFake implementation class.
        Scanner wsdl = new Scanner(new URL("http://localhost:" + port + "/smvi/services/System?wsdl").openStream(), "UTF-8");
        assertTrue(wsdl.useDelimiter("\\A").next().contains("SystemFakeService"));
        wsdl.close();
    }
}
