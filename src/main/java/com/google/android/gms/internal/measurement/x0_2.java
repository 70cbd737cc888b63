package com.google.android.gms.internal.measurement;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.profile.ProtoWriterAdapter;

/**
 * A protobuf output stream under the names the field writer calls, over protobuf's
 * CodedOutputStream: K6uF2Y4xR writes a tag, U7mL9h2Xp an int32 field, V9yL6x2rP a uint32 field,
 * w9L2F4gK7 a fixed32 field, Q8jF5u1Wk a uint64 field, G3xF5W6tJ a fixed64 field, J9pL3t8Wk a bare
 * uint32, p7Rt9u8Zj a raw byte and J1tM7c3Lp bytes with their length. L3hK2J1wE is the field writer
 * over this stream, which schemas write messages through. A failed write throws
 * UncheckedIOException.
 */
public final class x0_2 {
    public final CodedOutputStream stream;
    public final ProtoWriterAdapter L3hK2J1wE;

    public x0_2(CodedOutputStream stream) {
        this.stream = stream;
        this.L3hK2J1wE = new ProtoWriterAdapter((Object) this);
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void K6uF2Y4xR(int fieldNumber, int wireType) {
        write(() -> stream.writeTag(fieldNumber, wireType));
    }

    public void U7mL9h2Xp(int fieldNumber, int value) {
        write(() -> stream.writeInt32(fieldNumber, value));
    }

    public void V9yL6x2rP(int fieldNumber, int value) {
        write(() -> stream.writeUInt32(fieldNumber, value));
    }

    public void w9L2F4gK7(int fieldNumber, int value) {
        write(() -> stream.writeFixed32(fieldNumber, value));
    }

    public void Q8jF5u1Wk(int fieldNumber, long value) {
        write(() -> stream.writeUInt64(fieldNumber, value));
    }

    public void G3xF5W6tJ(int fieldNumber, long value) {
        write(() -> stream.writeFixed64(fieldNumber, value));
    }

    public void J9pL3t8Wk(int value) {
        write(() -> stream.writeUInt32NoTag(value));
    }

    public void p7Rt9u8Zj(byte value) {
        write(() -> stream.write(value));
    }

    public void J1tM7c3Lp(v0_2 value) {
        write(() -> stream.writeBytesNoTag(value.bytes));
    }
}
