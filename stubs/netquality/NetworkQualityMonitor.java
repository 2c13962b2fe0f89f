// Stand-in for the download engine's network quality monitor: the engine that samples the network cannot be had here.
package netquality;

public final class NetworkQualityMonitor {
    public enum Quality { UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT }

    /** The quality last sampled by the engine; UNKNOWN until it samples. */
    public final State state = new State();

    public static final class State {
        public volatile Quality quality = Quality.UNKNOWN;

        public Quality getQuality() {
            return quality;
        }
    }

    public static final class Singleton {
        public static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();
    }
}
