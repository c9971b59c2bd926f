package unnamed;

public final class ProtoRuntime {
    public static final int VERSION = com.google.protobuf.RuntimeVersion.MAJOR;
}
