/*
 * Declares one callback that receives a CdnInfo for a download request.
 */
package app.download.network;

import app.download.network.model.CdnInfo;

/**
 * Told how a download's CDN performed.
 */
public interface CdnMonitorListener {
    void onCdnPerformance(CdnInfo cdnInfo);
}
