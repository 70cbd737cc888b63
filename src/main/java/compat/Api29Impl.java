package compat;

/** The implementation for API level 29. */
public class Api29Impl extends BaseImpl {
}
