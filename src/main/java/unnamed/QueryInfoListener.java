/*
 * Forwards each success string or failure message, unchanged, straight to the callback supplied at
 * construction.
 */
package unnamed;

public class QueryInfoListener {
    private final QueryInfoCallback callback;

    public QueryInfoListener(ComponentHolder holder, QueryInfoCallback callback) {
        this.callback = callback;
    }

    public void onSuccess(String queryInfo) {
        callback.onSuccess(queryInfo);
    }

    public void onFailure(String error) {
        callback.onFailure(error);
    }
}
