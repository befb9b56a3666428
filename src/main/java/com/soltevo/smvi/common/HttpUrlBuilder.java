/*
 * Turns a host or URL string into an http or https URL string, adding a default scheme when none
 * is given. It then swaps the scheme according to the secure flag while keeping the host, port and
 * path.
 */
package com.soltevo.smvi.common;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUrlBuilder
{
    private String url;
    private boolean secure;
    private String defaultProtocol = PROTOCOL_HTTP;
    
    private static final String PROTOCOL_HTTP = "http";
    private static final String PROTOCOL_HTTPS = "https";
    
    public HttpUrlBuilder( String url )
    {
        this.url = url;
    }
    
    public String build() throws MalformedURLException
    {
        
        URL result = new URL( ensureProtocol( this.url ) );
        return new URL( getDesiredProtocol(), result.getHost(), result.getPort(), result.getFile() ).toString();
    }

    public boolean isSecure()
    {
        return secure;
    }

    public void setSecure( boolean secure )
    {
        this.secure = secure;
    }
    
    public HttpUrlBuilder secure( boolean secure )
    {
        setSecure( secure );
        return this;
    }

    public String getDefaultProtocol()
    {
        return defaultProtocol;
    }
    
    /**
     * Throws NullPointerException on a null url.
     */
    private String ensureProtocol( String url )
    {
        if ( !url.contains( "://" ) )
            return getDefaultProtocol() + "://" + url;
    
        return url;
    }

    private String getDesiredProtocol()
    {
        return ( isSecure() ? PROTOCOL_HTTPS : PROTOCOL_HTTP );
    }
}
