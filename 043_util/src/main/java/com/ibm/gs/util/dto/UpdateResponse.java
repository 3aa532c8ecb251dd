package com.ibm.gs.util.dto;

/**
 * The result of the update of one instance.
 */
public class UpdateResponse extends LifeCycleResponse {
}
