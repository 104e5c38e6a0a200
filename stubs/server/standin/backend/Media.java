// Stand-in for the app's REST backend, which can't be had: tiny media files it serves.
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small but valid files: HLS playlists whose segments are packed MPEG audio (silent MPEG-1 Layer
 * III frames, 2 s each) for live streams, H.264 in MPEG-TS for recordings, a one-page PDF and a
 * 1x1 PNG.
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

    /** Heights of a recording's variants (16:9). */
    static final int[] VIDEO_HEIGHTS = {360, 720};
    private static final int VIDEO_PID = 0x100;
    private static final int PMT_PID = 0x1000;

    /** A finished recording: a master playlist of its H.264 variants, "{height}p/index.m3u8". */
    static String masterPlaylist() {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n");
        for (int height : VIDEO_HEIGHTS) {
            m3u8.append(String.format(Locale.ROOT, "#EXT-X-STREAM-INF:BANDWIDTH=%d,RESOLUTION=%dx%d,CODECS=\"avc1.42c01f\"\n%dp/index.m3u8\n",
                    height * 2000, height * 16 / 9, height, height));
        }
        return m3u8.toString();
    }

    /** One variant of a recording: a few segments and an end tag. */
    static String vodPlaylist() {
        return playlist(0, VOD_SEGMENTS, true).replace(".mp3", ".ts");
    }

    /**
     * Segment number sequence of a variant: MPEG-TS with one H.264 stream (constrained baseline, level
     * 3.1), two access units a second apart, each an access unit delimiter, SPS, PPS and an IDR slice
     * header. The slices carry no macroblocks: nothing decodes a picture here.
     */
    static byte[] videoSegment(int height, long sequence) {
        int mbsHigh = (height + 15) / 16;
        int crop = (mbsHigh * 16 - height) / 2;
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 31).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(height * 16 / 9 / 16 - 1).ue(mbsHigh - 1).u(1, 1).u(1, 1).u(1, crop > 0 ? 1 : 0);
        if (crop > 0) {
            sps.ue(0).ue(0).ue(0).ue(crop);
        }
        byte[] spsNal = sps.u(1, 0).nal(0x67);
        byte[] ppsNal = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0)
                .u(1, 1).u(1, 0).u(1, 0).nal(0x68);
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        Map<Integer, Integer> counters = new HashMap<>();
        packets(ts, 0, section(0x00, 1, new byte[]{0, 1, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID}), counters);
        packets(ts, PMT_PID, section(0x02, 1, new byte[]{(byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0,
                0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0}), counters);
        long pts = (long) (90000 * (1 + sequence * SEGMENT_SECONDS));
        for (int unit = 0; unit < 2; unit++) {
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            long t = pts + unit * 90000L;
            pes.writeBytes(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5, (byte) (0x21 | (t >> 29) & 0x0E),
                    (byte) (t >> 22), (byte) ((t >> 14) | 1), (byte) (t >> 7), (byte) ((t << 1) | 1)});
            pes.writeBytes(new Bits().u(3, 0).nal(0x09));
            pes.writeBytes(spsNal);
            pes.writeBytes(ppsNal);
            pes.writeBytes(new Bits().ue(0).ue(7).ue(0).u(4, 0).ue((int) (sequence * 2 + unit) % 2).u(1, 0).u(1, 0).se(0).ue(1)
                    .nal(0x65));
            packets(ts, VIDEO_PID, pes.toByteArray(), counters);
        }
        return ts.toByteArray();
    }

    /** A PSI section after its pointer field, with its CRC-32/MPEG-2. */
    private static byte[] section(int tableId, int id, byte[] body) {
        int length = 5 + body.length + 4;
        byte[] out = new byte[4 + 5 + body.length + 4];
        byte[] head = {0, (byte) tableId, (byte) (0xB0 | length >> 8), (byte) length, (byte) (id >> 8), (byte) id, (byte) 0xC1, 0, 0};
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(body, 0, out, head.length, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < head.length + body.length; i++) {
            crc ^= (out[i] & 0xFF) << 24;
            for (int b = 0; b < 8; b++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            out[head.length + body.length + i] = (byte) (crc >> (24 - 8 * i));
        }
        return out;
    }

    /** The payload in 188-byte transport packets of the PID, the last one filled by adaptation stuffing. */
    private static void packets(ByteArrayOutputStream ts, int pid, byte[] payload, Map<Integer, Integer> counters) {
        for (int offset = 0; offset < payload.length; offset += 184) {
            int size = Math.min(184, payload.length - offset);
            int counter = counters.merge(pid, 1, Integer::sum) - 1;
            ts.writeBytes(new byte[]{0x47, (byte) ((offset == 0 ? 0x40 : 0) | pid >> 8), (byte) pid,
                    (byte) ((size < 184 ? 0x30 : 0x10) | counter & 0x0F)});
            if (size < 184) {
                ts.write(183 - size);
                if (size < 183) {
                    ts.write(0);
                    for (int i = 0; i < 182 - size; i++) ts.write(0xFF);
                }
            }
            ts.write(payload, offset, size);
        }
    }

    /** Writes the bits of an H.264 RBSP. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (value >> i) & 1;
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        /** The NAL unit with its start code: header byte, RBSP with trailing bits, emulation prevention. */
        byte[] nal(int header) {
            u(1, 1);
            while (count != 0) {
                u(1, 0);
            }
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.writeBytes(new byte[]{0, 0, 0, 1, (byte) header});
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros >= 2 && (b & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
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
