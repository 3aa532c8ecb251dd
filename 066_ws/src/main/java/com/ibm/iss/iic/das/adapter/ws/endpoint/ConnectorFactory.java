package com.ibm.iss.iic.das.adapter.ws.endpoint;

import com.ibm.websphere.wssecurity.callbackhandler.UNTGenerateCallbackHandler;
import com.ibm.websphere.wssecurity.wssapi.WSSException;
import com.ibm.websphere.wssecurity.wssapi.WSSFactory;
import com.ibm.websphere.wssecurity.wssapi.WSSGenerationContext;
import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;
import com.ibm.websphere.wssecurity.wssapi.token.UsernameToken;

import java.net.MalformedURLException;
import java.util.Map;

import javax.xml.rpc.ServiceException;
import javax.xml.ws.BindingProvider;

import mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapter;
import mirotec.iifmahsdaadapter.binding3.IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService;
import mirotec.iifmatsdaadapter.binding4.IIFMATSDAAdapter;
import mirotec.iifmatsdaadapter.binding4.IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService;

/**
 * This class is used to create a Proxy to the DAConnector or HDAConnector web services.
 */
public class ConnectorFactory
{

    /**
     * Created lazily on the first call to getConnectorFactory.
     */
    private static ConnectorFactory factory = null;

    private ConnectorFactory()
    {
    }

    /**
     * Creates a singleton ConnectorFactory instance. ConnectorFactory has no state so a single instance can be used
     * across threads.
     */
    public static ConnectorFactory getConnectorFactory()
    {
        if ( factory == null )
        {
            factory = new ConnectorFactory();
        }

        return factory;
    }

    /**
     * Get the proxy for the DAConnector web service.
     * @param endpointURL the endpoint of the DAConnector
     * @throws MalformedURLException
     * @throws ServiceException
     */
    public IIFMATSDAAdapter createConnectorProxy(final String endpointURL)
            throws MalformedURLException, ServiceException
    {
        final IIFMATSDAAdapter port = new IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService()
                .getIIFMATSDAAdapterExport1IIFMATSDAAdapterHttpPort();
        final BindingProvider provider = (BindingProvider) port;
        // This is the standard JAX-WS endpoint address property. It overrides the address compiled
        // into the generated service, so one set of client stubs can reach whichever connector the
        // URL names.
        provider.getRequestContext().put("javax.xml.ws.service.endpoint.address", endpointURL);
        return port;
    }

    /**
     * Get the proxy for the HDAConnector web service.
     * @param endpointURL the endpoint of the HDAConnector
     * @throws MalformedURLException
     * @throws ServiceException
     */
    public IIFMAHSDAAdapter createHSDAConnectorProxy(final String endpointURL)
            throws MalformedURLException, ServiceException
    {
        final IIFMAHSDAAdapter port = new IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService()
                .getIIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpPort();
        final BindingProvider provider = (BindingProvider) port;
        provider.getRequestContext().put("javax.xml.ws.service.endpoint.address", endpointURL);
        return port;
    }

    
    /**
     * Creates a new proxy. The web services proxy uses a combination of the WS-Security WSS libraries
     * and the JAXWS binding providers to get the user and password into the SOAP header.
     * Without credentials a plain proxy is returned.
     *  Currently only user tokens can be inserted into the header
     * @throws WSSException 
     * @throws MalformedURLException 
     * @throws ServiceException 
     */
    public IIFMATSDAAdapter createConnectorProxy(final String hdaconnectorServiceEndpoint,
            final String username, final String pass) throws WSSException, MalformedURLException, ServiceException
    {
        // Credentials are treated as absent only when each value is null, empty or
        // whitespace. In that case a plain proxy with no security header is returned.
        if ((username == null || username.trim().equals("")) && (pass == null || pass.trim().equals("")))
        {
            return createConnectorProxy(hdaconnectorServiceEndpoint);
        }

        final IIFMATSDAAdapter port = new IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService()
                .getIIFMATSDAAdapterExport1IIFMATSDAAdapterHttpPort();
        final BindingProvider provider = (BindingProvider) port;
        // The token is written into this same request context, so every call made through the
        // returned port carries it.
        final Map<String, Object> requestContext = provider.getRequestContext();
        requestContext.put("javax.xml.ws.service.endpoint.address", hdaconnectorServiceEndpoint);

        // insert the user token into the header. 
        applyUserToken(requestContext, username, pass);

        return port;
    }

    /**
     * Attaches a WS-Security UsernameToken built from the given name and password to the request
     * context. The two true flags ask the handler to add a nonce and a creation timestamp.
     */
    private void applyUserToken(Map<String, Object> requestContext, final String username, final String pass)
            throws WSSException
    {

        // use the API provided by WSS
        final WSSFactory wssfactory = WSSFactory.getInstance();
        final WSSGenerationContext generationContext = wssfactory.newWSSGenerationContext();
        final UNTGenerateCallbackHandler untCallback = new UNTGenerateCallbackHandler(username,
                pass, true, true);
        final SecurityToken unt = wssfactory.newSecurityToken(UsernameToken.class, untCallback);

        // add the token to the generation context.
        generationContext.add(unt);

        // process the token and initialize the context to include the token
        generationContext.process(requestContext);
    }
    
    /**
     * Creates a new proxy. The web services proxy uses a combination of the WS-Security WSS libraries
     * and the JAXWS binding providers to get the user and password into the SOAP header.
     * Without credentials a plain proxy is returned.
     *  Currently only user tokens can be inserted into the header
     * @throws WSSException 
     * @throws MalformedURLException 
     * @throws ServiceException 
     */
    public IIFMAHSDAAdapter createHSDAConnectorProxy(final String daconnectorServiceEndpoint,
            final String username, final String pass) throws WSSException, MalformedURLException, ServiceException
    {
        if ((username == null || username.trim().equals("")) && (pass == null || pass.trim().equals("")))
        {
            return createHSDAConnectorProxy(daconnectorServiceEndpoint);
        }

        final IIFMAHSDAAdapter port = new IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService()
                .getIIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpPort();
        final BindingProvider provider = (BindingProvider) port;
        final Map<String, Object> requestContext = provider.getRequestContext();
        requestContext.put("javax.xml.ws.service.endpoint.address", daconnectorServiceEndpoint);

        // insert the user token into the header. 
        applyUserToken(requestContext, username, pass);

        return port;
    }


    // Write credentials take precedence; falls back to the read credentials when they are absent.
    public IIFMATSDAAdapter createConnectorProxy(String hdaconnectorServiceEndpoint,
            String username, String pass, String writeUsername, String writePassword)
            throws MalformedURLException, WSSException, ServiceException
    {
        IIFMATSDAAdapter adapter = null;
        // Falls back to the read pair only when each write value is null or blank. For
        // example, writeUsername "op" with writePassword "" still selects the write pair. If the
        // read pair is also blank, the result is a plain proxy.
        if ((writeUsername == null || writeUsername.trim().equals(""))
                && (writePassword == null || writePassword.trim().equals("")))
        {
            adapter = createConnectorProxy(hdaconnectorServiceEndpoint, username, pass);
        }
        else
        {
            adapter = createConnectorProxy(hdaconnectorServiceEndpoint, writeUsername, writePassword);
        }

        return adapter;
    }
    
    
    // Write credentials take precedence; falls back to the read credentials when they are absent.
    public IIFMAHSDAAdapter createHSDAConnectorProxy(String daconnectorServiceEndpoint,
            String username, String pass, String writeUsername, String writePassword)
            throws MalformedURLException, WSSException, ServiceException
    {
        IIFMAHSDAAdapter adapter = null;
        // The same selection as the DAConnector variant: the write pair wins unless both of its
        // values are null or blank.
        if ((writeUsername == null || writeUsername.trim().equals(""))
                && (writePassword == null || writePassword.trim().equals("")))
        {
            adapter = createHSDAConnectorProxy(daconnectorServiceEndpoint, username, pass);
        }
        else
        {
            adapter = createHSDAConnectorProxy(daconnectorServiceEndpoint, writeUsername, writePassword);
        }

        return adapter;
    }


}
