// Stand-in for the host runtime's network service interface: the runtime that would implement it is not part of this project.
package services;

import taskresult.ResultListener;

public interface NetworkService {
    Client client();

    interface Client {
        Request request();
    }

    interface Request {
        void send(ResultListener<String> listener);
    }
}
