package unnamed;

// The bits of an unsigned value in the signed type of its width, which picks UByte to ULong
public class UnsignedConstant extends ConstantValue {
    public UnsignedConstant(byte value) {
        super(value, "UByte");
    }

    public UnsignedConstant(short value) {
        super(value, "UShort");
    }

    public UnsignedConstant(int value) {
        super(value, "UInt");
    }

    public UnsignedConstant(long value) {
        super(value, "ULong");
    }
}
