// Stand-in for the host runtime's HTTP request body: the runtime's network layer is not part of this project.
package http;

public final class RequestBody {
    public final String contentType;
    public final byte[] content;

    public RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}
