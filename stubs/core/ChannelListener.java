// Stand-in for the listener of an RTSP message channel (ExoPlayer's RTSP module is not served):
// it knows the client whose messages it would handle; no messages arrive from the stand-in channel.
package core;

import stream.SessionClient;

public class ChannelListener {
    public final SessionClient client;

    public ChannelListener(SessionClient client) {
        this.client = client;
    }
}
