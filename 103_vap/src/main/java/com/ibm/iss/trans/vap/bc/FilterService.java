/*
 * Stateless session bean that answers the filter-content request by passing it to one FilterDAO.
 * It pushes the injected data source into that DAO and returns the DAO's list of Filter objects
 * unchanged. The entry trace is written only when tracing is enabled, and the exit trace sits in a
 * finally block.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.Filter;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.dao.FilterDAO;

import java.sql.SQLException;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

@Stateless
public class FilterService implements FilterServiceLocal {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();

  @Resource(name = "trans_HS", mappedName = "jdbc/trans_HS")
  private DataSource dataSource;

  /**
   * Held per bean instance and reused across calls, so the data source is set on it again at the
   * start of every request.
   */
  private FilterDAO dao = new FilterDAO();

  @Override
  public List<Filter> getLineServicesForFilter() throws ISSException, SQLException {
    boolean isTraceEnabled = logger.isTraceEnabled();
    final String methodName = "getLineServicesForFilter";

    try {
      if (isTraceEnabled) {
        logger.traceEntry(this, methodName);
      }
      dao.setDatasource(dataSource);

      List<Filter> filter = dao.getContentForFilter();

      return filter;
    } finally {
      logger.traceExit(this, methodName);
    }
  }
}
