// Stand-in for the host runtime's account service interface: the runtime that would implement it is not part of this project.
package account;

public interface HostAccountService {
    void prepare();

    boolean isLogin();
}
