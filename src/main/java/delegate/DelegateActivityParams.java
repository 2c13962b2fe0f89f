package delegate;

/**
 * What the delegate activity is started for.
 */
public final class DelegateActivityParams {
}
