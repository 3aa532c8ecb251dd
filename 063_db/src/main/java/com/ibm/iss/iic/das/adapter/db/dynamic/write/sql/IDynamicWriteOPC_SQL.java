/*
 * Contract for a writer that stores a point's measurement values through configured SQL, reports
 * whether it handles several measurements at once, and accepts warning texts about that SQL.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.write.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.common.WriteDataDto;
import com.ibm.iss.iic.das.adapter.db.util.DBTableColumnType;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface IDynamicWriteOPC_SQL {

	public abstract boolean writeOPCData(String poiAddress, List<WriteDataDto> originalMeasureList, Map<String,DBTableColumnType> columnList )
			throws SQLException, ServiceFault;

	public abstract boolean isMultipleMeasurements();

	public abstract void addInvalidSQLWarning(String warningMsg);

}
