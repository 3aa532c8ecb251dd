package com.ibm.iss.trans.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pairs each HTTP session with the token its requests must carry in the X-CSRF-Token header, and
 * with the user signed in on it. The token of a session is the session's id, which the page that
 * the session belongs to can send back and a page of another site cannot read (the
 * double-submit form of the check).
 */
public class UserTokenMapper {

    private static final UserTokenMapper INSTANCE = new UserTokenMapper();

    /** session id -> token */
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** token -> user */
    private final Map<String, String> users = new ConcurrentHashMap<String, String>();

    private UserTokenMapper() {
    }

    public static UserTokenMapper getInstance() {
        return INSTANCE;
    }

    /** Gives the session its token, unless it has one already. */
    public void addToken(String sessionId) {
        if (!tokens.containsKey(sessionId)) {
            tokens.put(sessionId, sessionId);
        }
    }

    /** Ties the session's token to the user; the session gets its token first if it has none. */
    public void addUser(String sessionId, String user) {
        addToken(sessionId);
        users.put(tokens.get(sessionId), user);
    }

    /** The user tied to the token, or null when the token is unknown or has no user yet. */
    public String getUser(String token) {
        return users.get(token);
    }

    /** Forgets the session's token and its user. */
    public void removePair(String sessionId) {
        String token = tokens.remove(sessionId);
        if (token != null) {
            users.remove(token);
        }
    }
}
