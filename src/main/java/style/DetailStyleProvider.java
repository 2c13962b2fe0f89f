/*
 * One shared instance. The volatile field lets a style set on one thread be seen on any other, and
 * each set replaces the last.
 */
package style;

/**
 * The detail style the host chose for compliance requests; none until it sets one.
 */
public final class DetailStyleProvider {
    public static final DetailStyleProvider INSTANCE = new DetailStyleProvider();
    private volatile DetailStyleConfig styleConfig;

    public DetailStyleConfig getStyleConfig() {
        return styleConfig;
    }

    public void setStyleConfig(DetailStyleConfig styleConfig) {
        this.styleConfig = styleConfig;
    }
}
