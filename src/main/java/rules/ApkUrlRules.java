/*
 * A shared list that starts empty; every reader of PATTERNS sees the one list.
 */
package rules;

import java.util.ArrayList;
import java.util.List;

/**
 * Patterns of download urls known not to serve an APK; the project names none.
 */
public final class ApkUrlRules {
    public static final List<String> PATTERNS = new ArrayList<>();
}
