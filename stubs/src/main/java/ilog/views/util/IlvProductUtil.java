// Stand-in for the diagram library's licence check: there is no deployment licence here, so it always refuses, as a missing licence does.
package ilog.views.util;

/**
 * The library's product checks.
 */
public final class IlvProductUtil {

    private IlvProductUtil() {
    }

    /**
     * Checks that a deployment licence of the named product is installed. None is: the call always throws,
     * and no setting, start or caller can make it pass.
     *
     * @param product the product whose licence the caller needs
     * @throws IllegalStateException always: no deployment licence
     */
    public static void DeploymentLicenseRequired(String product) {
        throw new IllegalStateException("No deployment licence for " + product + ": the diagram library is not licensed");
    }
}
