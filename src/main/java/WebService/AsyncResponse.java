/*
 * Callback pair that a background task runs before its work and with its result.
 */
package WebService;

public interface AsyncResponse {
    void postExecute(Object output);
    void preExecute();
}
