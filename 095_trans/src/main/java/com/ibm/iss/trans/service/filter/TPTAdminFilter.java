package com.ibm.iss.trans.service.filter;

import com.ibm.iss.trans.common.UserTokenMapper;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Filter checking for CSRF token
 * 
 */
public class TPTAdminFilter implements Filter {
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
    
    /**
     * Both this filter and TPTAdminSessionListener take their mapper from
     * UserTokenMapper.getInstance(). The listener's addUser is what links a token to a user.
     */
    UserTokenMapper mapper = UserTokenMapper.getInstance();
    
    // The CSRF header we expect
    String CSRF_TOKEN = "X-CSRF-Token";
    
    // Empty constructor
    public TPTAdminFilter() {
    }
    
    public void init(FilterConfig filterConfig) throws ServletException {
    }
    
    /**
     * A request is passed on only when its X-CSRF-Token header names a token that the mapper links
     * to the authenticated user. Any other request, including one without the header, stops here
     * with 401.
     */
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain filterChain)
    throws IOException, ServletException {
        
        HttpServletRequest request = (HttpServletRequest) req;
        // Token from the header
        String tokenValue = request.getHeader(CSRF_TOKEN);
        // User from the session
        String userId = request.getUserPrincipal() == null ? null : request.getUserPrincipal().getName();
        // If there is a token and it corresponds with this user, the request
        // is valid
        if (null != tokenValue && null != userId && userId.equals(mapper.getUser(tokenValue))) {
            filterChain.doFilter(req, res);
            // Otherwise reject with a 401 status
        } else {
            HttpServletResponse response = (HttpServletResponse) res;
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        }
        
    }
    
    public void destroy() {
    }
}
