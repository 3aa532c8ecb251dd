package com.ibm.gs.util.dto;

/**
 * The result of the delete of one instance.
 */
public class DeleteResponse extends LifeCycleResponse {
}
