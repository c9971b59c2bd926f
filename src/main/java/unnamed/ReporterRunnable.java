/*
 * Builds the reporter's ping URL with each default parameter added as a query parameter, then
 * either writes it to a log file or requests it over HTTP.
 */
package unnamed;

import android.net.Uri;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ReporterRunnable implements Runnable {
    public final int kind;
    public final CsiReporter reporter;

    public ReporterRunnable(int kind, CsiReporter reporter) {
        this.kind = kind;
        this.reporter = reporter;
    }

    // Kind 15: send the reporter's ping
    @Override
    public void run() {
        Uri.Builder builder = Uri.parse(reporter.csiUrl).buildUpon();
        for (Map.Entry<String, String> entry : reporter.defaultParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String url = builder.build().toString();
        try {
            // When file logging is on and a file is set, the URL is appended as one line and no
            // request is sent.
            if (reporter.fileLoggingEnabled.get() && reporter.logFile != null) {
                try (Writer writer = new FileWriter(reporter.logFile, true)) {
                    writer.write(url + "\n");
                }
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Reading the response code sends the request and waits for the reply; the body
                // stays unread, and disconnect runs even if this throws.
                connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Only IOException is caught; any other exception reaches the code running this
            // Runnable.
            WarningLog.logWarning("CSI ping failed: " + e.getMessage());
        }
    }
}
