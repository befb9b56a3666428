package com.soltevo.smvi.api;

import com.soltevo.common.flow.api.OperationService;
import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.smvi.data.credential.UserCredential;
import com.soltevo.smvi.result.AccessibleVirtualMachinesResult;
import com.soltevo.smvi.result.AttributeListResult;
import com.soltevo.smvi.result.DiscoverVirtualDisksResult;
import com.soltevo.smvi.result.GuestOsSupportResult;
import com.soltevo.vdisk.v1.domain.OperatingSystem;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Description of the web service interface exposed to the SMVI server for HyperVisor.
 *
 */
@WebService(name = "InternalHvss", targetNamespace = "http://www.soltevo.com/smvi/1.0/InternalHvss")
public interface InternalHyperVisorStorageService
    extends OperationService, FileRestoreService, DiskManagementService {

    /**
     * Retrieves information and returns the accessible virtual machine descriptions in the context of the running virtual machine.
     *
     * @param clientRequestId
     *            The id value to identify this request.
     * @param currentVmUuid
     *            The UUID of the current virtual machine, the one on which the operation is executed.
     *
     * @return list a collection of {@code AccessibleVirtualMachineDetail} objects.
     */
    @WebMethod(operationName = "list-accessible-vms", action = "urn:list-accessible-vms")
    @WebResult(name = "result")
    public OperationStartResult listAccessibleVirtualMachines(@WebParam(name = "clientRequestId") String clientRequestId, @WebParam(name = "currentVmUuid") String currentVmUuid);

    /**
     * Helper method to obtain the result of the {@code listAccessibleVirtualMachines} request.
     * @param operationId ID used to track result
     * @return The discovery result.
     */
    @WebMethod(operationName = "list-accessible-vms-result", action = "urn:list-accessible-vms-result")
    @WebResult(name = "result")
    public AccessibleVirtualMachinesResult listAccessibleVirtualMachinesResult(@WebParam(name = "operationId") String operationId);

    /**
     * Retrieves information and returns accessible virtual disks.
     *
     * @param clientRequestId
     *            The id value to track this request.
     * @param currentVmUuid
     *            The UUID of the current server.
     * @return list a collection of {@code VirtualDiskDetail} objects.
     */
    @WebMethod(operationName = "discover-virtual-disks", action = "urn:discover-virtual-disks")
    @WebResult(name = "result")
    public OperationStartResult discoverVirtualDisks(@WebParam(name = "clientRequestId") String clientRequestId, @WebParam(name = "currentVmUuid") String currentVmUuid);

    /**
     * Helper method to obtain the result of the {@code discoverVirtualDisks} request.
     * @param operationId ID used to track result
     * @return The discovery result.
     */
    @WebMethod(operationName = "discover-virtual-disks-result", action = "urn:discover-virtual-disks-result")
    @WebResult(name = "result")
    public DiscoverVirtualDisksResult discoverVirtualDisksResult(@WebParam(name = "operationId") String operationId);

    /**
     *
     * @param currentVmUuid
     *            The UUID of the current virtual machine, the one on which the operation is executed.
     * @param attributeBundle
     *            The attribute bundle to be collected,
     * @param attributeList
     * @return
     */
    @WebMethod(operationName = "attributeList", action = "urn:attributeList")
    @WebResult(name = "result")
    public OperationStartResult attributeList(
            @WebParam(name = "currentVmUuid") String currentVmUuid,
            @WebParam(name = "attributeBundle") String attributeBundle,
            @WebParam(name = "attributeList") List<String> attributeList);

    /**
     * Helper method to obtain the result of the attributeList operation.
     *
     * @param operationId
     *            ID used to track result
     * @return The attribute list result.
     */
    @WebMethod(operationName = "attributeList-result", action = "urn:attributeList-result")
    @WebResult(name = "result")
    public AttributeListResult attributeListResult(
            @WebParam(name = "operationId") String operationId);

    /**
     * Verifies that the guest hypervisor/OS combination is supported.
     *
     * @param clientRequestId
     *            The id value to identify this request.
     * @param currentVmUuid
     *            The virtial machine to be checked.
     * @param operatingSystem
     *            The operating system of the virtual machine.
     * @return Result indicating if a guest OS is supported
     */
    @WebMethod(operationName = "guestSupport", action = "urn:guestSupport")
    @WebResult(name = "result")
    public OperationStartResult guestSupport(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "currentVmUuid") String currentVmUuid,
            @WebParam(name = "operatingSystem") OperatingSystem operatingSystem);

    /**
     * Helper method to obtain the result of the guestSupport operation.
     * @param operationId ID used to track result
     * @return Result indicating if a guest OS is supported
     */
    @WebMethod(operationName = "guestSupport-result", action = "urn:guestSupport-result")
    @WebResult(name = "result")
    public GuestOsSupportResult guestSupportResult(@WebParam(name = "operationId") String operationId);

    /**
     * Upstream is requesting that the disk(s) get backed up by the Hypervisor.
     *
     * @param clientRequestId
     *            The id value to track this request.
     * @param vmUuid
     *            The UUID of the VM containing the disk(s) to be backed up.
     * @param diskIds
     *            The UUIDs of the disk(s) to be backed up.
     * @param backupName
     *            The name that the resultant backup is to be called.
     * @param updateSnapmirror
     *            The flag to indicate if Snapmirror secondary storage should be updated with the backup.
     *
     * @return The resulting status of the task, which will include an indication if there were problems along
     *         with the UUID of the backup if all went well.
     */
    @WebMethod(operationName = "virtual-disks-backup-create", action = "urn:virtual-disks-backup-create")
    @WebResult(name = "result")
    public OperationStartResult virtualDisksBackupCreate(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "vmUuid") String vmUuid,
            @WebParam(name = "diskIds") List<String> diskIds,
            @WebParam(name = "backupName") String backupName,
            @WebParam(name = "updateSnapmirror") Boolean updateSnapmirror);

    /**
     * Delete backup(s) based on a clean-up request,  or as per user request at any time.
     *
     * @param clientRequestId
     *            The id value to track this request.
     * @param backupNames
     *            The names of backups being deleted.
     * @param failed
     *            Whether the backups had failure during creation.
     * @param smviUser
     *            The user for which credentials are being supplied.
     * @return the result of the operation.
     */
    @WebMethod(operationName = "delete-backup", action = "urn:delete-backup")
    @WebResult(name = "result")
    public OperationStartResult deleteBackup(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "backupNames") List<String> backupNames,
            @WebParam(name = "failed") boolean failed,
            @WebParam(name = "smviUser") UserCredential smviUser);

    /**
     * Backup name to be updated.
     *
     * @param clientRequestId
     *            The id value to track this request.
     * @param backupName
     *            The name of the backup for which new name has been provided.
     * @param newBackupName
     *            The new backup name to be used for backup.
     * @param smviUser
     *            The user for which credentials are being supplied.
     * @return the result of the operation.
     */
    @WebMethod(operationName = "rename-backup", action = "urn:rename-backup")
    @WebResult(name = "result")
    public OperationStartResult renameBackup(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "backupName") String backupName,
            @WebParam(name = "newBackupName") String newBackupName,
            @WebParam(name = "smviUser") UserCredential smviUser);

    /**
     * Mount a backup of a VM.
     *
     * @param clientRequestId
     *            The id value to identify this request.
     * @param vmUuid
     *            The UUID of the VM to which the disks are to be mounted.
     * @param backupUuid
     *            The UUID of the backup to be mounted.
     * @param diskIds
     *            The UUIDs of the disk(s) to be mounted.
     *
     * @return The mounted disks.
     */
    @WebMethod(operationName = "mount-virtual-disk-backup", action = "urn:mount-virtual-disk-backup")
    @WebResult(name = "result")
    public OperationStartResult mountVirtualDiskBackup(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "vmUuid") String vmUuid,
            @WebParam(name = "backupUuid") String backupUuid,
            @WebParam(name = "diskIds") List<String> diskIds,
            @WebParam(name = "smviUser") UserCredential smviUser);

    /**
     * Unmount a backup.
     *
     * @param clientRequestId
     * @param vmUuid
     * @param diskIds
     * @param smviUser
     * @return The operation result
     */
    @WebMethod(operationName = "unmount-virtual-disk-backup", action = "urn:unmount-virtual-disk-backup")
    @WebResult(name = "result")
    public OperationStartResult unmountVirtualDiskBackup(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "vmUuid") String vmUuid,
            @WebParam(name = "diskIds") List<String> diskIds,
            @WebParam(name = "smviUser") UserCredential smviUser);


    /**
     * Restore a backup on a virtual machine.
     *
     * @param clientRequestId
     * @param vmUuid
     * @param diskId
     * @param backupName
     * @return The operation result
     */
    @WebMethod(operationName = "virtual-disks-backup-restore", action = "urn:virtual-disks-backup-restore")
    @WebResult(name = "result")
    public OperationStartResult virtualDisksBackupRestore(@WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "vmUuid") String vmUuid,
            @WebParam(name = "diskId") String diskId,
            @WebParam(name = "backupName") String backupName);
}
