/*
 * A mutable holder; a new one has type 0 and forceRequest false.
 */
package model;

/**
 * How a download is checked for compliance: type 1 is formal compliance (形式合规).
 */
public final class ComplianceStrategy {
    public int type;
    /** The ad asks for compliance info whatever else holds. */
    public boolean forceRequest;
}
