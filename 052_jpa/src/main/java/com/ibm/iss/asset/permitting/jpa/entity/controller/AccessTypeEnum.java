/*
 * Access levels set on each RestObject; objects left at ACCESS_NONE are filtered out.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

public enum AccessTypeEnum
{
  ACCESS_NONE, ACCESS_READ_ONLY, ACCESS_READ_WRITE;
}
