/*
 * Implemented by holders of a session, which can be ended with finishSession.
 */
package unnamed;

public interface SessionHolder {
    void finishSession();
}
