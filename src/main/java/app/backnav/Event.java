package app.backnav;

/** Empty type. CallbackBase's Event constructor uses it only to select mode 19. */
public abstract class Event {
}
