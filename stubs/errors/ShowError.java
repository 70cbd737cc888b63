/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package errors;

/** Why a full-screen ad could not show (the SDK's AdError). */
public final class ShowError {
    public final int code;
    public final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
