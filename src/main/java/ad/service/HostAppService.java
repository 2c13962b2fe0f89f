package ad.service;

/**
 * The host app's service, registered at start.
 */
public interface HostAppService {
}
