package request;

/** The request logger's settings; defaults is the settings in force. */
public final class RequestConfig {
    public static final RequestConfig defaults = new RequestConfig();

    private RequestConfig() {
    }
}
