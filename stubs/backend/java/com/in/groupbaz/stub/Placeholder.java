/*
 * Part of the stand-in for the shop's backend (the shop's real server cannot be had here).
 * Makes the plain placeholder pictures that the stand-in's data points at: one solid colour each.
 */
package com.in.groupbaz.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Placeholder {
    private static final Map<String, Integer> COLOURS = Map.ofEntries(
            Map.entry("red", 0xD32F2F), Map.entry("green", 0x388E3C), Map.entry("blue", 0x1976D2),
            Map.entry("yellow", 0xFBC02D), Map.entry("orange", 0xF57C00), Map.entry("purple", 0x7B1FA2),
            Map.entry("pink", 0xE91E63), Map.entry("brown", 0x6D4C41), Map.entry("grey", 0x9E9E9E),
            Map.entry("gray", 0x9E9E9E), Map.entry("black", 0x212121), Map.entry("white", 0xFAFAFA),
            Map.entry("teal", 0x00897B), Map.entry("navy", 0x1A237E), Map.entry("maroon", 0x880E4F),
            Map.entry("olive", 0x827717), Map.entry("cyan", 0x00ACC1));
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Placeholder() {
    }

    /** A 64x64 PNG in the colour named by the first word of name ("red-tee" is red); other names get a colour from their hash. */
    static byte[] png(String name) {
        return CACHE.computeIfAbsent(name, n -> {
            String word = n.split("[-_.]")[0].toLowerCase();
            int rgb = COLOURS.getOrDefault(word, (n.hashCode() & 0x7F7F7F) + 0x404040);
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}
