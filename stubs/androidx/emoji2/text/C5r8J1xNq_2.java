/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package androidx.emoji2.text;

/** The remote config settings: X7gP4L9fQ the fetch timeout, Hk2M1d8Nc the minimum fetch interval (s). */
public final class C5r8J1xNq_2 {
    public final int kind;
    public long X7gP4L9fQ = 60L;
    public long Hk2M1d8Nc = 12 * 60 * 60;

    public C5r8J1xNq_2(int kind) {
        this.kind = kind;
    }
}
