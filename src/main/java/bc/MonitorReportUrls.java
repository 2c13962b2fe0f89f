/*
 * final fixes only the list references, not their contents. Both lists start empty, and any caller
 * can add URLs to them.
 */
package bc;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitor's report URL lists; the project names no monitor server, so both start empty.
 */
public final class MonitorReportUrls {
    public static final UrlLists lists = new UrlLists();

    public static final class UrlLists {
        public final List<String> primary = new ArrayList<>();
        public final List<String> secondary = new ArrayList<>();
    }
}
