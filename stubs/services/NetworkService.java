// Stand-in for the host runtime's network service interface: the runtime that would implement it is not part of this project.
package services;

import java.util.Map;

import http.RequestBody;
import taskresult.ResultListener;

public interface NetworkService {
    Client client(String serverUrl);

    interface Client {
        Request request(String path, Map<String, String> params, RequestBody body);
    }

    interface Request {
        void send(ResultListener<String> listener);
    }
}
