package unnamed;

public final class DummyToken {
}
