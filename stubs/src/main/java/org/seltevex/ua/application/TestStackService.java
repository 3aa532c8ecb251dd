// Stand-in for the OPC UA stack's TestStackService: the stack self-test service set; the suite only registers it, so it handles no request.
package org.seltevex.ua.application;

public class TestStackService {
}
