// Stand-in for the app's REST backend, which can't be had: tiny media files it serves.
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Small but valid files: HLS playlists whose segments are packed MPEG audio (silent MPEG-1 Layer
 * III frames, 2 s each), a one-page PDF and a 1x1 PNG.
 */
final class Media {
    /** 1152 samples per frame at 44.1 kHz. */
    private static final int FRAMES_PER_SEGMENT = 77;
    static final double SEGMENT_SECONDS = FRAMES_PER_SEGMENT * 1152 / 44100.0;
    private static final int VOD_SEGMENTS = 3;
    private static final int LIVE_WINDOW = 3;

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static byte[] segment;

    private Media() {
    }

    /**
     * A segment of silent MPEG-1 Layer III frames: 32 kbit/s, 44.1 kHz, mono, 104 bytes each; all-zero
     * side information and main data decode to silence.
     */
    static synchronized byte[] segment() {
        if (segment == null) {
            byte[] bytes = new byte[FRAMES_PER_SEGMENT * 104];
            for (int i = 0; i < FRAMES_PER_SEGMENT; i++) {
                bytes[i * 104] = (byte) 0xFF;
                bytes[i * 104 + 1] = (byte) 0xFB;
                bytes[i * 104 + 2] = (byte) 0x10;
                bytes[i * 104 + 3] = (byte) 0xC0;
            }
            segment = bytes;
        }
        return segment;
    }

    /** A finished recording: a few segments and an end tag. */
    static String vodPlaylist() {
        return playlist(0, VOD_SEGMENTS, true);
    }

    /** A live stream begun at sinceMillis: a sliding window of the latest segments, no end tag. */
    static String livePlaylist(long sinceMillis, long now) {
        long sequence = Math.max(0, (long) ((now - sinceMillis) / (SEGMENT_SECONDS * 1000)) - LIVE_WINDOW + 1);
        return playlist(sequence, LIVE_WINDOW, false);
    }

    private static String playlist(long sequence, int count, boolean ended) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n");
        m3u8.append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
        if (ended) {
            m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        }
        for (long n = sequence; n < sequence + count; n++) {
            m3u8.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\nseg-%d.mp3\n", SEGMENT_SECONDS, n));
        }
        if (ended) {
            m3u8.append("#EXT-X-ENDLIST\n");
        }
        return m3u8.toString();
    }

    /** A one-page PDF showing the title (ASCII). */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 18 Tf 72 770 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        offsets.forEach(o -> table.append(String.format("%010d 00000 n \n", o)));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
