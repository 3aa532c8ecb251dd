/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ibm.iss.trans.vap.service.updates;

public class VehicleUpdateResource {

}
