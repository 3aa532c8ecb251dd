/*
 * Holds the answer to a current-data query: the OPC data values read for one property of one
 * instance, plus an integer return code. Every field is set through a constructor or a setter. The
 * getters return the stored references, including the value array itself.
 */
package com.ibm.gs.util.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;

public class CurrentDataResponse
{

    private static final long serialVersionUID = 1L;

    private IOPCDataValue[] currentValue;

    private String instanceURI = null;

    private String property = null;

    /**
     * Neither constructor sets this, so it stays 0 until setReturnCode is called.
     */
    private int returnCode;

    public CurrentDataResponse() {
    }

    public CurrentDataResponse(String instanceURI, String property, IOPCDataValue[] currentValue) {
        this.currentValue = currentValue;
        this.instanceURI = instanceURI;
        this.property = property;
    }

    public IOPCDataValue[] getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(IOPCDataValue[] currentValue) {
        this.currentValue = currentValue;
    }
    
    public String getInstanceURI() {
        return instanceURI;
    }

    public void setInstanceURI(String instanceURI) {
        this.instanceURI = instanceURI;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

}
