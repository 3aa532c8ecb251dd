// Stands for the original server's generated home bean of IICSchedulerBean, which its generated local home wrapper
// (EJSLocalStatelessIICSchedulerHome_74d3ceca) calls; compile-only: under this host the EJB container is the host's
// own and serves the bean's home itself, so no instance of this class is created.
package com.ibm.iss.iic.scheduler;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

public class EJSStatelessIICSchedulerHomeBean_74d3ceca {

    public IICSchedulerLocal create_Local() throws CreateException {
        throw new CreateException("IICScheduler is served by the host's EJB container; look up its home through JNDI");
    }

    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("A stateless session bean has no primary key");
    }
}
