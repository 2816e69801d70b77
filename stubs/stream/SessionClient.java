// Stand-in for the RTSP client of a streaming session (ExoPlayer's RTSP module is not served):
// it keeps the session state that AdCallbackBridge's period callbacks read and reset, and opens
// the TCP connection; it does not speak RTSP.
package stream;

import android.net.Uri;

import dispatch.EventRelay;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;

public class SessionClient implements Closeable {
    /** Relays the session's playback events to its period, the relay's target. */
    public final EventRelay owner;
    public final Uri uri;
    public MessageChannel channel;
    public String sessionId;
    public boolean prepared;
    public String auth;

    public SessionClient(EventRelay owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void close() throws IOException {
        if (channel != null) {
            channel.close();
        }
    }

    /** Connects to the host of uri, on its port or RTSP's default 554. */
    public Socket openSocket(Uri uri) throws IOException {
        return SocketFactory.getDefault().createSocket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554);
    }
}
