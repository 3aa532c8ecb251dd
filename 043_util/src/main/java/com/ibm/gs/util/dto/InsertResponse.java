package com.ibm.gs.util.dto;

/**
 * The result of the insert of one instance.
 */
public class InsertResponse extends LifeCycleResponse {
}
