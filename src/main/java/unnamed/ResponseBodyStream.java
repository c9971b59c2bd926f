/*
 * Wraps the reply body of an HttpURLConnection as a stream that can also be read whole as a
 * string, and ends the connection when it is closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class ResponseBodyStream extends FilterInputStream implements HttpResponseBody {
    private final HttpURLConnection connection;

    public ResponseBodyStream(HttpURLConnection connection) throws IOException {
        super(streamOf(connection));
        this.connection = connection;
    }

    private static InputStream streamOf(HttpURLConnection connection) throws IOException {
        // Getting the response code waits for the reply; codes from 400 upward read the error
        // stream instead of the input stream.
        if (connection.getResponseCode() < 400) {
            return connection.getInputStream();
        }
        // An error reply without content has no error stream
        InputStream error = connection.getErrorStream();
        return error != null ? error : InputStream.nullInputStream();
    }

    @Override
    public String string() throws IOException {
        // Reads every byte not yet consumed from the stream and decodes them as UTF-8.
        return new String(readAllBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        super.close();
        connection.disconnect();
    }
}
