// Stand-in for a SmoothStreaming manifest parser (ExoPlayer's own is not public for an
// XmlPullParser): it reads the SmoothStreamingMedia element, each StreamIndex with its
// QualityLevels (bitrate, FourCC, size, channels, rate, language) and its chunks (c: t, d, r), and
// builds ExoPlayer's SsManifest. Protection, codec private data and custom attributes are not read.
package manifest;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest.StreamElement;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StreamingMediaParser {
    private final String baseUri;

    public StreamingMediaParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        int major = 0, minor = 0, lookAhead = -1;
        long timescale = 10_000_000, duration = 0, dvrWindow = 0;
        boolean live = false;
        List<StreamElement> streams = new ArrayList<>();
        String type = null, subType = null, name = null, url = null, language = null;
        long streamTimescale = 0, chunkTime = 0, chunkDuration = 0;
        int maxWidth = -1, maxHeight = -1, displayWidth = -1, displayHeight = -1;
        List<Format> formats = new ArrayList<>();
        List<Long> chunkStarts = new ArrayList<>();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG && "StreamIndex".equals(parser.getName())) {
                int trackType = "video".equals(type) ? C.TRACK_TYPE_VIDEO : "audio".equals(type) ? C.TRACK_TYPE_AUDIO
                    : "text".equals(type) ? C.TRACK_TYPE_TEXT : C.TRACK_TYPE_UNKNOWN;
                streams.add(new StreamElement(baseUri, url, trackType, subType, streamTimescale, name, maxWidth, maxHeight,
                    displayWidth, displayHeight, language, formats.toArray(new Format[0]), chunkStarts, chunkDuration));
                continue;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "SmoothStreamingMedia":
                    major = (int) number(parser, "MajorVersion", 0);
                    minor = (int) number(parser, "MinorVersion", 0);
                    timescale = number(parser, "TimeScale", 10_000_000);
                    duration = number(parser, "Duration", 0);
                    dvrWindow = number(parser, "DVRWindowLength", 0);
                    lookAhead = (int) number(parser, "LookaheadCount", -1);
                    live = Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive"));
                    break;
                case "StreamIndex":
                    type = parser.getAttributeValue(null, "Type");
                    subType = parser.getAttributeValue(null, "Subtype");
                    name = parser.getAttributeValue(null, "Name");
                    url = parser.getAttributeValue(null, "Url");
                    language = parser.getAttributeValue(null, "Language");
                    streamTimescale = number(parser, "TimeScale", timescale);
                    maxWidth = (int) number(parser, "MaxWidth", -1);
                    maxHeight = (int) number(parser, "MaxHeight", -1);
                    displayWidth = (int) number(parser, "DisplayWidth", -1);
                    displayHeight = (int) number(parser, "DisplayHeight", -1);
                    formats = new ArrayList<>();
                    chunkStarts = new ArrayList<>();
                    chunkTime = 0;
                    chunkDuration = 0;
                    break;
                case "QualityLevel":
                    // Formats are built without initialization data because CodecPrivateData is
                    // never read. ExoPlayer's SsManifestParser builds codec setup data from that
                    // attribute.
                    formats.add(new Format.Builder()
                        .setId(parser.getAttributeValue(null, "Index"))
                        .setAverageBitrate((int) number(parser, "Bitrate", -1))
                        .setSampleMimeType(mimeType(parser.getAttributeValue(null, "FourCC")))
                        .setWidth((int) number(parser, "MaxWidth", -1))
                        .setHeight((int) number(parser, "MaxHeight", -1))
                        .setChannelCount((int) number(parser, "Channels", -1))
                        .setSampleRate((int) number(parser, "SamplingRate", -1))
                        .setLanguage(language)
                        .build());
                    break;
                case "c":
                    long start = number(parser, "t", chunkTime);
                    chunkDuration = number(parser, "d", 0);
                    long repeats = number(parser, "r", 1);
                    for (long i = 0; i < repeats; i++) {
                        chunkStarts.add(start + i * chunkDuration);
                    }
                    chunkTime = start + repeats * chunkDuration;
                    break;
                default:
                    break;
            }
        }
        // Protection is passed as null, so a manifest with a Protection element yields no DRM
        // data. ExoPlayer's SsManifestParser builds a ProtectionElement from that element.
        return new SsManifest(major, minor, timescale, duration, dvrWindow, lookAhead, live, null,
            streams.toArray(new StreamElement[0]));
    }

    private static long number(XmlPullParser parser, String attribute, long defaultValue) {
        String value = parser.getAttributeValue(null, attribute);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    private static String mimeType(String fourCc) {
        if (fourCc == null) {
            return null;
        }
        // Only these FourCC codes map to a MIME type; any other code gives null. ExoPlayer's
        // SsManifestParser also maps AC-3, DTS and Opus codes to their types.
        switch (fourCc.toUpperCase()) {
            case "H264": case "X264": case "AVC1": case "DAVC":
                return MimeTypes.VIDEO_H264;
            case "AAC": case "AACL": case "AACH": case "AACP":
                return MimeTypes.AUDIO_AAC;
            case "TTML": case "DFXP":
                return MimeTypes.APPLICATION_TTML;
            case "EC-3": case "EC3":
                return MimeTypes.AUDIO_E_AC3;
            default:
                return null;
        }
    }
}
