/*
 * Holds the literal strings the command line is built from: command words, sub-command words and
 * option names that the CliFacade annotations refer to, plus the separator CliExecutor uses and
 * one configuration property. Changing a string here changes what users must type. CliExecutor's
 * help lookup after a failure joins these same command words with SPACE, so it only matches while
 * the help sub-commands in CliFacade keep reusing these constants.
 */
package com.soltevo.smvi.cli;

import com.soltevo.common.util.ConfigProperty;

public interface CliConstants {

    // Commands
    public static final String COMMAND_BACKUP = "backup";

    /**
     * Serves both as the help command word and, in CliExecutor.getCommandFromArgs, as the prefix
     * of the help lookup built after a failure, e.g. "help backup".
     */
    public static final String COMMAND_HELP = "help";

    public static final String COMMAND_VC_SERVER = "vcserver";

    public static final String COMMAND_DISCOVER = "discover";

    public static final String COMMAND_STORAGE_SYSTEM = "storagesystem";

    public static final String COMMAND_VERSION = "version";

    public static final String COMMAND_CREDENTIAL_SERVER = "servercredential";

    public static final String COMMAND_CREDENTIAL_CLIENT = "clientcredential";

    public static final String COMMAND_AUTOSUPPORT = "autosupport";

    public static final String COMMAND_NOTIFICATION = "notification";
    
    public static final String COMMAND_FILE_RESTORE = "filerestore";
    
    public static final String COMMAND_RESTORE_AGENT = "restoreagent";
    
    // Sub-Commands
    public static final String SUBCOMMAND_CREATE = "create";

    /**
     * In CliFacade this sub-command appears only under storagesystem.
     */
    public static final String SUBCOMMAND_ADD = "add";

    public static final String SUBCOMMAND_DELETE = "delete";

    public static final String SUBCOMMAND_MODIFY = "modify";

    public static final String SUBCOMMAND_RESTORE = "restore";

    public static final String SUBCOMMAND_RENAME = "rename";

    public static final String SUBCOMMAND_MOUNT = "mount";

    public static final String SUBCOMMAND_UNMOUNT = "unmount";

    /**
     * Shared by the list sub-commands of backup, vcserver, storagesystem, servercredential,
     * filerestore, notification and restoreagent; only the command word keeps them apart.
     */
    public static final String SUBCOMMAND_LIST = "list";

    public static final String SUBCOMMAND_DATASTORES = "datastores";
    
    /**
     * Shared by the set sub-commands of vcserver, servercredential, notification and restoreagent.
     */
    public static final String SUBCOMMAND_SET = "set";

    public static final String SUBCOMMAND_STATUS = "status";

    public static final String SUBCOMMAND_ENABLE = "enable";

    public static final String SUBCOMMAND_DISABLE = "disable";

    public static final String SUBCOMMAND_TEST = "test";

    public static final String SUBCOMMAND_ATTACH = "attach";
    
    public static final String SUBCOMMAND_DETACH = "detach";
    
    /**
     * The three port-group sub-commands are hyphenated single words under filerestore, separate
     * from the "portgroups" sub-command used under discover.
     */
    public static final String SUBCOMMAND_ADD_PORTGROUP = "add-portgroup";
    
    public static final String SUBCOMMAND_DELETE_PORTGROUP = "delete-portgroup";
    
    public static final String SUBCOMMAND_LIST_PORTGROUP = "list-portgroup";
    
    public static final String SUBCOMMAND_PORTGROUPS = "portgroups";
    
    public static final String SUBCOMMAND_EMAIL = "email";
    
    public static final String SUBCOMMAND_STORE = "store";
    
    // Parameters/Options
    public static final String OPTION_ID = "id";

    public static final String OPTION_INCLUDE_RDM_LUNS = "include-rdm-luns";

    public static final String OPTION_BACKUP_NAME = "backup-name";

    /**
     * vmware-snapshot and no-vmware-snapshot are two separate options on backup create, each bound
     * to its own boolean parameter.
     */
    public static final String OPTION_VMSNAP = "vmware-snapshot";

    public static final String OPTION_NO_VMSNAP = "no-vmware-snapshot";

    /**
     * Used by backup list, not by backup create.
     */
    public static final String OPTION_WITH_VMSNAP = "with-vmware-snapshot";
    
    public static final String OPTION_INCLUDE_INDEPENDENT = "include-independent";

    public static final String OPTION_EXCLUDE_DATASTORES = "exclude-datastores";
    
    public static final String OPTION_SFR_MOUNTED = "sfr-mounted";

    public static final String OPTION_RECENT = "recent";

    public static final String OPTION_UPDATE_MIRROR = "update-mirror";

    /**
     * The constant name speaks of a vault update, but the text users type is allow-vault;
     * backupCreate binds it to its updateVault parameter.
     */
    public static final String OPTION_UPDATE_VAULT = "allow-vault";

    public static final String OPTION_NAME = "name";

    public static final String OPTION_ESX_SERVER = "esx-server";

    public static final String OPTION_STORAGE_SYSTEM = "storage-system";

    public static final String OPTION_NEW_BACKUP_NAME = "new-backup-name";

    public static final String OPTION_ALL_BACKUPS = "all-backups";

    public static final String OPTION_ALL_RDM_LUN = "all-rdm-lun";

    public static final String OPTION_MOUNTED = "mounted";

    /**
     * Not the same as OPTION_USER ("user"): this one carries a user name value for storagesystem
     * modify and servercredential delete.
     */
    public static final String OPTION_USER_NAME = "username";

    public static final String OPTION_SERVER = "server";
    
    public static final String OPTION_SCRIPTS = "scripts";

    public static final String OPTION_PORT = "port";

    public static final String OPTION_DATASTORE = "datastore";

    public static final String OPTION_VC_USER = "vc-user";

    public static final String OPTION_FAILED = "failed";

    public static final String OPTION_VRA_USER = "vra-user";
    
    public static final String OPTION_FROM = "from";
    
    public static final String OPTION_TO = "to";
    
    public static final String OPTION_SMTP_SERVER = "smtp-server";
    
    public static final String OPTION_VMDK = "vmdk";
    
    public static final String OPTION_UUID = "uuid";
    
    public static final String OPTION_IP = "ip";
    
    public static final String OPTION_EXPIRATION = "expiration";
    
    public static final String OPTION_KEY = "key";
    
    public static final String OPTION_SOURCE_ID = "source-id";
    
    public static final String OPTION_DESTINATION_ID = "destination-id";
    
    public static final String OPTION_DISKS = "disks";
    
    public static final String OPTION_ADDRESSES = "addresses";
    
    public static final String OPTION_LIMITED = "limited";
    
    public static final String OPTION_SUPPRESS = "suppress";
    
    public static final String OPTION_URL = "url";
    
    public static final String OPTION_TYPE = "type";
    
    /**
     * Used only by filerestore delete in CliFacade.
     */
    public static final String OPTION_FORCE = "force";

    /** Option to restart VMs after restore. */
    public static final String OPTION_RESTART_VM = "restart-vm";

    public static final String OPTION_FILENAME = "filename";
    
    // Cli Parameters/Options
    public static final String PRODUCT_NAME = "smvi";

    /**
     * This option and the ones that follow, up to OPTION_NO_PROMPT, plus OPTION_SERVER, are bound
     * in CliFacade to setter methods rather than to a command's parameters.
     */
    public static final String OPTION_QUIET = "quiet";

    public static final String OPTION_VERBOSE = "verbose";

    public static final String OPTION_USER = "user";

    /**
     * Same text as COMMAND_HELP; CliExecutor.getCommandFromArgs counts a token as a command word
     * only when it has no leading dash, which is how the two forms are told apart there.
     */
    public static final String OPTION_HELP = "help";
    
    public static final String OPTION_NO_PROMPT = "noprompt";

    /**
     * Separator CliExecutor puts between the words of the help lookup string.
     */
    public static final String SPACE = " ";

    public static final String VALUE_YES = "Yes";

    public static final String VALUE_NO = "No";
    
    /**
     * Integer configuration property looked up by the key exactly as written here, so respelling
     * or renaming the key points at a different setting.
     */
    public static final ConfigProperty<Integer> SOAP_POLL_TIME = ConfigProperty.intProperty("soap.poll.timout", 1000); 
}
