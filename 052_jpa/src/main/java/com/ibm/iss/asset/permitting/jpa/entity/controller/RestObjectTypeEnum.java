/*
 * Four constants with ordinals zero through three, in declaration order.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

public enum RestObjectTypeEnum
{
  ZERO, ONE, TWO, THREE;
}
