/*
 * Collects constants shared by the UI and backend: the configuration file lists, typed
 * ConfigProperty keys, repository and Quartz job file naming, and assorted fixed strings and
 * numbers. Each ConfigProperty pairs a property key with a typed value, and some pass a second
 * argument as the default while others give only the key. Several strings are templates with
 * positional {0} and {1} slots that callers fill. The job file name, its backup name and its
 * trigger name are all built from the same job id, so they must be formatted with matching
 * arguments to stay linked.
 */
package com.soltevo.smvi.common;

import com.soltevo.common.util.ConfigProperty;

/**
 * A set of constants that apply to both the UI and backend components.
 * 
 */

public interface CommonConstants {
    
    /*
     * Configuration files used by the smvi server beans.
     */
    public static final String[] SERVER_CONFIG_FILES = {
        "smvi-build.properties",
        "smvi-common.default",
        "smvi.default",
        "smvi.config",
        "smvi.override",
        "smvi-quartz.properties",
    };
    
    /*
     * Configuration files used by the smvi GWT UI beans.
     */
    public static final String[] UI_CONFIG_FILES = {
        "smvi-build.properties",                        
        "smvi-common.default",
        "smvi-cli.default",
        "smvi-cli.config",
        "smvi-cli.override",
        "smvi-server.config"
    };
    
    /**
     * These two name the same files that the config-file arrays list as literals, so renaming a
     * file means changing it in both places.
     */
    public static final String COMMON_CONFIG_FILE =             "smvi-common.default";
    public static final String COMMON_BUILD_FILE =              "smvi-build.properties";

    /*
     * Default ConfigProperty objects.
     */
    public static final ConfigProperty<String> SERVICE_URL = ConfigProperty.stringProperty("service.url");
    /**
     * Key only, with no default argument, unlike the HVSS entries below.
     */
    public static final ConfigProperty<String> VERSION_SERVICE_URL = ConfigProperty.stringProperty("version.service.url");
    /**
     * Template with {0} in the port position of a fixed localhost HTTPS address.
     */
    public static final ConfigProperty<String> INTERNAL_HVSS_SERVICE_URL = ConfigProperty.stringProperty("internal.hvss.service.url", "https://localhost:{0}/smvi/services/InternalHvss");
    /**
     * {0} fills the host and {1} the port, so arguments must be supplied in that order.
     */
    public static final ConfigProperty<String> HVSS_SERVICE_URL = ConfigProperty.stringProperty("hvss.service.url", "https://{0}:{1}/smvi/services/hvss");
    public static final ConfigProperty<String> SERVICE_HOST = ConfigProperty.stringProperty("service.host", "localhost");
    /**
     * The key is http.port even though the constant is named for the service, and 8043 is the
     * fallback.
     */
    public static final ConfigProperty<Integer> SERVICE_PORT = ConfigProperty.intProperty("http.port", 8043);
    /**
     * Read from the http.ssl.enable key and defaults to true.
     */
    public static final ConfigProperty<Boolean> HTTPS_SUPPORT = ConfigProperty.booleanProperty("http.ssl.enable", true);
    public static final ConfigProperty<Boolean> GWT_RPC_AUTHENTICATE = ConfigProperty.booleanProperty("gwt.rpc.authenticate", true);
    /**
     * No default; paired with the algorithm entry below, which falls back to RSA.
     */
    public static final ConfigProperty<String> SERVICE_AUTHENTICATION_PUBLIC_KEY = ConfigProperty.stringProperty("service.authentication.key.public");
    public static final ConfigProperty<String> SERVICE_AUTHENTICATION_ALGORITHM = ConfigProperty.stringProperty("service.authentication.algorithm", "RSA");
    /**
     * Windows variant of the home directory prefix; the next entry covers other platforms with a
     * dot-prefixed default.
     */
    public static final ConfigProperty<String> HOME_DIRECTORY_PREFIX_WINDOWS = ConfigProperty.stringProperty("home.directory.prefix.windows", "NetApp");
    public static final ConfigProperty<String> HOME_DIRECTORY_PREFIX_OTHER = ConfigProperty.stringProperty("home.directory.prefix.other", ".netapp");
    public static final ConfigProperty<String> CREDENTIAL_STORAGE_CLIENT = ConfigProperty.stringProperty("credential.storage.client");
    public static final ConfigProperty<String> CREDENTIAL_STORAGE_SERVER = ConfigProperty.stringProperty("credential.storage.server");
    /**
     * The three build entries have no defaults.
     */
    public static final ConfigProperty<String> BUILD_DATE =  ConfigProperty.stringProperty("build.date");
    public static final ConfigProperty<String> BUILD_TIME =  ConfigProperty.stringProperty("build.time");
    public static final ConfigProperty<String> BUILD_VERSION =  ConfigProperty.stringProperty("build.version");
    public static final ConfigProperty<String> LONG_APPLICATION_NAME =  ConfigProperty.stringProperty("application.name.long", "SnapManager for Virtual Infrastructure");
    public static final ConfigProperty<String> SHORT_APPLICATION_NAME =  ConfigProperty.stringProperty("application.name.short", "SMVI");
    /**
     * Defaults to 1000.
     */
    public static final ConfigProperty<Integer> OPERATION_POLL_TIME = ConfigProperty.intProperty("operation.poll.time", 1000);
    
    /**
     * Standard Java system property key for the user's home directory.
     */
    public static final String SYSTEM_PROPERTY_USER_HOME = "user.home";
    /**
     * APPDATA is a Windows environment variable name rather than a Java system property, despite
     * the constant's prefix.
     */
    public static final String SYSTEM_PROPERTY_APPLICATION_DATA = "APPDATA"; // Windows specific
    
    /**
     * Client and server type tags; these are lowercase words, while the storage entries above are
     * property keys.
     */
    public static final String CREDENTIAL_TYPE_CLIENT = "client";
    public static final String CREDENTIAL_TYPE_SERVER  = "server";
    /*
     * Default ConfigProperty values.
     */
    public static final String LOCAL_HOST = "localhost";
    /**
     * 443 is the standard HTTPS port.
     */
    public static final int DEFAULT_VIRTUAL_CENTER_PORT = 443;
    /**
     * Default port for the VRA connection.
     */
    public static final int DEFAULT_VRA_PORT = 556;
    /**
     * Package prefix that every class in this document sits under.
     */
    public static final String PRODUCT_BASE_PACKAGE =  "com.soltevo.smvi";
    
    /*
     * Repository.
     */
    public static final String REPOSITORY_BACKUP_JOBS_LOCATION = "{0}/backup/jobs/";
    /**
     * {0} is the repository root, and the trailing slash lets a file name be appended directly.
     */
    public static final String REPOSITORY_FILE_RESTORE_JOBS_LOCATION = "{0}/restore/jobs/";
    
    /*
     * Quartz Job Files.
     */
    
    public static final String QUARTZ_JOB_XMLNS_STRING = "http://www.opensymphony.com/quartz/JobSchedulingData";
    /**
     * Standard XML Schema instance namespace, used alongside the Quartz namespace above when
     * writing job XML.
     */
    public static final String QUARTZ_JOB_XSI_STRING = "http://www.w3.org/2001/XMLSchema-instance";
    
    
    /**
     * Job and trigger group names used for scheduled jobs; file-restore unmount jobs use their own
     * group further down.
     */
    public static final String JOB_GROUP_NAME = "JOB_GROUP";
    public static final String TRIGGER_GROUP_NAME = "TRIGGER_GROUP";
       
    /**
     * {0} is the job id, so id 7 gives job-7.xml.
     */
    public static final String SCHEDULE_JOB_NAME = "job-{0}.xml";
    /**
     * Backup copy of the same job file, for example job-7.xml.bak for id 7.
     */
    public static final String SCHEDULE_JOB_BCK_NAME = "job-{0}.xml.bak";
    
    /**
     * Trigger name derived from the same id, for example 7-trigger.
     */
    public static final String SCHEDULE_JOB_TRIGGER_NAME = "{0}-trigger";
    
    /**
     * Key under which a scheduled job's id is stored.
     */
    public static final String ID_KEY_OF_SCHEDULED_JOB = "ID";
    /**
     * The value must match the Quartz misfire instruction name exactly.
     */
    public static final String SCHEDULER_MISFIRE_INSTRCUTION = "MISFIRE_INSTRUCTION_DO_NOTHING";
    /**
     * Windows environment variable that holds the user's domain.
     */
    public static final String WINDOWS_USERDOMAIN_ENV_VARIABLE = "USERDOMAIN";
    
    /**
     * The Java literal escapes one backslash, so this string is a single character.
     */
    public static final String BACKSLASH = "\\";
    public static final String SLASH = "/";
    
    /**
     * Pattern for scheduled job file names; compare it with SCHEDULE_JOB_NAME, whose {0} becomes
     * the job id.
     */
    public static final String JOB_FILE_FORMAT = "job.*.xml";
    /**
     * Retention and file-restore unmount jobs use fixed file names instead of per-id ones.
     */
    public static final String RETENTION_FILE_FORMAT = "retention_job.xml";
    public static final String FILERESTOREUNMOUNT_FILE_FORMAT = "filerestoreunmount_job.xml";
    /**
     * Name and group for the file-restore unmount job, kept apart from JOB_GROUP and
     * TRIGGER_GROUP.
     */
    public static final String FILERESTOREUNMOUNT_JOB = "FileRestoreUnmount_Job";
    public static final String FILERESTOREUNMOUNT_JOB_GROUP = "FILE_RESTORE_JOB_GROUP";
    /**
     * Evaluates in int arithmetic to 86,400,000, well under the int maximum, before widening to
     * long.
     */
    public static final long MILLI_SECONDS_IN_A_DAY = 24*60*60*1000;

    /**
     * Configuration property key for the ASUP status.
     */
    public static final String ASUP_STATUS = "asup-status";

    /**
     * Virtual disk attach point separator.
     */
    public static final String VIRTUAL_DISK_ATTACH_POINT_SEPARATOR = ":";
    
    /**
     * Fixed version string for the main server.
     */
    public static final String MAIN_SERVER_VERSION = "2.0";
    /**
     * Client type identifiers written as reverse-domain strings.
     */
    public static final String CLIENT_TYPE_SDU = "com.soltevo.snapdrive.unix";
    public static final String CLIENT_TYPE_SDW = "com.soltevo.snapdrive.windows";
    public static final String CLIENT_TYPE_MILAN = "com.soltevo.milan";
}
