// Stand-in for Minecraft's Text: a piece of chat text with a style and the texts appended to it.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface class_2561 {
    /** The loaded language: translation key to its value, %s for each argument. */
    Map<String, String> LANGUAGE = new HashMap<>();

    static class_5250 method_43473() { return method_43470(""); }

    static class_5250 method_43470(String text) { return new class_5250(text); }

    static class_5250 method_43471(String key) { return method_43469(key); }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(String.format(LANGUAGE.getOrDefault(key, key), args));
    }

    String getString();

    List<class_2561> method_10855();

    class_2583 method_10866();
}
