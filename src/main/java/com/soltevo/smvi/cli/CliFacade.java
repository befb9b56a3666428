/*
 * Declares every command the CLI accepts as an annotated method. @CliCommand names the command and
 * sub-command words, and @CliParameter on each argument names the option that fills it.
 * CliExecutor builds a CliParser from this interface; the parser yields a binding for the matched
 * method, and the binding calls that method on the facade object. The methods at the end carry
 * @CliParameter with no @CliCommand and set options that belong to no single command. The help
 * sub-commands reuse the command words, so they match the lookup CliExecutor builds after a
 * failure.
 */
package com.soltevo.smvi.cli;

import com.soltevo.common.cli.CliCommand;
import com.soltevo.common.cli.CliParameter;
import com.soltevo.smvi.cli.data.RestoreAgentType;
import com.soltevo.smvi.data.metadata.filerestore.Expiration;

/**
 * The CLI commands and parameters.
 */
public interface CliFacade extends BaseFacade {

    // Commands

    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_CREATE)
    void backupCreate(@CliParameter(option = CliConstants.OPTION_ID) String ids[],
                      @CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName,
                      @CliParameter(option = CliConstants.OPTION_VMSNAP) boolean vmwareSnapshot,
                      @CliParameter(option = CliConstants.OPTION_NO_VMSNAP) boolean noVmwareSnapshot,
                      @CliParameter(option = CliConstants.OPTION_INCLUDE_INDEPENDENT) boolean includeIndependent,
                      @CliParameter(option = CliConstants.OPTION_EXCLUDE_DATASTORES) String excludeDatastores[],
                      @CliParameter(option = CliConstants.OPTION_SCRIPTS) String scripts[],
                      @CliParameter(option = CliConstants.OPTION_UPDATE_MIRROR) boolean updateMirror,
                      @CliParameter(option = CliConstants.OPTION_UPDATE_VAULT) boolean updateVault);

    /**
     * The failed option also appears on backup list; here it goes to backupDelete alongside the
     * backup name.
     */
    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_DELETE)
    void backupDelete(@CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName,
                      @CliParameter(option = CliConstants.OPTION_FAILED) boolean failed);

    /**
     * Takes a single id String, unlike backup create and backup list which take id arrays; vmdk is
     * an array.
     */
    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_RESTORE)
    void backupRestore(@CliParameter(option = CliConstants.OPTION_ID) String id,
                       @CliParameter(option = CliConstants.OPTION_ESX_SERVER) String esxServer,
                       @CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName,
                       @CliParameter(option = CliConstants.OPTION_VMDK) String vmdk[],
                       @CliParameter(option = CliConstants.OPTION_RESTART_VM) boolean restartVm);

    /**
     * The old and the new name come from two distinct options, backup-name and new-backup-name.
     */
    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_RENAME)
    void backupRename(@CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName,
                      @CliParameter(option = CliConstants.OPTION_NEW_BACKUP_NAME) String newBackupName);

    /**
     * Like backup restore, mount takes the esx-server option together with the backup name.
     */
    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_MOUNT)
    void backupMount(@CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName,
                     @CliParameter(option = CliConstants.OPTION_ESX_SERVER) String esxServer);

    /**
     * The only backup sub-command with just the backup-name option.
     */
    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_UNMOUNT)
    void backupUnmount(@CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName);

    /**
     * One id array plus six boolean options, all bound positionally in the declared order.
     */
    @CliCommand(command = CliConstants.COMMAND_BACKUP, subCommand = CliConstants.SUBCOMMAND_LIST)
    void backupList(@CliParameter(option = CliConstants.OPTION_ID) String id[],
                    @CliParameter(option = CliConstants.OPTION_ALL_BACKUPS) boolean allBackups,
                    @CliParameter(option = CliConstants.OPTION_MOUNTED) boolean mounted,
                    @CliParameter(option = CliConstants.OPTION_FAILED) boolean failed,
                    @CliParameter(option = CliConstants.OPTION_WITH_VMSNAP) boolean withVmwareSnapshot,
                    @CliParameter(option = CliConstants.OPTION_SFR_MOUNTED) boolean sfrMounted,
                    @CliParameter(option = CliConstants.OPTION_RECENT) boolean recent);

    /**
     * Takes no parameters; the vcserver word alone separates it from the other list commands.
     */
    @CliCommand(command = CliConstants.COMMAND_VC_SERVER, subCommand = CliConstants.SUBCOMMAND_LIST)
    void vcServerList();

    /**
     * port is a boxed Integer, so unlike the primitive booleans it can hold null.
     */
    @CliCommand(command = CliConstants.COMMAND_VC_SERVER, subCommand = CliConstants.SUBCOMMAND_SET)
    void vcServerSet(@CliParameter(option = CliConstants.OPTION_NAME) String name,
                     @CliParameter(option = CliConstants.OPTION_PORT) Integer port,
                     @CliParameter(option = CliConstants.OPTION_VC_USER) boolean vcUser);

    /**
     * Both discover sub-commands take no parameters.
     */
    @CliCommand(command = CliConstants.COMMAND_DISCOVER, subCommand = CliConstants.SUBCOMMAND_DATASTORES)
    void discoverDatastores();

    /**
     * Uses the "portgroups" sub-command word, distinct from filerestore's list-portgroup.
     */
    @CliCommand(command = CliConstants.COMMAND_DISCOVER, subCommand = CliConstants.SUBCOMMAND_PORTGROUPS)
    void discoverPortGroups();

    /**
     * The storagesystem add, delete and modify commands all identify the system by the shared name
     * option.
     */
    @CliCommand(command = CliConstants.COMMAND_STORAGE_SYSTEM, subCommand = CliConstants.SUBCOMMAND_LIST)
    void storageSystemList();

    @CliCommand(command = CliConstants.COMMAND_STORAGE_SYSTEM, subCommand = CliConstants.SUBCOMMAND_ADD)
    void storageSystemAdd(@CliParameter(option = CliConstants.OPTION_NAME) String name);

    @CliCommand(command = CliConstants.COMMAND_STORAGE_SYSTEM, subCommand = CliConstants.SUBCOMMAND_DELETE)
    void storageSystemDelete(@CliParameter(option = CliConstants.OPTION_NAME) String name);

    /**
     * The only storagesystem command taking the username option besides the name.
     */
    @CliCommand(command = CliConstants.COMMAND_STORAGE_SYSTEM, subCommand = CliConstants.SUBCOMMAND_MODIFY)
    void storageSystemModify(@CliParameter(option = CliConstants.OPTION_NAME) String name,
                             @CliParameter(option = CliConstants.OPTION_USER_NAME) String userName);

    /**
     * One of only two commands here, with help, declared without a sub-command.
     */
    @CliCommand(command = CliConstants.COMMAND_VERSION)
    void version();

    /**
     * Takes no options, while servercredential delete takes the username option.
     */
    @CliCommand(command = CliConstants.COMMAND_CREDENTIAL_SERVER, subCommand = CliConstants.SUBCOMMAND_SET)
    void serverCredentialSet();

    @CliCommand(command = CliConstants.COMMAND_CREDENTIAL_SERVER, subCommand = CliConstants.SUBCOMMAND_LIST)
    void serverCredentialList();

    @CliCommand(command = CliConstants.COMMAND_CREDENTIAL_SERVER, subCommand = CliConstants.SUBCOMMAND_DELETE)
    void serverCredentialDelete(@CliParameter(option = CliConstants.OPTION_USER_NAME) String userName);
    
    /**
     * expiration is the only parameter marked CliParameter.Type.BEAN and is bound to an Expiration
     * object rather than a String.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_CREATE)
    void fileRestoreCreate(@CliParameter(option = CliConstants.OPTION_SOURCE_ID) String sourceId,
                           @CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId,
                           @CliParameter(option = CliConstants.OPTION_EXPIRATION, type = CliParameter.Type.BEAN) Expiration expiration,
                           @CliParameter(option = CliConstants.OPTION_FROM) String from,
                           @CliParameter(option = CliConstants.OPTION_ADDRESSES) String addresses[]);
    
    /**
     * Same source and destination options as create, plus the force option.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_DELETE)
    void fileRestoreDelete(@CliParameter(option = CliConstants.OPTION_SOURCE_ID) String sourceId,
                           @CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId,
                           @CliParameter(option = CliConstants.OPTION_FORCE) boolean force);
    
    /**
     * Filters on destination-id only.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_LIST)
    void fileRestoreList(@CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId);
    
    /**
     * suppress is the only boxed Boolean parameter in this interface, so it can hold null where
     * the other boolean options cannot.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_ATTACH)
    void fileRestoreAttach(@CliParameter(option = CliConstants.OPTION_SOURCE_ID) String sourceId,
                           @CliParameter(option = CliConstants.OPTION_DISKS) String[] disks,
                           @CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId,
                           @CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName,
                           @CliParameter(option = CliConstants.OPTION_FROM) String from,
                           @CliParameter(option = CliConstants.OPTION_ADDRESSES) String addresses[],
                           @CliParameter(option = CliConstants.OPTION_SUPPRESS) Boolean suppress);
    
    /**
     * Identifies the attachment by destination-id and backup-name, without a source id.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_DETACH)
    void fileRestoreDetach(@CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId,
                           @CliParameter(option = CliConstants.OPTION_BACKUP_NAME) String backupName);
    
    /**
     * The limited option is shared with filerestore store.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_EMAIL)
    void fileRestoreEmail(@CliParameter(option = CliConstants.OPTION_FROM) String from,
                          @CliParameter(option = CliConstants.OPTION_ADDRESSES) String addresses[],
                          @CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId,
                          @CliParameter(option = CliConstants.OPTION_LIMITED) boolean limited);
    
    /**
     * filename is used by no other command in this interface.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_STORE)
    void fileRestoreStore(@CliParameter(option = CliConstants.OPTION_DESTINATION_ID) String destinationId,
                          @CliParameter(option = CliConstants.OPTION_FILENAME) String filename,
                          @CliParameter(option = CliConstants.OPTION_LIMITED) boolean limited);
    
    /**
     * The add and delete port-group commands take the name option; list takes none.
     */
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_ADD_PORTGROUP)
    void fileRestoreAddPortGroup(@CliParameter(option = CliConstants.OPTION_NAME) String name);
    
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_DELETE_PORTGROUP)
    void fileRestoreDeletePortGroup(@CliParameter(option = CliConstants.OPTION_NAME) String name);
    
    @CliCommand(command = CliConstants.COMMAND_FILE_RESTORE, subCommand = CliConstants.SUBCOMMAND_LIST_PORTGROUP)
    void fileRestoreListPortGroup();
    
    /**
     * The three autosupport commands take no parameters; the sub-command word alone chooses
     * status, enable or disable.
     */
    @CliCommand(command = CliConstants.COMMAND_AUTOSUPPORT, subCommand = CliConstants.SUBCOMMAND_STATUS)
    void getAutoSupportStatus();

    @CliCommand(command = CliConstants.COMMAND_AUTOSUPPORT, subCommand = CliConstants.SUBCOMMAND_ENABLE)
    void enableAutoSupport();

    @CliCommand(command = CliConstants.COMMAND_AUTOSUPPORT, subCommand = CliConstants.SUBCOMMAND_DISABLE)
    void disableAutoSupport();

    /**
     * to is an array, while smtp-server and from are single values.
     */
    @CliCommand(command = CliConstants.COMMAND_NOTIFICATION, subCommand = CliConstants.SUBCOMMAND_SET)
    void notificationSet(@CliParameter(option = CliConstants.OPTION_SMTP_SERVER) String smtpServer,
                         @CliParameter(option = CliConstants.OPTION_FROM) String from,
                         @CliParameter(option = CliConstants.OPTION_TO) String[] to);

    @CliCommand(command = CliConstants.COMMAND_NOTIFICATION, subCommand = CliConstants.SUBCOMMAND_LIST)
    void notificationList();

    @CliCommand(command = CliConstants.COMMAND_NOTIFICATION, subCommand = CliConstants.SUBCOMMAND_TEST)
    void notificationTest();
    
    /**
     * Lists without options; restoreagent set takes url and type.
     */
    @CliCommand(command = CliConstants.COMMAND_RESTORE_AGENT, subCommand = CliConstants.SUBCOMMAND_LIST)
    void restoreAgentList();

    /**
     * type is bound to a RestoreAgentType parameter rather than a String.
     */
    @CliCommand(command = CliConstants.COMMAND_RESTORE_AGENT, subCommand = CliConstants.SUBCOMMAND_SET)
    void restoreAgentSet(@CliParameter(option = CliConstants.OPTION_URL) String url,
                         @CliParameter(option = CliConstants.OPTION_TYPE) RestoreAgentType type);
    
    /**
     * Re-declares BaseFacade.help() with a command binding, so the "help" command and a run with
     * no arguments, which CliExecutor handles by calling help() directly, reach the same method.
     */
    @CliCommand(command = CliConstants.COMMAND_HELP)
    void help();

    /**
     * Matches "help backup", the string getCommandFromArgs builds when only the backup word
     * precedes the options.
     */
    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_BACKUP)
    void helpBackup();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_VC_SERVER)
    void helpVCServer();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_STORAGE_SYSTEM)
    void helpStorageSystem();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_VERSION)
    void helpVersion();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_CREDENTIAL_SERVER)
    void helpServerCredential();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_DISCOVER)
    void helpDiscover();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_AUTOSUPPORT)
    void helpAutosupport();

    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_NOTIFICATION)
    void helpNotification();
    
    /**
     * The help sub-commands use the COMMAND_* constants rather than SUBCOMMAND_* ones, so they
     * track any change to the command words.
     */
    @CliCommand(command = CliConstants.COMMAND_HELP, subCommand = CliConstants.COMMAND_FILE_RESTORE)
    void helpFilerestore();

    //Parameters

    @CliParameter(option = CliConstants.OPTION_QUIET)
    void setQuiet(boolean quiet);

    /**
     * Like setQuiet, a primitive boolean setter with no command attached.
     */
    @CliParameter(option = CliConstants.OPTION_VERBOSE)
    void setVerbose(boolean verbose);

    /**
     * Bound to the "user" option, a boolean here, unlike the username option that commands take as
     * a String.
     */
    @CliParameter(option = CliConstants.OPTION_USER)
    void setUser(boolean user);

    /**
     * The dash-prefixed help option, as opposed to the help command word.
     */
    @CliParameter(option = CliConstants.OPTION_HELP)
    void setHelp(boolean help);
    
    /**
     * Takes the noprompt option as a boolean like the other setters above.
     */
    @CliParameter(option = CliConstants.OPTION_NO_PROMPT)
    void setNoPrompt(boolean noPrompt);

    /**
     * The only option-only setter here that takes a String value instead of a boolean.
     */
    @CliParameter(option = CliConstants.OPTION_SERVER)
    void setServer(String server);
}
