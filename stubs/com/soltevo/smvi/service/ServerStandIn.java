/*
 * Stand-in for the product's server, which is not rebuilt. It publishes on localhost over http the
 * SnapManagerService behind WSSecurityInterceptor, the InternalHyperVisorStorageService (whose
 * clients send no token) and a SystemFake subclass. Its operations do no work: each start records
 * an operation that reports RUNNING on its first poll and COMPLETE after; an unknown id reports
 * INVALID_ID.
 */
package com.soltevo.smvi.service;

import com.soltevo.common.flow.api.OperationResult;
import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.common.flow.api.OperationState;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.smvi.api.InternalHyperVisorStorageService;
import com.soltevo.smvi.api.SnapManagerService;
import com.soltevo.smvi.api.SystemFake;
import com.soltevo.smvi.common.CommonConstants;
import com.soltevo.smvi.common.HttpUrlBuilder;
import com.soltevo.smvi.data.credential.UserCredential;
import com.soltevo.smvi.result.AccessibleVirtualMachinesResult;
import com.soltevo.smvi.result.AttributeListResult;
import com.soltevo.smvi.result.DiscoverVirtualDisksResult;
import com.soltevo.smvi.result.FileRestoreKeyResult;
import com.soltevo.smvi.result.GuestOsSupportResult;
import com.soltevo.smvi.result.HBAListResult;
import com.soltevo.smvi.result.ListHvssBackupResult;
import com.soltevo.smvi.result.VDiskPassThruCreateAndAttachResult;
import com.soltevo.vdisk.v1.domain.ArrayOfLUN;
import com.soltevo.vdisk.v1.domain.HostBusAdapterType;
import com.soltevo.vdisk.v1.domain.OperatingSystem;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

/**
 * The operations of the published services, sharing one record of started operations.
 */
public class ServerStandIn implements SnapManagerService, InternalHyperVisorStorageService {

    /**
     * The SystemFake subclass that the stand-in publishes.
     */
    public static class FakeSystemService extends SystemFake {
    }

    /**
     * How many times each started operation was polled.
     */
    private final Map<String, Integer> polls = new ConcurrentHashMap<String, Integer>();

    /**
     * Serves until the process is stopped.
     *
     * @param args the port
     * @throws Exception if the services can't be published
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        publish(new ConfigBundle(CommonConstants.SERVER_CONFIG_FILES), port);
        System.out.println("Serving on http://localhost:" + port + "/smvi/services");
        Thread.currentThread().join();
    }

    /**
     * Publishes the services on localhost, at the paths that the settings' service.url and
     * internal.hvss.service.url name, and the system service at /smvi/services/System.
     *
     * @param config the settings
     * @param port the port
     * @return the published servers
     * @throws IOException if a URL in the settings is malformed
     */
    public static List<Server> publish(ConfigBundle config, int port) throws IOException {
        ServerStandIn operations = new ServerStandIn();
        String portText = Integer.toString(port);
        List<Server> servers = new ArrayList<Server>();
        servers.add(publish(SnapManagerService.class, operations,
                MessageFormat.format(CommonConstants.SERVICE_URL.lookup(config), CommonConstants.LOCAL_HOST, portText)));
        servers.get(0).getEndpoint().getInInterceptors().add(new WSSecurityInterceptor());
        servers.add(publish(InternalHyperVisorStorageService.class, operations,
                MessageFormat.format(CommonConstants.INTERNAL_HVSS_SERVICE_URL.lookup(config), portText)));
        servers.add(publish(SystemFake.class, new FakeSystemService(),
                "localhost:" + portText + "/smvi/services/System"));
        return servers;
    }

    private static Server publish(Class<?> serviceClass, Object bean, String url) throws IOException {
        JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
        factory.setServiceClass(serviceClass);
        factory.setServiceBean(bean);
        factory.setAddress(new HttpUrlBuilder(url).secure(false).build());
        return factory.create();
    }

    private OperationStartResult start() {
        OperationStartResult result = new OperationStartResult();
        result.setId(UUID.randomUUID().toString());
        polls.put(result.getId(), 0);
        return result;
    }

    private <T extends OperationResult> T result(String operationId, T result) {
        Integer count = null == operationId ? null : polls.computeIfPresent(operationId, (id, n) -> n + 1);
        if (null == count) {
            result.setState(OperationState.INVALID_ID);
        } else {
            result.setState(1 == count ? OperationState.RUNNING : OperationState.COMPLETE);
        }
        return result;
    }

    @Override
    public OperationResult operationResult(String operationId) {
        return result(operationId, new OperationResult());
    }

    @Override
    public OperationStartResult listAccessibleVirtualMachines(String clientRequestId, String currentVmUuid) {
        return start();
    }

    @Override
    public AccessibleVirtualMachinesResult listAccessibleVirtualMachinesResult(String operationId) {
        return result(operationId, new AccessibleVirtualMachinesResult());
    }

    @Override
    public OperationStartResult discoverVirtualDisks(String clientRequestId, String currentVmUuid) {
        return start();
    }

    @Override
    public DiscoverVirtualDisksResult discoverVirtualDisksResult(String operationId) {
        return result(operationId, new DiscoverVirtualDisksResult());
    }

    @Override
    public OperationStartResult attributeList(String currentVmUuid, String attributeBundle, List<String> attributeList) {
        return start();
    }

    @Override
    public AttributeListResult attributeListResult(String operationId) {
        return result(operationId, new AttributeListResult());
    }

    @Override
    public OperationStartResult guestSupport(String clientRequestId, String currentVmUuid, OperatingSystem operatingSystem) {
        return start();
    }

    @Override
    public GuestOsSupportResult guestSupportResult(String operationId) {
        return result(operationId, new GuestOsSupportResult());
    }

    @Override
    public OperationStartResult virtualDisksBackupCreate(String clientRequestId, String vmUuid, List<String> diskIds,
            String backupName, Boolean updateSnapmirror) {
        return start();
    }

    @Override
    public OperationStartResult deleteBackup(String clientRequestId, List<String> backupNames, boolean failed,
            UserCredential smviUser) {
        return start();
    }

    @Override
    public OperationStartResult renameBackup(String clientRequestId, String backupName, String newBackupName,
            UserCredential smviUser) {
        return start();
    }

    @Override
    public OperationStartResult mountVirtualDiskBackup(String clientRequestId, String vmUuid, String backupUuid,
            List<String> diskIds, UserCredential smviUser) {
        return start();
    }

    @Override
    public OperationStartResult unmountVirtualDiskBackup(String clientRequestId, String vmUuid, List<String> diskIds,
            UserCredential smviUser) {
        return start();
    }

    @Override
    public OperationStartResult virtualDisksBackupRestore(String clientRequestId, String vmUuid, String diskId,
            String backupName) {
        return start();
    }

    @Override
    public OperationStartResult getFileRestoreKey(String clientRequestId, String fileRestoreKey) {
        return start();
    }

    @Override
    public FileRestoreKeyResult getFileRestoreKeyResult(String operationId) {
        return result(operationId, new FileRestoreKeyResult());
    }

    @Override
    public OperationStartResult listBackups(String clientRequestId, String sourceVmUuid, String destinationVmUuid,
            Boolean includeExternal) {
        return start();
    }

    @Override
    public ListHvssBackupResult listBackupsResult(String operationId) {
        return result(operationId, new ListHvssBackupResult());
    }

    @Override
    public OperationStartResult mountBackup(String clientRequestId, String destinationUuid, String backupUuid,
            List<String> disksToAttach, UserCredential smviUser) {
        return start();
    }

    @Override
    public OperationStartResult unmountBackup(String clientRequestId, String destinationVmUuid, List<String> diskUuids,
            UserCredential smviUser) {
        return start();
    }

    @Override
    public OperationStartResult vDiskPassThruCreateAndAttach(String clientRequestId, ArrayOfLUN luns, String vmUUID) {
        return start();
    }

    @Override
    public VDiskPassThruCreateAndAttachResult vDiskPassThruCreateAndAttachResult(String operationId) {
        return result(operationId, new VDiskPassThruCreateAndAttachResult());
    }

    @Override
    public OperationStartResult vDiskPassThruDetachAndDelete(String clientRequestId, ArrayOfLUN luns, String vmUUID) {
        return start();
    }

    @Override
    public OperationStartResult hostBusAdapterList(String clientRequestId, HostBusAdapterType hbaType, String vmUUID) {
        return start();
    }

    @Override
    public HBAListResult hostBusAdapterListResult(String operationId) {
        return result(operationId, new HBAListResult());
    }
}
