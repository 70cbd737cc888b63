package androidx.fragment.app;

/** What is told when its host is ready (X7gP4L9fQ). */
public interface Q5L7M2pXJ_2 {
    void X7gP4L9fQ();
}
