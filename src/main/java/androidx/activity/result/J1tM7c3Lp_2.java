package androidx.activity.result;

/** A host that owns its activity-result registry. */
public interface J1tM7c3Lp_2 {
}
