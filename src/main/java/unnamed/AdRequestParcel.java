package unnamed;

public class AdRequestParcel {
    // The 28 values in constructor order, as the ads service reads them
    public final Object[] values;
    public final long requestTimeMillis;

    public AdRequestParcel(Object... values) {
        this.values = values;
        this.requestTimeMillis = (Long) values[25];
    }
}
