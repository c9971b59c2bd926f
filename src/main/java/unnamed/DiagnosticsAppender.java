/*
 * Interface for writing diagnostic text into a caller-supplied StringBuilder.
 */
package unnamed;

public interface DiagnosticsAppender {
    void appendTo(StringBuilder builder);
}
