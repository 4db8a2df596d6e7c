// Stand-in for Minecraft's MessageSignatureData.
package net.minecraft;

public class class_7469 {
}
