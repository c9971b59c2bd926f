/*
 * Receives a query-info outcome: either the generated string or an error message.
 */
package unnamed;

public interface QueryInfoCallback {
    void onSuccess(String queryInfo);

    void onFailure(String error);
}
