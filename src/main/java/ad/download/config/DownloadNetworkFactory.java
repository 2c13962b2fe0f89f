package ad.download.config;

/**
 * The network the in-app retain message is requested through; looked up, nothing registers one.
 */
public interface DownloadNetworkFactory {
}
