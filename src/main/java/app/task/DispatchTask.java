package app.task;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;

import proxy.ProxyServer;

// type selects the task; 5 serves one connection that the proxy server accepted
public final class DispatchTask implements Runnable {
    public final ProxyServer server;
    public final Socket socket;
    /**
     * run closes the socket whatever this value is.
     */
    public final int type;

    public DispatchTask(ProxyServer server, Socket socket, int type) {
        this.server = server;
        this.socket = socket;
        this.type = type;
    }

    /**
     * No source is registered with the proxy, so a connection gets nothing to serve and is closed.
     */
    @Override
    public void run() {
        try {
            // The socket is closed for every type; a close failure is logged, not rethrown.
            socket.close();
        } catch (IOException e) {
            Log.e("HttpProxyCacheServer error", "Error closing socket", e);
        }
    }
}
