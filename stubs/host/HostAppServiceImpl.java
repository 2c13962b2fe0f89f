// Stand-in for the host runtime's app service: the runtime that would supply it is not part of this project.
package host;

import ad.service.HostAppService;

public final class HostAppServiceImpl implements HostAppService {
}
