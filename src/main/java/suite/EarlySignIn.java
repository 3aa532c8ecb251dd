package suite;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Base64;

import javax.servlet.ServletException;

import org.apache.catalina.Context;
import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.valves.ValveBase;

/**
 * Part of the sign-in stand-in: signs a request that carries BASIC credentials in before the application's request
 * listeners see it, as the original server did (095's TPTAdminSessionListener ties a session's token to its user when
 * a request begins); the host's authenticator later finds the request signed in.
 */
final class EarlySignIn extends ValveBase {
    @Override
    public void invoke(Request request, Response response) throws IOException, ServletException {
        String authorization = request.getHeader("Authorization");
        Context context = request.getContext();
        if (request.getUserPrincipal() == null && context != null && context.getRealm() != null
            && authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String[] user = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                    StandardCharsets.UTF_8).split(":", 2);
                Principal principal = user.length == 2 ? context.getRealm().authenticate(user[0], user[1]) : null;
                if (principal != null) {
                    request.setAuthType("BASIC");
                    request.setUserPrincipal(principal);
                }
            } catch (IllegalArgumentException notBase64) {
                // left to the host's authenticator, which refuses it
            }
        }
        getNext().invoke(request, response);
    }
}
