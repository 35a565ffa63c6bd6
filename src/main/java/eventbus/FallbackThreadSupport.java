/*
 * Implements ThreadSupport with an empty body, adding no members.
 */
package eventbus;

import bus.ThreadSupport;

public class FallbackThreadSupport implements ThreadSupport {

}
