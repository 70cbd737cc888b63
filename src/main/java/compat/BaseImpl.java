package compat;

/** The implementation for API levels below 29. */
public class BaseImpl {
}
