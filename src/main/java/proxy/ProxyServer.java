package proxy;

import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;

/**
 * A local proxy server: the socket it accepts connections on and the executor that serves them.
 */
public final class ProxyServer {
    public final ServerSocket serverSocket;
    public final ExecutorService executor;

    /**
     * Both are held as given; this class neither opens nor closes them.
     */
    public ProxyServer(ServerSocket serverSocket, ExecutorService executor) {
        this.serverSocket = serverSocket;
        this.executor = executor;
    }
}
