package unnamed;

public class InvalidProtoException extends Exception {
    public InvalidProtoException(Throwable cause) { super(cause); }
}
