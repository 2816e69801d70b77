// Stand-in for the RTSP message channel of a streaming session (ExoPlayer's RTSP module is not
// served): it holds the session's socket and closes it; it reads and writes no RTSP messages.
package stream;

import core.ChannelListener;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

public class MessageChannel implements Closeable {
    public final ChannelListener listener;
    public volatile boolean closed;
    private Socket socket;

    public MessageChannel(ChannelListener listener) {
        this.listener = listener;
    }

    public void open(Socket socket) throws IOException {
        this.socket = socket;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            if (socket != null) {
                socket.close();
            }
        }
    }
}
