/*
 * Abstract SocketAddress base with a fixed serialVersionUID of 0 for its serialized form.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class BaseSocketAddress extends SocketAddress {
 public static final long serialVersionUID = 0;
}
