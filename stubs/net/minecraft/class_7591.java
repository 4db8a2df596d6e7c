// Stand-in for Minecraft's MessageIndicator.
package net.minecraft;

public class class_7591 {
}
