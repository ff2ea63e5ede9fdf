/*
 * Subclasses supply buildRequest to produce a request operation.
 */
package unnamed;

abstract public class RequestFactory {

    public abstract RequestOp buildRequest();
}
