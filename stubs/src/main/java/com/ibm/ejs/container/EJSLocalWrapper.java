// Stand-in for the application server's EJB container EJSLocalWrapper: the base of its generated local wrappers (a local EJB object handing calls to the container).
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class EJSLocalWrapper implements EJBLocalObject {

    protected EJSContainer container = new EJSContainer();

    public EJSLocalWrapper() {
    }

    public EJBLocalHome getEJBLocalHome() throws EJBException {
        throw new EJBException("No local home: the host's EJB container serves this bean");
    }

    public Object getPrimaryKey() throws EJBException {
        throw new EJBException("A session bean has no primary key");
    }

    public void remove() throws EJBException {
        // a stateless session object holds no state to remove
    }

    public boolean isIdentical(EJBLocalObject other) throws EJBException {
        return other == this;
    }
}
