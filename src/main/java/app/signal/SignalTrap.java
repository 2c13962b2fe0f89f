/*
 * Implements the JDK-internal sun.misc signal handler interface with an empty handle method,
 * discarding each signal delivered to it.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {

    // Ignores the received signal.
    @Override
    public void handle(Signal signal) {
    }
}
