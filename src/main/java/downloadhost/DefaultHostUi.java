package downloadhost;

/**
 * The SDK's built-in UI (platform Toast and AlertDialog), as AdHostUIProvider uses it.
 */
public final class DefaultHostUi {
}
