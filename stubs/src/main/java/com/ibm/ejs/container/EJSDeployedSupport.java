// Stand-in for the application server's EJB container EJSDeployedSupport: the state of one call through a generated local wrapper.
package com.ibm.ejs.container;

import javax.ejb.EJBException;

public class EJSDeployedSupport {

    private Exception checkedException;

    public EJSDeployedSupport() {
    }

    /** Records an unexpected failure of the call and throws it to the caller as an EJBException. */
    public void setUncheckedLocalException(Throwable failure) {
        if (failure instanceof EJBException) {
            throw (EJBException) failure;
        }
        EJBException e = failure instanceof Exception ? new EJBException((Exception) failure)
                : new EJBException(String.valueOf(failure));
        if (!(failure instanceof Exception)) {
            e.initCause(failure);
        }
        throw e;
    }

    /** Records an application exception, which the wrapper rethrows itself. */
    public void setCheckedException(Exception exception) {
        this.checkedException = exception;
    }

    public Exception getCheckedException() {
        return checkedException;
    }
}
