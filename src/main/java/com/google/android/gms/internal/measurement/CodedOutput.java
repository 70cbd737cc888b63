/*
 * Wraps protobuf's CodedOutputStream so every write is a plain call. Each method forwards to the
 * stream through write(), which turns a checked IOException into an UncheckedIOException. The
 * constructor also builds a ProtoWriterAdapter over this instance, so each output has exactly one
 * adapter, created with it.
 */
package com.google.android.gms.internal.measurement;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.profile.ProtoWriterAdapter;

/**
 * A protobuf output stream that the field writer writes through, over protobuf's
 * CodedOutputStream. wrapper is the field writer over this stream, which schemas write messages
 * through. A failed write throws UncheckedIOException.
 */
public final class CodedOutput {
    public final CodedOutputStream stream;
    public final ProtoWriterAdapter wrapper;

    public CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
        this.wrapper = new ProtoWriterAdapter(this);
    }

    /**
     * Lets a stream call that throws IOException be passed as a lambda, which Runnable would not
     * allow.
     */
    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            // Keeps the IOException as the cause, so callers can still reach the underlying
            // failure.
            throw new UncheckedIOException(e);
        }
    }

    public void writeTag(int fieldNumber, int wireType) {
        write(() -> stream.writeTag(fieldNumber, wireType));
    }

    public void writeInt32(int fieldNumber, int value) {
        write(() -> stream.writeInt32(fieldNumber, value));
    }

    public void writeUInt32(int fieldNumber, int value) {
        write(() -> stream.writeUInt32(fieldNumber, value));
    }

    public void writeFixed32(int fieldNumber, int value) {
        write(() -> stream.writeFixed32(fieldNumber, value));
    }

    public void writeUInt64(int fieldNumber, long value) {
        write(() -> stream.writeUInt64(fieldNumber, value));
    }

    public void writeFixed64(int fieldNumber, long value) {
        write(() -> stream.writeFixed64(fieldNumber, value));
    }

    /**
     * The NoTag writers emit only the value, so the caller must already have written the tag.
     */
    public void writeUInt32NoTag(int value) {
        write(() -> stream.writeUInt32NoTag(value));
    }

    /**
     * Writes one raw byte with no tag or length prefix.
     */
    public void write(byte value) {
        write(() -> stream.write(value));
    }

    public void writeBytesNoTag(ByteString value) {
        write(() -> stream.writeBytesNoTag(value));
    }
}
