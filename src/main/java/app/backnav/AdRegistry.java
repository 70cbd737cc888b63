package app.backnav;

/** Empty type. CallbackBase's AdRegistry constructor uses it only to select mode 8. */
public abstract class AdRegistry {
}
