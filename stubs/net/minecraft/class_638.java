// Stand-in for Minecraft's ClientWorld: a sound played in it is printed as a line.
package net.minecraft;

public class class_638 {
    public void method_43128(class_746 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound + " " + category + " at " + x + " " + y + " " + z + ", volume " + volume + ", pitch " + pitch);
    }
}
