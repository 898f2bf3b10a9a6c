// Stand-in for the app backend's media host: small generated files (PNG pictures, issued certificates drawn with their
// name, ten seconds of silent MP3 for audio and video chapters, a one-page PDF) so image loaders, players, downloads and
// the PDF view have real bytes to work on.
package com.welnoza.standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;

final class Media {

    private Media() {
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        // A .jpg or .jpeg name gets generated PNG bytes labelled image/png, and an .mp4 name gets
        // silent MP3 bytes labelled audio/mpeg, rather than the JPEG picture or video that a real
        // file with that name would hold.
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/png";
        if (n.endsWith(".mp3") || n.endsWith(".mp4")) return "audio/mpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "text/plain; charset=utf-8";
    }

    static byte[] bytes(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.startsWith("certificate-")) return png(name, 800, 560);
        if (type(n).equals("image/png")) return png(name, 320, 180);
        if (type(n).equals("audio/mpeg")) return mp3();
        if (n.endsWith(".pdf")) return pdf(title(name));
        return (title(name) + "\n\nA sample document served by the stand-in backend.\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The size label the chapter download sheet shows. */
    static String size(String name) {
        return String.format(Locale.US, "%.1f KB", bytes(name).length / 1024.0);
    }

    private static String title(String name) {
        String base = name.replaceAll("\\.[A-Za-z0-9]+$", "").replace('-', ' ').replace('_', ' ');
        return base.isEmpty() ? "Document" : Character.toUpperCase(base.charAt(0)) + base.substring(1);
    }

    /** An issued certificate (JPEG): a bordered page showing the name it was issued to and the course's title. */
    static byte[] certificate(String name, String course) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(800, 560, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 560);
        g.setColor(new Color(30, 60, 110));
        g.setStroke(new BasicStroke(6));
        g.drawRect(24, 24, 752, 512);
        Object[][] lines = {{"Certificate", 44, 130}, {"of completion", 22, 170}, {"This certifies that", 18, 250}, {name, 36, 310},
                {"has completed the course", 18, 380}, {course, 28, 430}};
        for (Object[] l : lines) {
            int size = (Integer) l[1];
            while (size > 10 && g.getFontMetrics(new Font("DejaVu Sans", Font.PLAIN, size)).stringWidth((String) l[0]) > 700) size--;
            g.setFont(new Font("DejaVu Sans", Font.PLAIN, size));
            g.drawString((String) l[0], (800 - g.getFontMetrics().stringWidth((String) l[0])) / 2, (Integer) l[2]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A picture with a border and two colour bands picked from the name. */
    private static byte[] png(String seed, int w, int h) {
        int hash = seed.hashCode();
        int[] a = {60 + (hash & 0x7f), 60 + ((hash >> 7) & 0x7f), 90 + ((hash >> 14) & 0x7f)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean border = x < 6 || y < 6 || x >= w - 6 || y >= h - 6;
                boolean band = (x + y) / 40 % 2 == 0;
                for (int c = 0; c < 3; c++) raw.write(border ? 245 : band ? a[c] : Math.min(255, a[c] + 40));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Ten seconds of silent MP3 (MPEG-1 Layer III, 32 kHz mono, 32 kbit/s: 144-byte frames of 36 ms each). */
    private static byte[] mp3() {
        byte[] b = new byte[278 * 144];
        for (int f = 0; f < b.length; f += 144) {
            b[f] = (byte) 0xFF;
            b[f + 1] = (byte) 0xFB;
            b[f + 2] = 0x18;
            b[f + 3] = (byte) 0xC0;
        }
        return b;
    }

    /** A valid one-page PDF showing the title. */
    private static byte[] pdf(String title) {
        String text = title.replace("\\", "").replace("(", "").replace(")", "");
        String content = "BT /F1 20 Tf 72 720 Td (" + text + ") Tj 0 -32 Td /F1 12 Tf (Lecture notes served by the stand-in backend.) Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format(Locale.US, "%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
