/*
 * Stores application-wide settings as one Credential whose password is a JAXB XML document of the
 * nested configuration objects. Each getPassword call runs marshall, which serializes the current
 * fields to formatted XML and stores it through setPassword before the base getter returns it. The
 * Credential constructor reverses this: it adopts the given key, unmarshals the password into a
 * temporary instance and copies every field across. Both directions build their JAXBContext from
 * the same class list, so the two stay aligned.
 */
package com.soltevo.smvi.data.configuration;

import com.soltevo.common.credentials.Credential;
import com.soltevo.common.credentials.CredentialKey;
import com.soltevo.common.logging.NALogger;
import com.soltevo.smvi.CommonMsgKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the private fields directly rather than calling getters
 * such as the overridden getPassword.
 */
@XmlType
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.FIELD)
public class GlobalConfiguration extends Credential implements Serializable {

    /**
     * Used to log JAXB failures and to supply the message text of the IOException thrown in their
     * place.
     */
    private static final NALogger LOGGER = NALogger.getLogger(GlobalConfiguration.class);
    private static final long serialVersionUID = -5772640500001775372L;
    /**
     * Shared by marshall and unmarshall so both directions bind the same set of classes.
     */
    private static final Class<?>[] CONFIGURATION_CLASSES = {
        GlobalConfiguration.class,
        EmailConfiguration.class,
        AsupConfiguration.class,
        ServerConfiguration.class,
        VRAConfiguration.class,
        UrlConfiguration.class
    };

    
    /**
     * Becomes the single-element key set by the no-argument constructor, so every freshly built
     * configuration is stored under it.
     */
    public static final String GLOBAL_CONFIGURATION_CREDENTIAL_KEY = "global.configuration";
    /**
     * Same text as the key constant, but it is a separate constant, so changing one does not
     * change the other.
     */
    public static final String GLOBAL_CONFIGURATION_TYPE = "global.configuration";
    
    @XmlElement
    private EmailConfiguration emailConfiguration;
    
    /**
     * With no explicit name, the XML element name comes from the field name, so renaming a field
     * stops stored payloads from reading back into it.
     */
    @XmlElement
    private ServerConfiguration virtualCenterConfiguration;
    
    @XmlElement
    private VRAConfiguration vraConfiguration;
    
    /**
     * Two fields share the VRAConfiguration type and are told apart in the XML only by their
     * element names.
     */
    @XmlElement
    private VRAConfiguration defaultVRAConfiguration;
    
    @XmlElement
    private AsupConfiguration asupConfiguration;
    
    @XmlElement
    private UrlConfiguration windowsRestoreAgentInstallerUrl;
    
    @XmlElement
    private UrlConfiguration linuxRestoreAgentInstallerUrl;
    
    @XmlElement
    private IntegerConfiguration maximumBackupsPerFileRestoreSession;
    
    @XmlElement
    private IntegerConfiguration defaultFileRestoreSessionExpiry;
    
    

    /**
     * JAXB also uses this no-argument constructor to create the temporary instance during
     * unmarshalling.
     */
    public GlobalConfiguration() {
        setKey(new CredentialKey(new String[] {GLOBAL_CONFIGURATION_CREDENTIAL_KEY}));
    }

    public GlobalConfiguration(EmailConfiguration emailConfiguration) {
        this();
        setEmailConfiguration(emailConfiguration);
    }

    /**
     * Keeps the caller's key rather than forcing the global key, then fills the fields from the
     * password XML. Elements missing from the XML leave their fields null.
     */
    public GlobalConfiguration(Credential credential) throws IOException {
        setKey(credential.getKey());
        unmarshall(credential.getPassword());
    }
    
    public EmailConfiguration getEmailConfiguration() {
        return emailConfiguration;
    }

    public void setEmailConfiguration(EmailConfiguration emailConfiguration) {
        this.emailConfiguration = emailConfiguration;
    }

    public ServerConfiguration getVirtualCenterConfiguration() {
        return virtualCenterConfiguration;
    }

    public void setVirtualCenterConfiguration(ServerConfiguration virtualCenterConfiguration) {
        this.virtualCenterConfiguration = virtualCenterConfiguration;
    }

    public VRAConfiguration getVraConfiguration() {
        return vraConfiguration;
    }

    public void setVraConfiguration(VRAConfiguration vraConfiguration) {
        this.vraConfiguration = vraConfiguration;
    }

    public VRAConfiguration getDefaultVRAConfiguration() {
        return defaultVRAConfiguration;
    }

    public void setDefaultVRAConfiguration(VRAConfiguration defaultVRAConfiguration) {
        this.defaultVRAConfiguration = defaultVRAConfiguration;
    }

    public AsupConfiguration getAsupConfiguration() {
        return asupConfiguration;
    }

    public void setAsupConfiguration(AsupConfiguration asupConfiguration) {
        this.asupConfiguration = asupConfiguration;
    }
    
    public UrlConfiguration getWindowsRestoreAgentInstallerUrl() {
        return windowsRestoreAgentInstallerUrl;
    }

    public void setWindowsRestoreAgentInstallerUrl(UrlConfiguration windowsRestoreAgentInstallerUrl) {
        this.windowsRestoreAgentInstallerUrl = windowsRestoreAgentInstallerUrl;
    }

    public UrlConfiguration getLinuxRestoreAgentInstallerUrl() {
        return linuxRestoreAgentInstallerUrl;
    }

    public void setLinuxRestoreAgentInstallerUrl(UrlConfiguration linuxRestoreAgentInstallerUrl) {
        this.linuxRestoreAgentInstallerUrl = linuxRestoreAgentInstallerUrl;
    }
    
    public IntegerConfiguration getMaximumBackupsPerFileRestoreSession() {
        return maximumBackupsPerFileRestoreSession;
    }

    public void setMaximumBackupsPerFileRestoreSession(IntegerConfiguration maximumBackupsPerFileRestoreSession) {
        this.maximumBackupsPerFileRestoreSession = maximumBackupsPerFileRestoreSession;
    }
    
    public IntegerConfiguration getDefaultFileRestoreSessionExpiry() {
        return defaultFileRestoreSessionExpiry;
    }

    public void setDefaultFileRestoreSessionExpiry(IntegerConfiguration defaultFileRestoreSessionExpiry) {
        this.defaultFileRestoreSessionExpiry = defaultFileRestoreSessionExpiry;
    }

    /**
     * The override cannot declare IOException, so a serialization failure escapes as an unchecked
     * RuntimeException.
     */
    @Override
    public String getPassword() {
        try {
            marshall();
            return super.getPassword();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new JAXBContext on each call and overwrites the stored password with the fresh XML.
     */
    private void marshall() throws IOException {
        try {
            JAXBContext context = JAXBContext.newInstance(CONFIGURATION_CLASSES);
            Marshaller marshaller = context.createMarshaller();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.marshal(this, outputStream);
            // toString decodes with the platform default charset, matching getBytes() in
            // unmarshall on the same JVM.
            setPassword(outputStream.toString());
        } catch (JAXBException e) {
            // LOGGER.error returns the formatted message, which becomes the exception text.
            IOException ex = new IOException(LOGGER.error(CommonMsgKey.GLOBAL_CONFIGURATION_ERROR_WRITING, e, new Object[] {e.getLocalizedMessage()}));
            // Chains the JAXB exception as the cause so its stack trace is kept.
            ex.initCause(e);
            throw ex;
        }
    }
    
    private void unmarshall(String input) throws IOException {
        try {
            JAXBContext context = JAXBContext.newInstance(CONFIGURATION_CLASSES);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // A null input throws NullPointerException here, outside the JAXB catch.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(input.getBytes());
            // The XML root must unmarshal to a GlobalConfiguration, or the cast throws
            // ClassCastException, which this method does not catch.
            GlobalConfiguration configuration = (GlobalConfiguration)  unmarshaller.unmarshal(inputStream);

            // Unmarshalling builds a separate object, so each field is copied by hand, and any new
            // field must also be added to this list.
            setEmailConfiguration(configuration.getEmailConfiguration());
            setAsupConfiguration(configuration.getAsupConfiguration());
            setVirtualCenterConfiguration(configuration.getVirtualCenterConfiguration());
            setDefaultVRAConfiguration(configuration.getDefaultVRAConfiguration());
            setVraConfiguration(configuration.getVraConfiguration());
            setWindowsRestoreAgentInstallerUrl(configuration.getWindowsRestoreAgentInstallerUrl());
            setLinuxRestoreAgentInstallerUrl(configuration.getLinuxRestoreAgentInstallerUrl());
            setMaximumBackupsPerFileRestoreSession(configuration.getMaximumBackupsPerFileRestoreSession());
            setDefaultFileRestoreSessionExpiry(configuration.getDefaultFileRestoreSessionExpiry());
            
        } catch (JAXBException e) {
            // The message includes the raw input XML along with the JAXB error text.
            IOException ex = new IOException(LOGGER.error(CommonMsgKey.GLOBAL_CONFIGURATION_ERROR_READING, e, new Object[] {input, e.getLocalizedMessage()}));
            ex.initCause(e);
            throw ex;
        }
    }
}
