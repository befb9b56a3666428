package com.soltevo.smvi.api;

import com.soltevo.common.flow.api.OperationStartResult;
import com.soltevo.smvi.data.credential.UserCredential;
import com.soltevo.smvi.result.FileRestoreKeyResult;
import com.soltevo.smvi.result.ListHvssBackupResult;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Description of web service for single-file restore operations:
 * <ul>
 * <li>Obtain ID for file-level restore</li>
 * <li>List backups</li>
 * <li>Mount backup</li>
 * <li>Unmount
 * </ul>
 */
@WebService
public interface FileRestoreService {

    /**
     * Obtain the ID of an SDE used in restoring single files.
     *
     * @param clientRequestId
     * @return The ID of an SDE used in restoring single files.
     */
    @WebMethod(operationName = "get-file-restore-key", action = "urn:get-file-restore-key")
    @WebResult(name = "result")
    public OperationStartResult getFileRestoreKey(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "fileRestoreKey") String fileRestoreKey);

    /**
     * Obtain the ID of an SDE used in restoring single files.
     *
     * @param operationId
     * @return The ID of an SDE used in restoring single files.
     */
    @WebMethod(operationName = "get-file-restore-key-result", action = "urn:get-file-restore-key-result")
    @WebResult(name = "result")
    public FileRestoreKeyResult getFileRestoreKeyResult(@WebParam(name = "operationId") String operationId);

    /**
     * Obtain backups of a VM.
     *
     * @param clientRequestId
     * @param sourceVmUuid
     * @param destinationVmUuid
     * @param includeExternal
     * @return A list of backups of the sourceVmUuid.
     */
    @WebMethod(operationName = "list-backups", action = "urn:list-backups")
    @WebResult(name = "result")
    public OperationStartResult listBackups(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "sourceVmUuid") String sourceVmUuid,
            @WebParam(name = "destinationVmUuid") String destinationVmUuid,
            @WebParam(name = "includeExternal") Boolean includeExternal);

    /**
     * Obtain results of operation for obtaining list of backups.
     *
     * @param operationId
     * @return A list of backups of the sourceVmUuid.
     */
    @WebMethod(operationName = "list-backups-result", action = "urn:list-backups-result")
    @WebResult(name = "result")
    public ListHvssBackupResult listBackupsResult(@WebParam(name = "operationId") String operationId);

    /**
     * Mount the file system of a given backup from a virtual machine to the targeted machine.
     *
     * @param clientRequestId
     * @param destinationUuid
     * @param backupUuid
     * @param disksToAttach
     * @param smviUser
     * @return The mounted file system.
     */
    @WebMethod(operationName = "mount-backup", action = "urn:mount-backup")
    @WebResult(name = "result")
    public OperationStartResult mountBackup(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "destinationUuid") String destinationUuid,
            @WebParam(name = "backupUuid") String backupUuid,
            @WebParam(name = "disksToAttach") List<String> disksToAttach,
            @WebParam(name = "smviUser") UserCredential smviUser);

    /**
     * Unmount the file system from a virtual machine.
     *
     * @param clientRequestId
     * @param destinationVmUuid
     * @param diskUuids
     * @param smviUser
     * @return The result of the unmount operation.
     */
    @WebMethod(operationName = "unmount-backup", action = "urn:unmount-backup")
    @WebResult(name = "result")
    public OperationStartResult unmountBackup(
            @WebParam(name = "clientRequestId") String clientRequestId,
            @WebParam(name = "destinationVmUuid") String destinationVmUuid,
            @WebParam(name = "diskUuids") List<String> diskUuids,
            @WebParam(name = "smviUser") UserCredential smviUser);
}
