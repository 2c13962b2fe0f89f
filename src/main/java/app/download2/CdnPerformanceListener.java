/*
 * Turns each CDN performance report into a JSON object and sends it as an analytics event tied to
 * the download task of the ComplianceChecker given at construction.
 */
package app.download2;

import org.json.JSONObject;

import app.download.network.CdnMonitorListener;
import app.download.network.model.CdnInfo;
import app.download.stats.Analytics;

public final class CdnPerformanceListener implements CdnMonitorListener {
   public final ComplianceChecker host;

   /**
    * 处理 CDN 性能数据，并记录相关信息。
    *
    * @param cdnInfo 包含 CDN 性能数据的对象
    */
   @Override
   public final void onCdnPerformance(CdnInfo cdnInfo) {
      JSONObject json = new JSONObject();
      try {
         // putOpt leaves out null values, so any report field that is null is absent from the
         // event rather than written as null.
         json.putOpt("cdn_is_ttnet", cdnInfo.isTtnet);
         json.putOpt("cdn_error_code", cdnInfo.errorCode);
         json.putOpt("cdn_error_message", cdnInfo.errorMessage);
         json.putOpt("cdn_response_code", cdnInfo.responseCode);
         // The cache-hit field is always sent as false, whatever the report holds.
         json.putOpt("cdn_cache_hit", Boolean.FALSE);
         json.putOpt("cdn_host", cdnInfo.host);
         json.putOpt("cdn_ip", cdnInfo.ip);

         Analytics.sendEvent(host.downloadTask, "gamecp_cdn_performance", json);
      }
      catch (Exception exception) {
         // Any failure while building or sending is printed and swallowed, so the monitor calling
         // this never sees an exception.
         exception.printStackTrace();
      }
   }

   public CdnPerformanceListener(ComplianceChecker complianceChecker) {
      this.host = complianceChecker;
   }
}
