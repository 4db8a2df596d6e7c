// Stand-in for Minecraft's MutableText: its own content, then its siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Content here is a plain string fixed at creation, unlike Minecraft's MutableText, whose content
 * may be a translation resolved only when read.
 */
public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = new class_2583(null, null);

    class_5250(String content) { this.content = content; }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public List<class_2561> method_10855() { return siblings; }

    @Override
    public class_2583 method_10866() { return style; }
}
