package com.soltevo.smvi.user;

import com.soltevo.common.credentials.CredentialPersistenceException;
import com.soltevo.common.credentials.CredentialPersistenceManager;
import com.soltevo.common.credentials.FileCredentialPersistenceManager;
import com.soltevo.common.logging.NALogger;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.common.util.ConfigProperty;
import com.soltevo.common.util.StringUtils;
import com.soltevo.smvi.common.CommonConstants;

import java.io.File;
import java.text.MessageFormat;

/**
 * Handle interactions with data information associated with plug-in users.
 * 
 */
public final class UserData {
	

	private static final NALogger LOGGER = NALogger.getLogger(UserData.class);

	/**
	 * Non-instantiable constructor for util class.
	 */
	protected UserData() {
	}

	/**
	 * Locate the data storage directory available to the user.
	 * 
	 * @param configuration the configuration associated with the plug-in.
	 * @return The user's data directory.
	 */
	public static String locateDataDirectory(ConfigBundle configuration) {


		// The default is user.home plus the non-Windows prefix. On Windows the prefix is
		// replaced below, and user.home too where APPDATA is set.
		String homeDirectory = System.getProperty(CommonConstants.SYSTEM_PROPERTY_USER_HOME);
		String prefix = CommonConstants.HOME_DIRECTORY_PREFIX_OTHER.lookup(configuration);

		boolean isWindows = false;

		String osName = System.getProperty("os.name");
		// The check is case-insensitive on the start of os.name, so a value such as "Windows
		// Server" matches.
		if ((osName != null) && (osName.toLowerCase().startsWith("windows"))) {
			isWindows = true;
		}
		LOGGER.internal("UserData:locateDataDirectory()-> osName = %s  isWindows = %s", osName, isWindows);

		if(isWindows) {
			prefix = CommonConstants.HOME_DIRECTORY_PREFIX_WINDOWS.lookup(configuration);
			// If APPDATA is unset or empty, user.home stays the home directory.
			String appData = System.getenv(CommonConstants.SYSTEM_PROPERTY_APPLICATION_DATA);
			if (!StringUtils.isEmpty(appData)) {
				homeDirectory = appData;
			}
		}

		// For example, a home of /home/u and a prefix of p give "/home/u/p" where File.separator
		// is "/".
		return homeDirectory + File.separator + prefix;
	}

	/**
	 * Retrieve the information about where the data file for persistence of client credentials would be.
	 * 
	 * @param configuration The plug-in configuration context containing appropriate locator information.
	 * @return The file containing client credential information for the user.
	 */
	public static String getClientCredentialDataFile(ConfigBundle configuration) {
		return getCredentialDataFile(configuration, CommonConstants.CREDENTIAL_STORAGE_CLIENT);
	}

	/**
	 * Retrieve the information about where the data file for persistence of server credentials would be.
	 * 
	 * @param configuration The plug-in configuration context containing appropriate locator information.
	 * @return The file containing server credential information for the user.
	 */
	public static String getServerCredentialDataFile(ConfigBundle configuration) {
		return getCredentialDataFile(configuration, CommonConstants.CREDENTIAL_STORAGE_SERVER);
	}

	/**
	 * Retrieve an existing credential persistence manager for the client credential information.
	 * 
	 * @param configuration The plug-in configuration context containing appropriate locator information.
	 * @return The file based credential persistence manager for the specified data file.
	 * @throws CredentialPersistenceException If there is an error creating the manager.
	 */
	public static CredentialPersistenceManager getClientCredentialPersistenceManager(ConfigBundle configuration) throws CredentialPersistenceException {
		String dataFile = getClientCredentialDataFile(configuration);
		return loadCredentialPersistenceManager(configuration, dataFile);
	}

	/**
	 * Retrieve an existing credential persistence manager for the server credential information.
	 * 
	 * @param configuration The plug-in configuration context containing appropriate locator information.
	 * @return The file based credential persistence manager for the specified data file.
	 * @throws CredentialPersistenceException If there is an error creating the manager.
	 */
	public static CredentialPersistenceManager getServerCredentialPersistenceManager(ConfigBundle configuration) throws CredentialPersistenceException {
		String dataFile = getServerCredentialDataFile(configuration);
		return loadCredentialPersistenceManager(configuration, dataFile);
	}

	/**
	 * For a specified data file this function will construct and load an appropriate credential persistence manager.
	 * 
	 * @param configuration The plug-in configuration context containing appropriate loading/persisistece information.
	 * @param dataFile The full path name of the file from which to load the credential persistence information, if any.
	 * @return The file based credential persistence manager for the specified data file.
	 * @throws CredentialPersistenceException If there is an error creating the manager.
	 */
	protected static CredentialPersistenceManager loadCredentialPersistenceManager(ConfigBundle configuration, String dataFile) throws CredentialPersistenceException {

		// The parent directory is created before the manager is initialised, so the data file can
		// be read or written in it.
		createDirectory(dataFile);

		FileCredentialPersistenceManager credentialManager = new FileCredentialPersistenceManager();
		credentialManager.setContext(configuration);
		credentialManager.setPersistentFilePath(dataFile);
		credentialManager.init();

		LOGGER.internal("Constructed client credential persistence manager with data file = '%s'", dataFile);

		return credentialManager;
	}

	/**
	 * Given a configuration and a property containing the credential data file format, construct the fully qualified 
	 * credential data file name.
	 * 
	 * @param configuration The plug-in configuration context containing appropriate loading/persisistece information.
	 * @param credentialProperty The property containing the name format of the credential file.
	 * @return The fully qualified data file name for the given core credential parameters.
	 */
	protected static String getCredentialDataFile(ConfigBundle configuration, ConfigProperty<String> credentialProperty) {
		String dataDirectory = locateDataDirectory(configuration);
		String credentialFormat = credentialProperty.lookup(configuration);
		Object[] args = {
				dataDirectory
		};

		// The data directory replaces {0} in the configured file-name format.
		return MessageFormat.format(credentialFormat, args);
	}

	/**
	 * Ensure that the directory portions of a fully qualified path name exists.
	 * 
	 * @param path The directory portion of this needs to be ensured.
	 */
	protected static void createDirectory(String path) {
   		// The last forward slash is used, and a backslash is searched for only when there is no
   		// forward slash. For example, "C:\a\b\c.dat" gives "C:\a\b". A path with no separator at
   		// all is itself created as a directory.
   		int index = path.lastIndexOf(CommonConstants.SLASH);
   		if(-1 == index) {
   			index = path.lastIndexOf(CommonConstants.BACKSLASH);
   		}
   		if(-1 != index) {
   			path = path.substring(0, index);
   		}
   		File file = new File(path);
   		// The boolean result of mkdirs is ignored, so an existing directory and a failed creation
   		// look the same here.
   		file.mkdirs();
	}

	/**
	 * Given a username, the username's domain name is prepended to the username to construct username with domain name. 
	 * 
	 * @param givenUsername username without domain name.
	 * @return The username with domain. 
	 */
        
       public static String getUsernameWithDomain(String givenUsername) {



		boolean isWindows = false;

		String osName = System.getProperty("os.name");
		if ((osName != null) && (osName.toLowerCase().startsWith("windows"))) {
			isWindows = true;
		}
		LOGGER.internal("UserData:getUsernameWithDomain()-> osName = %s  isWindows = %s", osName, isWindows);


		if (isWindows) {
			// A null or empty username is returned unchanged.
			if (!StringUtils.isEmpty(givenUsername)) {
				// A result of -1 (no backslash) or 0 (a leading backslash) is treated as having no
				// domain, so the domain is prefixed. For example, "bob" becomes
				// "<USERDOMAIN>\bob".
				if (givenUsername.indexOf(CommonConstants.BACKSLASH) <= 0) {
					String domain = System.getenv(CommonConstants.WINDOWS_USERDOMAIN_ENV_VARIABLE);
					if (!StringUtils.isEmpty(domain)) {
						String usernameWithDomain = domain + CommonConstants.BACKSLASH + givenUsername;

						LOGGER.internal("getUsernameWithDomain: Prefixing domain name '%s' to given username '%s', new username with domain is '%s'", domain, givenUsername, usernameWithDomain);

						return usernameWithDomain;
					} else {
						LOGGER.internal("getUsernameWithDomain: USERDOMAIN '%s' is empty!", domain);
					}
				} else {
					// The regex needs four backslashes in source to split on a single backslash
					// character.
					String[] usernameParts = givenUsername.split("\\\\");

					LOGGER.internal("getUsernameWithDomain: Given username '%s' is not updated since it already contains domain name (%s) prefix", givenUsername, usernameParts[0]);
				}
			}
		} else {
			LOGGER.internal("getUsernameWithDomain: Skipping domain check since is OS is other than Windows");
		}



		// The input is returned unchanged on non-Windows systems, when it is empty, when
		// USERDOMAIN is unset or empty, or when a domain is already present.
		return givenUsername;
        }
}
