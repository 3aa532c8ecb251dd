// Stand-in for the RDF store client library: its target authentication handler, HttpClient's default one.
package com.ibm.team.jfs.app.http.client.internal.auth;

import org.apache.http.impl.client.DefaultTargetAuthenticationHandler;

@SuppressWarnings("deprecation")
public class JazzTargetAuthenticationHandler extends DefaultTargetAuthenticationHandler {
}
