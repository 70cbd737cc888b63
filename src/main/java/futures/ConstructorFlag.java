package futures;

/** Empty type. CallbackBase's ConstructorFlag constructor uses it only to select mode 3. */
public abstract class ConstructorFlag {
}
