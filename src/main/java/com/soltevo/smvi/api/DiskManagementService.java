package com.soltevo.smvi.api;

import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.smvi.result.HBAListResult;
import com.soltevo.smvi.result.VDiskPassThruCreateAndAttachResult;
import com.soltevo.vdisk.v1.domain.ArrayOfLUN;
import com.soltevo.vdisk.v1.domain.HostBusAdapterType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Description of web service for VDisk operations:
 * <ul>
 * <li>VDisk pass-thru disk creation and attach</li>
 * <li>VDisk pass-thru detach and delete
 * </ul>
 */
@WebService
public interface DiskManagementService {

    /**
     * Service operation, which creates and attaches a set of pass-thru disks as described by a set of LUN descriptors.
     *
     * @param clientRequestId
     *            The client request identifier.
     * @param luns
     *            The set of LUNs that are to be created and attached.
     * @param vmUUID
     *            The UUID of the server to which the pass-thru disks are to be attached.
     * @return The result of the service request, new pass-thru disks are added to the virtual machine.
     */
    @WebMethod(operationName = "VDiskPassThruCreateAndAttach", action = "urn:VDiskPassThruCreateAndAttach")
    @WebResult(name = "result")
    public OperationStartResult vDiskPassThruCreateAndAttach(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "luns") ArrayOfLUN luns,
            @WebParam(name = "vmUUID") String vmUUID);

    /**
     * Terminate the operation and return the result of the operation.
     *
     * @param operationId
     *            The operation identifier.
     * @return the result of the operation.
     */
    @WebMethod(operationName = "VDiskPassThruCreateAndAttach-result", action = "urn:VDiskPassThruCreateAndAttach-result")
    @WebResult(name = "result")
    public VDiskPassThruCreateAndAttachResult vDiskPassThruCreateAndAttachResult(@WebParam(name = "operationId") String operationId);

    /**
     * Service operation, which detaches and deletes a set of pass-thru disks as described by a set of LUN descriptors.
     *
     * @param clientRequestId
     *            The client request identifier.
     * @param luns
     *            The set of LUNs that are to be detached and deleted.
     * @param vmUUID
     *            The UUID of the server to which the pass-thru disks are to be attached.
     * @return The result of the service request, the pass-thru disk are removed from the virtual machine and then deleted in the vCenter.
     */
    @WebMethod(operationName = "VDiskPassThruDetachAndDelete", action = "urn:VDiskPassThruDetachAndDelete")
    @WebResult(name = "result")
    public OperationStartResult vDiskPassThruDetachAndDelete(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "luns") ArrayOfLUN luns,
            @WebParam(name = "vmUUID") String vmUUID);

    /**
     * Service operation, which gets the list of host bus adapters of the given virtual machine.
     *
     * @param clientRequestId
     *            The client request identifier.
     * @param hbaType
     *            The type of the Host Bus Adapters to list. A null value indicates that all types of adapters are needed.
     * @param vmUUID
     *            The UUID of the server whose adapters are being listed.
     * @return The result of the service request, the list of host bus adapters of the given virtual machine.
     */
    @WebMethod(operationName = "hostBusAdapterList", action = "urn:hostBusAdapterList")
    @WebResult(name = "result")
    public OperationStartResult hostBusAdapterList(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "hbaType") HostBusAdapterType hbaType,
            @WebParam(name = "vmUUID") String vmUUID);

    /**
     * Terminate the operation and return the result of the operation.
     *
     * @param operationId
     *            The operation identifier.
     * @return the result of the operation.
     */
    @WebMethod(operationName = "hostBusAdapterListResult", action = "urn:hostBusAdapterListResult")
    @WebResult(name = "result")
    public HBAListResult hostBusAdapterListResult(
            @WebParam(name = "operationId") String operationId);


}
