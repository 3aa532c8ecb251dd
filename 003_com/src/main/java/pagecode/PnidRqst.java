/*
 * Declares a page-code class that adds nothing to PageCodeBase.
 */
package pagecode;

public class PnidRqst extends PageCodeBase {
}
