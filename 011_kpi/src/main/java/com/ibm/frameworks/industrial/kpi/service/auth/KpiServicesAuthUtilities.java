/*
 * Reads the first public WSCredential of the current WebSphere run-as subject. From it, one method
 * returns the security name and the other returns the credential token encoded as Base64. Both
 * public methods catch every exception and return null. So null covers several cases: no subject,
 * an empty credential set, a missing token, or a WebSphere security error.
 */
package com.ibm.frameworks.industrial.kpi.service.auth;

import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.cred.WSCredential;
import com.ibm.ws.webservices.engine.encoding.Base64;

import java.util.Set;

import javax.security.auth.Subject;

public class KpiServicesAuthUtilities {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  public KpiServicesAuthUtilities() {
  }

  /**
   * This method returns the Base64-encoded ltpa token of the run-as credential
   */
  public static String getSecurityToken() {
    byte token[] = null;
    try {
      WSCredential credential = getCredential();
      if (credential == null) {
        return null;
      }

      String user = credential.getSecurityName();

      // A run-as identity named UNAUTHENTICATED, in any letter case, yields null instead of a
      // token.
      if (user.equalsIgnoreCase("UNAUTHENTICATED")) {
        return null;
      }

      token = credential.getCredentialToken();
      if (token == null) {
        return null;
      }

      String ltpaToken = Base64.encode(token);
      return ltpaToken;
    } catch (Exception e) {
      // Also catches the NoSuchElementException thrown by getCredential when the subject has no
      // WSCredential.
      return null;
    }
  }

  /**
   * This method returns user name
   */
  public static String getUserName() {
    try {
      WSCredential credential = getCredential();
      if (credential == null) {
        return null;
      }

      // Unlike getSecurityToken, no UNAUTHENTICATED check is made here, so that name can be
      // returned.
      return credential.getSecurityName();
    } catch (Exception e) {
      return null;
    }
  }

  private static WSCredential getCredential() throws WSSecurityException {

    Subject subject = WSSubject.getRunAsSubject();
    if (subject != null) {
      @SuppressWarnings("unchecked")
      Set<WSCredential> wsCredentials = subject.getPublicCredentials(WSCredential.class);
      // Takes whichever credential the set's iterator yields first, and throws if the set is
      // empty.
      return wsCredentials.iterator().next();
    }

    return null;
  }
}
