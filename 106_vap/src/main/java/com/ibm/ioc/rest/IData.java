package com.ibm.ioc.rest;

/**
 * A data item a REST data service returns; each service's items are of its own type.
 */
public interface IData {
}
