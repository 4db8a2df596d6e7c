package net.alvador.chatblocker;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test starts the stand-in client in target/, as a player starts the game, and plays a player's input to it. */
class ChatBlockerTest {
    private static final Path SETTINGS = Path.of("target/run/config/chatblocker_final.txt");

    private static String play(String... lines) throws Exception {
        // Each call starts a new JVM with the same Java and classpath, so every run begins with
        // fresh static state and can learn earlier settings only from the file.
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(new File("target")).redirectErrorStream(true).start();
        // Closing stdin after writing the lines ends the client's read loop; without the close,
        // the client would block on input and waitFor would never return.
        try (OutputStream input = client.getOutputStream()) {
            input.write((String.join("\n", lines) + "\n").getBytes(UTF_8));
        }
        // All output is read before waitFor so that a full pipe cannot stall the child; stderr is
        // merged in, so a stack trace lands in the failure message.
        String output = new String(client.getInputStream().readAllBytes(), UTF_8);
        // A non-zero exit, such as from an uncaught exception, fails the test and shows the whole
        // output.
        assertEquals(0, client.waitFor(), output);
        return output;
    }

    private static void settings(String... lines) throws IOException {
        Files.createDirectories(SETTINGS.getParent());
        Files.write(SETTINGS, List.of(lines));
    }

    @BeforeEach
    void startWithoutSettings() throws IOException {
        Files.deleteIfExists(SETTINGS);
    }

    @Test
    void loadRegistersTheCommandsTheKeyAndTheChatFilter() throws Exception {
        String output = play("/blocklist", "press O", "<Alice> hi");
        assertTrue(output.contains("[chat] §7[ChatBlocker] Blocked players: §c-\n"), output);
        assertTrue(output.contains("[screen] ChatBlocker Settings\n"), output);
        assertTrue(output.contains("<Alice> hi [click: /blockplayer Alice]"), output);
    }

    @Test
    void blockPlayerAddsTheLowercasedNameSavesAndSaysSo() throws Exception {
        String output = play("/blockplayer Bob");
        // No settings file exists, so the defaults apply and are saved as false, true: hide off
        // and sounds on, hence the sound line.
        assertTrue(output.contains("[sound] field_14627"), output);
        assertTrue(output.contains("[chat] §7[ChatBlocker] §cbob is blocked"), output);
        assertEquals(List.of("false", "true", "bob"), Files.readAllLines(SETTINGS));
    }

    @Test
    void unblockPlayerRemovesTheNameSavesAndSaysSo() throws Exception {
        settings("false", "true", "bob", "carol");
        String output = play("/unblockplayer Bob");
        assertTrue(output.contains("[sound] field_14627"), output);
        assertTrue(output.contains("[chat] §7[ChatBlocker] §abob is unblocked"), output);
        assertEquals(List.of("false", "true", "carol"), Files.readAllLines(SETTINGS));
    }

    @Test
    void blockListOffersAnUnblockClickForEachName() throws Exception {
        settings("false", "true", "bob");
        assertTrue(play("/blocklist").contains("§fbob §c[❌] [click: /unblockplayer bob]"));
    }

    @Test
    void chatFilterHidesBlockedPlayersAndOffersToBlockOthers() throws Exception {
        settings("false", "true", "bob");
        String output = play("<bob> secret", "<Alice> hi");
        assertTrue(output.contains("[chat] §8[Message from bob hidden]\n"), output);
        // The hidden text is quoted in the click command so that the string argument can hold its
        // spaces.
        assertTrue(output.contains("[click: /showblockedmsg \"<bob> secret\"]"), output);
        assertTrue(output.contains("[chat] <Alice> hi\n  <Alice> hi [click: /blockplayer Alice]"), output);
    }

    @Test
    void showBlockedMessageGivesTheHiddenTextBackExactly() throws Exception {
        settings("false", "true", "bob");
        // The click command is taken from a first run and replayed in a second, so the round trip
        // shows that quotes and backslashes are escaped and then restored exactly.
        Matcher click = Pattern.compile("\\[click: (.*)] \\[hover").matcher(play("<bob> say \"hi\" \\o/"));
        assertTrue(click.find());
        String output = play(click.group(1));
        assertTrue(output.contains("[chat] §7[ChatBlocker] Hidden message: §f<bob> say \"hi\" \\o/\n"), output);
    }

    @Test
    void settingsScreenButtonsFlipListClearAndClose() throws Exception {
        settings("false", "true", "bob");
        // Buttons are numbered in the order the screen adds them: 1 hide, 2 sounds, 3 view
        // players, 4 clear all, 5 done; the last /blocklist shows the list after clearing.
        String output = play("press O", "click 1", "click 2", "click 3", "press O", "click 4", "press O", "click 5", "/blocklist");
        assertTrue(output.contains("[1] Hide completely: §aON\n  [2] Sounds: §cOFF"), output);
        assertTrue(output.contains("§fbob §c[❌] [click: /unblockplayer bob]"), output);
        assertTrue(output.contains("[chat] §7[ChatBlocker] §aThe block list is cleared"), output);
        assertTrue(output.endsWith("Blocked players: §c-\n"), output);
        // Sounds are switched off by click 2, before any list change, so no sound line may appear.
        assertFalse(output.contains("[sound]"), output);
        // Drawn after the first three lines and each press of O: View players, Clear all and Done each close it.
        assertEquals(5, output.split("\\[screen] ChatBlocker Settings", -1).length - 1, output);
        // Clear all removed bob, so only the two flags remain: hide on, sounds off.
        assertEquals(List.of("true", "false"), Files.readAllLines(SETTINGS));
    }

    @Test
    void settingsFileIsWrittenOnChangeAndReadAtTheNextStart() throws Exception {
        // Done saves the sounds toggle; the second run must read it back, so its unblock plays no
        // sound.
        play("/blockplayer Bob", "press O", "click 2", "click 5");
        assertEquals(List.of("false", "false", "bob"), Files.readAllLines(SETTINGS));
        String output = play("/blocklist", "/unblockplayer bob");
        assertTrue(output.contains("§fbob §c[❌]"), output);
        assertFalse(output.contains("[sound]"), output);
    }

    @Test
    void chatPatternPassesOtherLinesAndMatchesBlockedNamesInAnyCase() throws Exception {
        settings("false", "true", "bob");
        // Dropping the indented event lines leaves only chat lines: a line without a sender passes
        // unchanged, and the bracketed BOB matches the blocked bob despite the case.
        assertEquals("[chat] Welcome\n[chat] §8[Message from BOB hidden]\n", play("Welcome", "[BOB] hi").replaceAll("\n  .*", ""));
    }

    @Test
    void hideCompletelyEmptiesBlockedLines() throws Exception {
        settings("true", "true", "bob");
        // With hide completely on, the blocked line becomes empty text with no events, so the
        // output is one empty chat line.
        assertEquals("[chat] \n", play("<bob> hi"));
    }

    @Test
    void settingsFileRules() throws Exception {
        // Names are lowercased on load, and the list shows bob alone, so a=b and WORDS are not
        // taken as names.
        settings("false", "true", "Bob", "a=b", "WORDS");
        assertTrue(play("/blocklist").contains("Blocked players: §fbob §c[❌]\n"));
        // A one-line file falls back to defaults: hide reads OFF although that line says true.
        settings("true");
        assertTrue(play("press O").contains("Hide completely: §cOFF"));
    }

    @Test
    void commandWithoutItsArgumentIsRefusedAndChangesNothing() throws Exception {
        String output = play("/blockplayer", "/unblockplayer");
        // The literal alone has no command, so the dispatcher stops at position 11, the end of
        // blockplayer.
        assertTrue(output.contains("[chat] Unknown or incomplete command at position 11: blockplayer<--[HERE]"), output);
        assertFalse(output.contains("[sound]"), output);
        // Neither refused command may create the settings file.
        assertFalse(Files.exists(SETTINGS));
    }
}
