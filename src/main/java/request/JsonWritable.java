/*
 * Writes its own parameters into a shared JsonWriter to log a request.
 */
package request;

import android.util.JsonWriter;

import java.io.IOException;

/** Writes its part of a logged request. */
public interface JsonWritable {
    void writeParams(JsonWriter writer) throws IOException;
}
