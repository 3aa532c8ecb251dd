// Stand-in for the application server's EJB container as its generated local wrappers see it; under this host the EJB container is the host's own, which makes its own proxies, so no bean instance is handed out here.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSContainer {

    public EJSContainer() {
    }

    public EJSDeployedSupport getEJSDeployedSupport(EJSLocalWrapper wrapper) {
        return new EJSDeployedSupport();
    }

    /** Whether authorization needs the call's arguments: no authorization provider takes them here. */
    public boolean doesJaccNeedsEJBArguments(EJSLocalWrapper wrapper) {
        return false;
    }

    /** The bean instance for the call. The host's EJB container serves the beans, so there is none here. */
    public Object preInvoke(EJSLocalWrapper wrapper, int methodId, EJSDeployedSupport support, Object[] args)
            throws RemoteException {
        throw new RemoteException("Bean " + wrapper.getClass().getName()
                + " is served by the host's EJB container; look it up through JNDI instead");
    }

    public void postInvoke(EJSLocalWrapper wrapper, int methodId, EJSDeployedSupport support) throws RemoteException {
    }

    public void putEJSDeployedSupport(EJSDeployedSupport support) {
    }
}
