/*
 * Two status values whose ordinals are INACTIVE 0 and ACTIVE 1.
 */
package com.ibm.iss.asset.permitting.jpa.entity.controller;

public enum ValueStatusEnum {
    INACTIVE, ACTIVE
}
