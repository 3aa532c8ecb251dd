// Stand-in for the application server's data-source DuplicateKeyException: an SQLException for an insert that breaks a unique key.
package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

public class DuplicateKeyException extends SQLException {

    private static final long serialVersionUID = 1L;

    public DuplicateKeyException(String reason, String sqlState, int vendorCode) {
        super(reason, sqlState, vendorCode);
    }

    public DuplicateKeyException(SQLException cause) {
        super(cause.getMessage(), cause.getSQLState(), cause.getErrorCode(), cause);
    }
}
