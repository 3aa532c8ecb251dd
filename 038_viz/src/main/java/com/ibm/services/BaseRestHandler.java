package com.ibm.services;

/**
 * Base of the services' handlers that answer with JSON built from their workers' responses.
 */
public class BaseRestHandler {
}
