/*
 * Keeps the UserTokenMapper in step with the HTTP session lifecycle: sessionCreated adds a token
 * under the new session id, requestInitialized links that id to the authenticated user's name, and
 * sessionDestroyed drops the pair. The container drives these calls, so a session is created
 * before any request uses it, and its pair is removed when it ends.
 */
package com.ibm.iss.trans.service.filter;

import com.ibm.iss.trans.common.UserTokenMapper;

import java.security.Principal;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class TPTAdminSessionListener implements HttpSessionListener,
        ServletRequestListener {
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
    
    UserTokenMapper mapper = UserTokenMapper.getInstance();
    
    @Override
    public void sessionCreated(HttpSessionEvent event) {
        // Add a new user token
        String sessionId = event.getSession().getId();
        mapper.addToken(sessionId);
    }
    
    @Override
    public void requestInitialized(ServletRequestEvent event) {
        // associate this user token with the requesting user
        Principal userPrinciple = ((HttpServletRequest) event
                .getServletRequest()).getUserPrincipal();
        // getSession() with no argument creates a session when the request has none, so even
        // anonymous requests end up with a session id here.
        String sessionId = ((HttpServletRequest) event.getServletRequest())
                .getSession().getId();
        // Null or empty names are skipped, which leaves the token unassigned until an
        // authenticated request arrives on that session.
        if (userPrinciple != null && userPrinciple.getName() != null
                && !userPrinciple.getName().equals("")) {
            mapper.addUser(sessionId, userPrinciple.getName());
        }
    }
    
    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
        // remove this user from the token mapping
        String sessionId = event.getSession().getId();
        mapper.removePair(sessionId);
    }
    
    @Override
    public void requestDestroyed(ServletRequestEvent event) {
        // nothing to do here
    }
}
