/*
 * Turns calls on the CliFacade command interface into generated command-line output instead of
 * running the commands. Each command method looks up the CliFacade method of the same name through
 * getMethod. It packs its own arguments into an Object array in parameter order and hands both to
 * the inherited generateCliForMethod. A CliGeneratorException is caught and logged with the method
 * name, so generation failures never reach the caller. Help entries, global option setters,
 * postProcess and the vra calls have empty bodies and produce nothing, while getCliCommand puts
 * the product name in front of the inherited command text.
 */
package com.soltevo.smvi.cli;

import com.soltevo.common.cli.AbstractCliGenerator;
import com.soltevo.common.cli.CliGeneratorException;
import com.soltevo.common.logging.NALogger;
import com.soltevo.smvi.CommonMsgKey;
import com.soltevo.smvi.cli.data.RestoreAgentType;
import com.soltevo.smvi.data.metadata.filerestore.Expiration;

import java.lang.reflect.Method;

/**
 * Implements CliFacade so a caller can drive it like the real facade. Every non-empty command
 * method has the same shape: look up the method, generate, log on failure. A new command needs a
 * method whose getMethod literal matches the CliFacade method name exactly.
 */
public class CliFacadeGenerator extends AbstractCliGenerator implements CliFacade {

    /**
     * Static, so one logger serves all instances. It is used only to report CliGeneratorException
     * under the CLI_GENERATION_ERROR message key.
     */
    private static final NALogger LOGGER = NALogger.getLogger(CliFacadeGenerator.class);

    /**
     * The primitive flags are autoboxed to Boolean in the array, so generateCliForMethod receives
     * seven objects in the same order as the parameters.
     */
    public void backupList(String[] ids, boolean allBackups, boolean mounted,
			   boolean failed, boolean vmSnap, boolean isSfrMounted, boolean isLatest) {
	// The literal must equal a CliFacade method name. If none matches, getMethod returns null and
	// that null is what gets passed on.
	Method method = getMethod("backupList");
	try {
	    // ids is a String[] and stays a single element of the Object array rather than being
	    // spread into it.
	    generateCliForMethod(method, new Object[] {ids, allBackups, mounted, failed, vmSnap, isSfrMounted, isLatest});
	} catch (CliGeneratorException e) {
	    // The error is logged instead of rethrown, so the caller carries on after a failed
	    // generation. The method name and the exception are the two message parameters.
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}
    }

    public void backupCreate(String[] ids, String backupName, boolean vmSnaps,
			     boolean noVmSnaps, boolean includeIndependent, String[] datastores, String[] scripts, boolean updateMirror, 
			     boolean updateVault) {
	// backupCreate follows the same lookup-generate-log pattern with nine arguments.
	Method method = getMethod("backupCreate");
	
	try {
	    // The array keeps the nine parameters in declaration order, with datastores and scripts
	    // each one element. vmSnaps and noVmSnaps are passed as given, with no check here that
	    // they agree.
	    generateCliForMethod(method, new Object[] {ids, backupName, vmSnaps, noVmSnaps, includeIndependent, datastores, scripts, updateMirror, updateVault});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}
	
    }

    public void backupDelete(String backupName, boolean failed) {
	Method method = getMethod("backupDelete");
	try {
	    // The failed flag is boxed and passed next to the name; no argument is validated before
	    // generation.
	    generateCliForMethod(method, new Object[] {backupName, failed});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}
    }

    public void backupRestore(String id, String esxServer, String backupName,
			      String[] vmdks, boolean restartVm) {
	Method method = getMethod("backupRestore");
	try {
	    // A null vmdks or esxServer goes into the array as a null element, unchanged.
	    generateCliForMethod(method, new Object[] {id, esxServer, backupName, vmdks, restartVm});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    public void backupMount(String backupName, String esxServer) {
	Method method = getMethod("backupMount");
	try {
	    // backupName comes first and esxServer second, matching the parameter list of the
	    // looked-up method.
	    generateCliForMethod(method, new Object[] {backupName, esxServer});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}
    }

    public void backupRename(String backupName, String newBackupName) {
	Method method = getMethod("backupRename");
	try {
	    generateCliForMethod(method, new Object[] {backupName, newBackupName});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    public void backupUnmount(String backupName) {
	Method method = getMethod("backupUnmount");
	try {
	    generateCliForMethod(method, new Object[] {backupName});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}				
    }

    public void discoverDatastores() {
	Method method = getMethod("discoverDatastores");
	try {
	    // Commands without parameters pass an empty array, not null, which matches their
	    // zero-parameter signature.
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}
    }

    public void discoverPortGroups() {
	Method method = getMethod("discoverPortGroups");
	try {
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}				
    }

    public void fileRestoreAddPortGroup(String portGroupName) {
	Method method = getMethod("fileRestoreAddPortGroup");
	try {
	    // portGroupName goes in as the only element, unchecked.
	    generateCliForMethod(method, new Object[] {portGroupName});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
		
    }

    public void fileRestoreAttach(String sourceVmIdentifier, String[] sourceVmdks, String destinationVmId, String backupName,
								  String fromAddress, String[] notificationAddresses, Boolean suppressEmail) {

	Method method = getMethod("fileRestoreAttach");
	try {
	    // suppressEmail is a boxed Boolean, so unlike the primitive flags elsewhere it can be
	    // null, and it is passed on as is.
	    generateCliForMethod(method, new Object[] {sourceVmIdentifier, sourceVmdks, destinationVmId, backupName, fromAddress, notificationAddresses, suppressEmail});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
		
    }

    public void fileRestoreCreate(String sourceVmId, String destinationVmId, Expiration expiration, String fromAddress,
								  String[] emailAddresses) {
	Method method = getMethod("fileRestoreCreate");
	try {
	    // The Expiration object goes into the array by reference. This method neither reads nor
	    // validates it.
	    generateCliForMethod(method, new Object[] {sourceVmId, destinationVmId, expiration, fromAddress, emailAddresses});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}			
    }

    public void fileRestoreDelete(String sourceVmIdentifier, String mountVmIdentifier, boolean force) {
	    Method method = getMethod("fileRestoreDelete");
	    try {
	        // The force flag is autoboxed and placed last, after the two identifiers.
	        generateCliForMethod(method, new Object[]{sourceVmIdentifier, mountVmIdentifier, force});
	    } catch (CliGeneratorException e) {
	        LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	    }
    }

    public void fileRestoreDeletePortGroup(String portGroupName) {
	Method method = getMethod("fileRestoreDeletePortGroup");
	try {
	    generateCliForMethod(method, new Object[] {portGroupName});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}			
    }

    public void fileRestoreDetach(String destinationVmId, String backupName) {
	Method method = getMethod("fileRestoreDetach");
	try {
	    generateCliForMethod(method, new Object[] {destinationVmId, backupName});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}
    }

    public void fileRestoreEmail(String fromAddress, String[] notificationAddresses, String destinationVmId, boolean limited) {
	Method method = getMethod("fileRestoreEmail");
	try {
	    // limited is autoboxed and placed after the address array and destinationVmId, in
	    // parameter order.
	    generateCliForMethod(method, new Object[] {fromAddress, notificationAddresses, destinationVmId, limited});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}	
    }

    public void fileRestoreList(String destinationVmId) {
	Method method = getMethod("fileRestoreList");
	try {
	    generateCliForMethod(method, new Object[] {destinationVmId});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    public void fileRestoreListPortGroup() {
	Method method = getMethod("fileRestoreListPortGroup");
	try {
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}	
    }

    public void fileRestoreStore(String destinationVmId, String filename, boolean limited) {
	Method method = getMethod("fileRestoreStore");
	try {
	    generateCliForMethod(method, new Object[] {destinationVmId, filename, limited});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    /**
     * Help requests generate nothing in this class.
     */
    public void help() {
		
    }

    /**
     * Returns null for any command string, so a caller expecting help text gets none from this
     * generator.
     */
    public String help(String command) {
		return null;
    }

    public void helpBackup() {
		
    }

    public void helpDiscover() {
    }

    public void helpFilerestore() {
		
    }

    public void helpServerCredential() {
		
    }

    public void helpStorageSystem() {
		
    }

    public void helpVCServer() {
		
    }

    public void helpVersion() {
		
    }

    public void helpNotification() {
		
    }

    public void serverCredentialDelete(String username) {
	Method method = getMethod("serverCredentialDelete");
	try {
	    generateCliForMethod(method, new Object[] {username});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}				
    }

    public void serverCredentialList() {
	Method method = getMethod("serverCredentialList");
	try {
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    /**
     * Takes no parameters, so the generated command carries no argument values from this call.
     */
    public void serverCredentialSet() {
	Method method = getMethod("serverCredentialSet");
	try {
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    /**
     * The global option setters are empty, so flags such as quiet or verbose are not stored and
     * cannot influence any generated command.
     */
    public void setHelp(boolean help) {
		
    }

    public void setNoPrompt(boolean noPrompt) {
		
    }

    public void setQuiet(boolean quiet) {
		
    }

    public void setServer(String server) {
		
    }

    public void setUser(boolean user) {
		
    }

    public void setVerbose(boolean verbose) {
		
    }

    public void storageSystemAdd(String name) {
	Method method = getMethod("storageSystemAdd");
	try {
	    generateCliForMethod(method, new Object[] {name});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    public void storageSystemDelete(String name) {
	Method method = getMethod("storageSystemDelete");
	try {
	    generateCliForMethod(method, new Object[] {name});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}	
    }

    public void storageSystemList() {
	Method method = getMethod("storageSystemList");
	try {
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    public void storageSystemModify(String name, String username) {
	Method method = getMethod("storageSystemModify");
	try {
	    // name and username go in as two elements in parameter order.
	    generateCliForMethod(method, new Object[] {name,username});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }

    public void vcServerList() {
	Method method = getMethod("vcServerList");
	try {
	    generateCliForMethod(method, new Object[] {});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}			
    }

    public void vcServerSet(String name, Integer port, boolean vcUser) {
	Method method = getMethod("vcServerSet");
	try {
	    // port is a boxed Integer and may be null. It is passed through without a default.
	    generateCliForMethod(method, new Object[] {name, port, vcUser});
	} catch (CliGeneratorException e) {
	    LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
	}		
    }
	
	public void helpAutosupport() {
		
	}

	public void getAutoSupportStatus() {
		Method method = getMethod("getAutoSupportStatus");
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}

	public void enableAutoSupport() {
		Method method = getMethod("enableAutoSupport");
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}

	public void disableAutoSupport() {
		Method method = getMethod("disableAutoSupport");
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}

	public void notificationList() {
		Method method = getMethod("notificationList");
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}

	public void notificationSet(String smtpServer, String fromAddress, String[] toAddress) {
		Method method = getMethod("notificationSet");
		try {
			// toAddress stays one array element holding all recipients.
			generateCliForMethod(method, new Object[] {smtpServer, fromAddress, toAddress});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}

	public void notificationTest() {
		Method method = getMethod("notificationTest");
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}

	/**
	 * The restore agent (vra) calls generate nothing: CliFacade has no such commands.
	 */
	public void vraList() {

	}

	public void vraSet(String name, Integer port) {

	}

	public void version() {
		// version uses the same pattern with an empty argument array.
		Method method = getMethod("version");
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR, new Object[] {method.getName(), e});
		}
	}
	
    /**
     * Has an empty body, so calling it after the command methods has no effect.
     */
    public void postProcess() {
		
    }

	public void restoreAgentList() {
		Method method = getMethod("restoreAgentList");
		// restoreAgentList looks up its method and generates with no arguments, logging on failure
		// like the others.
		try {
			generateCliForMethod(method, new Object[] {});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR,
					new Object[] {method.getName(), e});
		}		
	}

	public void restoreAgentSet(String url, RestoreAgentType type) {
		Method method = getMethod("restoreAgentSet");
		try {
			// type is a RestoreAgentType enum constant passed as the object itself; this method
			// does not turn it into a string.
			generateCliForMethod(method, new Object[] {url, type});
		} catch (CliGeneratorException e) {
			LOGGER.error(CommonMsgKey.CLI_GENERATION_ERROR,
					new Object[] {method.getName(), e});
		}		
	}
	
    // Looks up a CliFacade method by name; with overloads, the last match wins.
    protected Method getMethod(String methodName) {
		// getMethods returns every public method of CliFacade, including those inherited from
		// superinterfaces, in no guaranteed order. For an overloaded name, the method chosen can
		// therefore differ between runs or JVMs.
		Method[] methods = CliFacade.class.getMethods() ;
		
		// The lookup starts at null so that a name with no match yields null.
		Method method = null ;
		for ( Method current : methods ) {
			if ( current.getName().equals(methodName)) 
				method = current ;
		}
				
		// Null here means no CliFacade method had the given name, for example a misspelled literal
		// in a caller.
		return method;
	}
    
    @Override
    public String getCliCommand() {
		// The product name and a space go in front of the inherited command string. If super
		// returned "list", the result would be the product name, a space, then "list".
		return CliConstants.PRODUCT_NAME + CliConstants.SPACE + super.getCliCommand();
	}

}
