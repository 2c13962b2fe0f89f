// Stand-in for the host runtime's permission service interface: the runtime that would implement it is not part of this project.
package permission;

public interface PermissionService {
    void request();

    boolean hasPermission();
}
