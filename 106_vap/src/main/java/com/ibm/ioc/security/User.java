package com.ibm.ioc.security;

/**
 * A user's profile: the settings the user has chosen.
 */
public class User {

    /** The user's time zone (an id such as "Europe/Paris" or an offset), or null. */
    public String timeZone;
}
