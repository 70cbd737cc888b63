package com.google.gson.internal.bind;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Static helpers the app calls under these names: Kotlin's null and equality checks, the
 * coroutine scope and list builders, and the safe-parcel writers. Each hands on to its library.
 */
public final class V9xT3L7pJ_2 {
    private V9xT3L7pJ_2() {
    }

    public static void V9xT3L7pJ(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void B2sK1r6Nw(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void J1tM7c3Lp(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean L3hK2J1wE(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean G3xF5W6tJ(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static CoroutineScope X7gP4L9fQ(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static List W7yF1R9pQ(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int J1xL4K7Qp(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void J9F1L8xQ2(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Header of a fixed-size field: the size in the high half, the field id in the low half. */
    public static void W7Q8x3L5F(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void Q5L7M2pXJ(Parcel parcel, int id, Bundle bundle) {
        SafeParcelWriter.writeBundle(parcel, id, bundle, false);
    }

    public static void R1pX8L3tJ(Parcel parcel, int id, List<String> list) {
        SafeParcelWriter.writeStringList(parcel, id, list, false);
    }

    public static void L4xK7t5Np(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void M2R1Q8F9w(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
