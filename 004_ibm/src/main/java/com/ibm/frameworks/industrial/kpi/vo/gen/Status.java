package com.ibm.frameworks.industrial.kpi.vo.gen;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML form of the status of a KPI service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "statusType", propOrder = { "enabled", "disabledReason" })
@XmlRootElement(name = "status")
public class Status implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean enabled;
    public ApiErrorMessage disabledReason;
}
