package compat;

/** The implementation for API level 30 and up. */
public class Api30Impl extends Api29Impl {
}
