/*
 * Remote EJB view of the template service; the factory in this package looks it up under
 * java:comp/env plus this interface's canonical name, then narrows it to KpiTemplateService.
 */
package com.ibm.frameworks.industrial.kpi.template.service.ejb;

import com.ibm.frameworks.industrial.kpi.template.service.api.KpiTemplateService;

import javax.ejb.Remote;

/**
 * Exposes the inherited KpiTemplateService methods to remote callers.
 */
@Remote
public interface KpiTemplateServiceRemote extends KpiTemplateService {
    public static final String COPYRIGHT =
        "\n" + "\n" + "Licensed Materials - Property of Example Vendor\n" +
        "\n" + "Example Vendor Integrated Information Core PID 5724-Y59IB\n" +
        "\n" + "(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n" +
        "\n" + "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Vendor Corp.\n" + "\n";
}
