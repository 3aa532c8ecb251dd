package com.ibm.ioc.security;

import com.ibm.ioc.rest.NotFoundException;

import java.security.Principal;

/**
 * The profiles of the signed-in users. The portal's profile store is not part of this program, so
 * no user has a profile: every lookup answers NotFoundException, and callers fall back to what the
 * request itself says (such as the browser's time zone).
 */
public class UserDataService {

    private static final UserDataService SINGLETON = new UserDataService();

    protected UserDataService() {
    }

    public static UserDataService singleton() {
        return SINGLETON;
    }

    public User get(Principal principal) throws NotFoundException {
        throw new NotFoundException("No profile for " + (principal == null ? "an anonymous caller" : principal.getName()));
    }
}
