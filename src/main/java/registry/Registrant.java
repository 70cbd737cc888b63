package registry;

/** Something a callback registers with. */
public interface Registrant {
}
