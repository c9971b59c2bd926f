/*
 * Reads and writes protobuf wire bytes through a map from field numbers to values. parse fills a
 * message from bytes and asks nested() which fields to read as submessages. set stores values, and
 * get, getInt and getBytes read them back with fallbacks. toByteString writes the fields back in
 * ascending field order.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

// The wire codec the lean messages share: fields by number, each a Long (varint), ByteString or
// nested message
public class ProtoMessage {
    /**
     * Kept sorted by field number, so toByteString writes in ascending order; a field number that
     * repeats keeps only its last value.
     */
    final TreeMap<Integer, Object> fields = new TreeMap<>();

    // The message type of a nested field; null for bytes and strings
    ProtoMessage nested(int number) { return null; }

    static <T extends ProtoMessage> T parse(T message, ByteString bytes) throws InvalidProtocolBufferException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
            // readTag returns 0 at the end of the input, which ends the loop.
            for (int tag; (tag = in.readTag()) != 0; ) {
                // The low three bits are the wire type and the rest is the field number; for
                // example, tag 0x12 is field 2 with wire type 2, length-delimited.
                if ((tag & 7) == 0) {
                    // Varints are read as int64 and boxed as Long, the type that getInt and
                    // toByteString expect.
                    message.fields.put(tag >>> 3, in.readInt64());
                } else if ((tag & 7) == 2) {
                    ByteString data = ByteString.copyFrom(in.readByteArray());
                    ProtoMessage nested = message.nested(tag >>> 3);
                    // A submessage is parsed recursively from its own bytes; if that fails, the
                    // exception, being an IOException, is caught below and wrapped once more.
                    message.fields.put(tag >>> 3, nested == null ? data : parse(nested, data));
                } else if (!in.skipField(tag)) {
                    throw new IOException("Unmatched end-group tag");
                }
            }
        } catch (IOException e) {
            // Any read error, including truncated input, comes out as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }

    void set(int number, Object value) { fields.put(number, value); }

    // The field's value, or the given default where it is unset or of another type
    <T> T get(int number, T empty) {
        Object value = fields.get(number);
        // The check uses the fallback's class, so the fallback must not be null; for example,
        // get(3, 0L) returns a stored Long but gives 0L when field 3 holds a ByteString.
        return empty.getClass().isInstance(value) ? (T) value : empty;
    }

    /**
     * The int64 is narrowed to int, so only its low 32 bits are kept; an unset field reads as 0.
     */
    int getInt(int number) { return get(number, 0L).intValue(); }

    /**
     * A nested message stored in this field reads as empty bytes, because only ByteString values
     * pass.
     */
    ByteString getBytes(int number) { return fields.get(number) instanceof ByteString bytes ? bytes : ByteString.EMPTY; }

    public ByteString toByteString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                // proto3 leaves out a scalar at its default
                if (field.getValue() instanceof Long value) {
                    if (value != 0) {
                        // Written as an int64 varint, so a negative value takes ten bytes.
                        out.writeInt64(field.getKey(), value);
                    }
                } else {
                    // A submessage is serialized first and written as bytes, so parse reads it
                    // back as a message only when nested() names that field; any value that is not
                    // a Long, a ByteString or a message fails the cast.
                    out.writeBytes(field.getKey(), field.getValue() instanceof ProtoMessage message ? message.toByteString() : (ByteString) field.getValue());
                }
            }
            // flush moves CodedOutputStream's buffered bytes into the byte stream; without it, the
            // result could come out truncated.
            out.flush();
        } catch (IOException e) {
            // The output goes to memory; any IOException is rethrown unchecked, so callers need no
            // catch.
            throw new IllegalStateException(e);
        }
        return ByteString.copyFrom(bytes.toByteArray());
    }
}
